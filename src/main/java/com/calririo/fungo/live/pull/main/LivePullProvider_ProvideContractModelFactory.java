/*
 * Supplies the live-pull contract model for injection: each get call asks the request provider for
 * a FungoRequest, passes it to the module's provideContractModel, and rejects a null result with
 * an exception.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePullProvider_ProvideContractModelFactory implements Factory<LivePullContract.Model> {
  private final LivePullProvider module;
  private final Provider<FungoRequest> requestProvider;

  public LivePullProvider_ProvideContractModelFactory(
      LivePullProvider module, Provider<FungoRequest> requestProvider) {
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public LivePullContract.Model get() {
    // Nothing is cached here, so every call returns whatever the module builds. A null from the
    // module raises a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePullContract.Model> create(
      LivePullProvider module, Provider<FungoRequest> requestProvider) {
    return new LivePullProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
