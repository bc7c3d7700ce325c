/*
 * Calls the module's provideContractModel with a FungoRequest fetched from its provider on each
 * get. A null result is rejected with a NullPointerException carrying the message shown. The
 * component wraps this factory in ScopedProvider, so within one component it runs once.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRecordSubProvider_ProvideContractModelFactory
    implements Factory<VideoRecordSubContract.Model> {
  private final VideoRecordSubProvider module;

  private final Provider<FungoRequest> fungoRequestProvider;

  public VideoRecordSubProvider_ProvideContractModelFactory(
      VideoRecordSubProvider module, Provider<FungoRequest> fungoRequestProvider) {
    assert module != null;
    this.module = module;
    assert fungoRequestProvider != null;
    this.fungoRequestProvider = fungoRequestProvider;
  }

  @Override
  public VideoRecordSubContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideContractModel(fungoRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoRecordSubContract.Model> create(
      VideoRecordSubProvider module, Provider<FungoRequest> fungoRequestProvider) {
    return new VideoRecordSubProvider_ProvideContractModelFactory(module, fungoRequestProvider);
  }
}
