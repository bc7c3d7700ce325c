/*
 * Assigns a presenter to a LiveBeforeFragment's mPresenter field, taking a value from the given
 * provider on each injection. A null fragment is rejected with a NullPointerException.
 */
package com.calririo.fungo.live.push.livebefore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveBeforeFragment_MembersInjector implements MembersInjector<LiveBeforeFragment> {
  private final Provider<LiveBeforePresenter> mPresenterProvider;

  public LiveBeforeFragment_MembersInjector(Provider<LiveBeforePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveBeforeFragment> create(Provider<LiveBeforePresenter> mPresenterProvider) {
    return new LiveBeforeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveBeforeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the field from any provider. Unlike injectMembers, it does not check the
   * fragment for null.
   */
  public static void injectMPresenter(LiveBeforeFragment instance, Provider<LiveBeforePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
