/*
 * Sets LiveBaseActivity.mPresenter from a presenter provider. DaggerLiveBaseComponent.inject
 * delegates here, and each injection asks the provider again.
 */
package com.calririo.fungo.live.abstractlayer.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveBaseActivity_MembersInjector
    implements MembersInjector<LiveBaseActivity> {

  private final Provider<LiveBasePresenter> mPresenterProvider;

  public LiveBaseActivity_MembersInjector(Provider<LiveBasePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveBaseActivity> create(
      Provider<LiveBasePresenter> mPresenterProvider) {
    return new LiveBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveBaseActivity instance) {
    // A null activity fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static way to set only this field, and unlike injectMembers it does not check the instance for
   * null first.
   */
  public static void injectMPresenter(
      LiveBaseActivity instance, Provider<LiveBasePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
