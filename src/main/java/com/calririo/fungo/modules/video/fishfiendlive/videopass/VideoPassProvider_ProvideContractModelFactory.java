/*
 * Produces the model on each get by fetching a FungoRequest from its provider and passing it to
 * the module, turning a null result into a NullPointerException with the message shown. Each call
 * yields a new model; the component's ScopedProvider wrapper is what caches one per component.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPassProvider_ProvideContractModelFactory
    implements Factory<VideoPassContract.Model> {
  private final VideoPassProvider module;

  private final Provider<FungoRequest> fungoRequestProvider;

  public VideoPassProvider_ProvideContractModelFactory(
      VideoPassProvider module, Provider<FungoRequest> fungoRequestProvider) {
    assert module != null;
    this.module = module;
    assert fungoRequestProvider != null;
    this.fungoRequestProvider = fungoRequestProvider;
  }

  @Override
  public VideoPassContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideContractModel(fungoRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPassContract.Model> create(
      VideoPassProvider module, Provider<FungoRequest> fungoRequestProvider) {
    return new VideoPassProvider_ProvideContractModelFactory(module, fungoRequestProvider);
  }
}
