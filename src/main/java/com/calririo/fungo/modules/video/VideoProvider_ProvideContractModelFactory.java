/*
 * Supplies a VideoContract.Model by handing a FungoRequest from fungoRequestProvider to the held
 * VideoProvider module's provideContractModel. A null result throws NullPointerException with the
 * message below instead of being returned.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoProvider_ProvideContractModelFactory implements Factory<VideoContract.Model> {
  private final VideoProvider module;

  private final Provider<FungoRequest> fungoRequestProvider;

  public VideoProvider_ProvideContractModelFactory(VideoProvider module,
      Provider<FungoRequest> fungoRequestProvider) {
    assert module != null;
    this.module = module;
    assert fungoRequestProvider != null;
    this.fungoRequestProvider = fungoRequestProvider;
  }

  @Override
  public VideoContract.Model get() {
    // Nothing is cached here: each get fetches a FungoRequest again and asks the module for a new
    // model, so any sharing must come from whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideContractModel(fungoRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoContract.Model> create(
      VideoProvider module, Provider<FungoRequest> fungoRequestProvider) {
    return new VideoProvider_ProvideContractModelFactory(module, fungoRequestProvider);
  }
}
