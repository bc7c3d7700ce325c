/*
 * Fills the @Inject field mPresenter of a VideoLiveFragment with a presenter taken from the given
 * provider. DaggerVideoLiveComponent.inject calls injectMembers.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoLiveFragment_MembersInjector implements MembersInjector<VideoLiveFragment> {
  private final Provider<VideoLivePresenter> mPresenterProvider;

  public VideoLiveFragment_MembersInjector(Provider<VideoLivePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoLiveFragment> create(
      Provider<VideoLivePresenter> mPresenterProvider) {
    return new VideoLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoLiveFragment instance) {
    // A null fragment is refused before the provider is asked, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the unscoped presenter factory this component passes, each call builds a new presenter,
    // so injecting the same fragment twice replaces its presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check, so a null instance fails on the
   * field write.
   */
  public static void injectMPresenter(
      VideoLiveFragment instance, Provider<VideoLivePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
