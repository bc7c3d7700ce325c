/*
 * Returns the view stored in the module on each get and rejects a null one. The module holds one
 * fixed view, so every get yields that same object.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecordSubProvider_ProvideContractViewFactory
    implements Factory<VideoRecordSubContract.View> {
  private final VideoRecordSubProvider module;

  public VideoRecordSubProvider_ProvideContractViewFactory(VideoRecordSubProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoRecordSubContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoRecordSubContract.View> create(VideoRecordSubProvider module) {
    return new VideoRecordSubProvider_ProvideContractViewFactory(module);
  }
}
