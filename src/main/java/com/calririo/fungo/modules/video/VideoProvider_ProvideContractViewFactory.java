/*
 * Supplies the VideoContract.View that the held VideoProvider module returns. It asks the module
 * again on every get and throws NullPointerException with the message below if the module returns
 * null.
 */
package com.calririo.fungo.modules.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoProvider_ProvideContractViewFactory implements Factory<VideoContract.View> {
  private final VideoProvider module;

  public VideoProvider_ProvideContractViewFactory(VideoProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoContract.View> create(VideoProvider module) {
    return new VideoProvider_ProvideContractViewFactory(module);
  }
}
