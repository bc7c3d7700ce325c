/*
 * Assigns a presenter to the fragment's package-private mPresenter field, taking a fresh one from
 * the provider on each injection.
 */
package com.calririo.fungo.player.live.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {

    private final Provider<PreviewPresenter> mPresenterProvider;

    public PreviewFragment_MembersInjector(Provider<PreviewPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PreviewFragment> create(
            Provider<PreviewPresenter> mPresenterProvider) {
        return new PreviewFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PreviewFragment instance) {
        // Null is rejected before the provider is touched, so no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static variant for a given fragment and provider; unlike injectMembers it does no null check
     * of its own.
     */
    public static void injectMPresenter(
            PreviewFragment instance, Provider<PreviewPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
