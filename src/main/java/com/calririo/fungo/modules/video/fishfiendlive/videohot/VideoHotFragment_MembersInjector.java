/*
 * Assigns the fragment's mPresenter field from a presenter provider. injectMembers rejects a null
 * fragment with NullPointerException. Each call takes a fresh value from the provider, which with
 * VideoHotPresenter_Factory means a new presenter.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoHotFragment_MembersInjector
        implements MembersInjector<VideoHotFragment> {
    private final Provider<VideoHotPresenter> mPresenterProvider;

    public VideoHotFragment_MembersInjector(Provider<VideoHotPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoHotFragment> create(
            Provider<VideoHotPresenter> mPresenterProvider) {
        return new VideoHotFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoHotFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Writes the field directly without the null check, so a null instance fails at the field
     * write instead.
     */
    public static void injectMPresenter(
            VideoHotFragment instance, Provider<VideoHotPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
