/*
 * Dagger factory for the LiveBaseContract.Model binding. get fetches a FungoRequest from its
 * provider, asks the module's provideContractModel for a model built from it, and rejects a null
 * result.
 */
package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveBaseProvider_ProvideContractModelFactory implements Factory<LiveBaseContract.Model> {
  private final LiveBaseProvider module;
  private final Provider<FungoRequest> requestProvider;

  public LiveBaseProvider_ProvideContractModelFactory(
          LiveBaseProvider module, Provider<FungoRequest> requestProvider) {
    // The null checks work only when assertions are enabled, so with them off a null module or
    // provider fails later, in get.
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public LiveBaseContract.Model get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
            module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveBaseContract.Model> create(
          LiveBaseProvider module, Provider<FungoRequest> requestProvider) {
    return new LiveBaseProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
