/*
 * Creates the Me model by asking requestProvider for a request and passing it to the module's
 * provideContractModel on every get.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeProvider_ProvideContractModelFactory implements Factory<MeContract.Model> {
  private final MeProvider module;

  private final Provider<FungoRequest> requestProvider;

  public MeProvider_ProvideContractModelFactory(
      MeProvider module, Provider<FungoRequest> requestProvider) {
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public MeContract.Model get() {
    // Each call builds a new MeModel; DaggerMeComponent wraps this factory in ScopedProvider to
    // keep one. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeContract.Model> create(
      MeProvider module, Provider<FungoRequest> requestProvider) {
    return new MeProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
