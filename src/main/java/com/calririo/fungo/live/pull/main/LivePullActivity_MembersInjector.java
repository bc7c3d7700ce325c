/*
 * Sets LivePullActivity's presenter field from a provider; DaggerLivePullComponent calls
 * injectMembers on every inject(). Each injection takes a new get() from the provider, which is
 * unscoped in that component.
 */
package com.calririo.fungo.live.pull.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePullActivity_MembersInjector implements MembersInjector<LivePullActivity> {
	private final Provider<LivePullPresenter> mPresenterProvider;

	public LivePullActivity_MembersInjector(Provider<LivePullPresenter> mPresenterProvider) {
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<LivePullActivity> create(
					Provider<LivePullPresenter> mPresenterProvider) {
		return new LivePullActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(LivePullActivity instance) {
		// injectMembers rejects a null activity, whereas the static injectMPresenter performs no
		// such check.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.mPresenter = mPresenterProvider.get();
	}

	public static void injectMPresenter(
					LivePullActivity instance, Provider<LivePullPresenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}
}
