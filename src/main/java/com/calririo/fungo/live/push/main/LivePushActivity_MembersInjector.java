/*
 * Fills LivePushActivity's presenter field from a provider, calling get once per injection.
 */
package com.calririo.fungo.live.push.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePushActivity_MembersInjector
    implements MembersInjector<LivePushActivity> {
  private final Provider<LivePushPresenter> mPresenterProvider;

  public LivePushActivity_MembersInjector(
      Provider<LivePushPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LivePushActivity> create(
      Provider<LivePushPresenter> mPresenterProvider) {
    return new LivePushActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivePushActivity instance) {
    // A null target is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires mPresenter to stay non-private in LivePushActivity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LivePushActivity instance,
      Provider<LivePushPresenter> mPresenterProvider) {
    // Static variant for this single field; it skips the null check that injectMembers performs.
    instance.mPresenter = mPresenterProvider.get();
  }
}
