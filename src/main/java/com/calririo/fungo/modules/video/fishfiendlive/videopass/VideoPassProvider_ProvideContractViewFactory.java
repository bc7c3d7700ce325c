/*
 * Returns the view stored in the module on each get; if the module was built with a null view, get
 * throws NullPointerException instead of returning it.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPassProvider_ProvideContractViewFactory
    implements Factory<VideoPassContract.View> {
  private final VideoPassProvider module;

  public VideoPassProvider_ProvideContractViewFactory(VideoPassProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoPassContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPassContract.View> create(VideoPassProvider module) {
    return new VideoPassProvider_ProvideContractViewFactory(module);
  }
}
