/*
 * Supplies the VideoLiveContract.View held by the VideoLiveProvider module and throws
 * NullPointerException if it is null. DaggerVideoLiveComponent wraps this factory in a
 * ScopedProvider, so the module is asked only once per component.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoLiveProvider_ProvideContractViewFactory implements Factory<VideoLiveContract.View> {
  private final VideoLiveProvider module;

  public VideoLiveProvider_ProvideContractViewFactory(VideoLiveProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoLiveContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoLiveContract.View> create(VideoLiveProvider module) {
    return new VideoLiveProvider_ProvideContractViewFactory(module);
  }
}
