/*
 * Sets MeFragment's package-visible mPresenter field from a presenter provider, fetching a new
 * value on every injection.
 */
package com.calririo.fungo.modules.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mPresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mPresenterProvider) {
    return new MeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Null fragments are rejected here, unlike injectMPresenter below, which would throw
    // NullPointerException on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MeFragment instance, Provider<MePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
