/*
 * Supplies the live-before contract model: each get call takes a FungoRequest from the request
 * provider, hands it to the module's provideContractModel, and throws if the result is null.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveBeforeProvider_ProvideContractModelFactory implements Factory<LiveBeforeContract.Model> {
  private final LiveBeforeProvider module;
  private final Provider<FungoRequest> requestProvider;

  public LiveBeforeProvider_ProvideContractModelFactory(
      LiveBeforeProvider module, Provider<FungoRequest> requestProvider) {
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public LiveBeforeContract.Model get() {
    // This factory does not cache anything. DaggerLiveBeforeComponent wraps it in a
    // ScopedProvider, so the model is built once per component.
    return Preconditions.checkNotNull(
        module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveBeforeContract.Model> create(
      LiveBeforeProvider module, Provider<FungoRequest> requestProvider) {
    return new LiveBeforeProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
