/*
 * Sets the fragment's presenter field from a provider. injectMembers pulls a new value from the
 * provider on every call and refuses a null fragment, while the static injectMPresenter does the
 * same assignment without that check.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPassFragment_MembersInjector
    implements MembersInjector<VideoPassFragment> {
  private final Provider<VideoPassPresenter> mPresenterProvider;

  public VideoPassFragment_MembersInjector(Provider<VideoPassPresenter> mPresenterProvider) {
    // Only enforced when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPassFragment> create(
      Provider<VideoPassPresenter> mPresenterProvider) {
    return new VideoPassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      VideoPassFragment instance, Provider<VideoPassPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
