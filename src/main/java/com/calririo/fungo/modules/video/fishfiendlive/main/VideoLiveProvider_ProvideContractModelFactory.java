/*
 * Supplies a VideoLiveContract.Model by passing a FungoRequest from requestProvider to the held
 * VideoLiveProvider module. A null result throws NullPointerException instead of being returned.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoLiveProvider_ProvideContractModelFactory implements Factory<VideoLiveContract.Model> {
  private final VideoLiveProvider module;

  private final Provider<FungoRequest> requestProvider;

  public VideoLiveProvider_ProvideContractModelFactory(VideoLiveProvider module,
      Provider<FungoRequest> requestProvider) {
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public VideoLiveContract.Model get() {
    // No caching happens here: each get fetches a FungoRequest and builds a model again.
    // DaggerVideoLiveComponent wraps this factory in a ScopedProvider so that it runs once.
    return Preconditions.checkNotNull(
        module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoLiveContract.Model> create(
      VideoLiveProvider module, Provider<FungoRequest> requestProvider) {
    return new VideoLiveProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
