/*
 * Sets VideoMainFragment's mPresenter from a presenter provider. injectMembers rejects a null
 * fragment, while the static injectMPresenter makes the same assignment without that check.
 */
package com.calririo.fungo.modules.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoMainFragment_MembersInjector
        implements MembersInjector<VideoMainFragment> {
    private final Provider<VideoPresenter> mPresenterProvider;

    public VideoMainFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoMainFragment> create(
            Provider<VideoPresenter> mPresenterProvider) {
        return new VideoMainFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoMainFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked afresh on each call, so with the unscoped presenter factory every
        // injection gets a new presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            VideoMainFragment instance, Provider<VideoPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
