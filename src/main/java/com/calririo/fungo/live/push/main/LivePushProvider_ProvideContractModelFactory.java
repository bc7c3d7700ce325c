/*
 * Supplies LivePushContract.Model by asking the module to build one from the FungoRequest given by
 * requestProvider.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePushProvider_ProvideContractModelFactory
    implements Factory<LivePushContract.Model> {
  private final LivePushProvider module;

  private final Provider<FungoRequest> requestProvider;

  public LivePushProvider_ProvideContractModelFactory(
      LivePushProvider module, Provider<FungoRequest> requestProvider) {
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public LivePushContract.Model get() {
    // The request provider is queried on every get, and if the module returns null, checkNotNull
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePushContract.Model> create(
      LivePushProvider module, Provider<FungoRequest> requestProvider) {
    return new LivePushProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
