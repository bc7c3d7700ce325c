/*
 * Sets the fragment's followPresenter field from a presenter provider. The component builds one of
 * these and calls injectMembers on each inject.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFollowFragment_MembersInjector implements MembersInjector<VideoFollowFragment> {
  private final Provider<VideoFollowPresenter> followPresenterProvider;

  public VideoFollowFragment_MembersInjector(Provider<VideoFollowPresenter> followPresenterProvider) {
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
  }

  public static MembersInjector<VideoFollowFragment> create(Provider<VideoFollowPresenter> followPresenterProvider) {
    return new VideoFollowFragment_MembersInjector(followPresenterProvider);
  }

  @Override
  public void injectMembers(VideoFollowFragment instance) {
    // A null fragment fails fast with this message. The static helper below has no such check and
    // would throw a bare NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's unscoped presenter factory, each call produces a new presenter.
    instance.followPresenter = followPresenterProvider.get();
  }

  public static void injectFollowPresenter(VideoFollowFragment instance, Provider<VideoFollowPresenter> followPresenterProvider) {
    instance.followPresenter = followPresenterProvider.get();
  }
}
