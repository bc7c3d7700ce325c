/*
 * Returns the module's stored View on each get, so every caller receives the same fragment that
 * was passed to the module.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoFollowProvider_ProvideContractViewFactory
    implements Factory<VideoFollowContract.View> {
  private final VideoFollowProvider module;

  public VideoFollowProvider_ProvideContractViewFactory(
          VideoFollowProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoFollowContract.View get() {
    // A null view held by the module becomes a NullPointerException here, at the first get, rather
    // than inside the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoFollowContract.View> create(
          VideoFollowProvider module) {
    return new VideoFollowProvider_ProvideContractViewFactory(module);
  }
}
