/*
 * Dagger factory that builds a FungoRequest. It takes a FungoApi from its provider, hands it to
 * NetModule.provideFungoRequest, and rejects a null result with an error.
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.data.http.api.FungoApi;
import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideFungoRequestFactory implements Factory<FungoRequest> {
  private final NetModule module;

  private final Provider<FungoApi> fungoApiProvider;

  /**
   * These checks use assert, so they only run when assertions are enabled.
   */
  public NetModule_ProvideFungoRequestFactory(NetModule module, Provider<FungoApi> fungoApiProvider) {
    assert module != null;
    this.module = module;
    assert fungoApiProvider != null;
    this.fungoApiProvider = fungoApiProvider;
  }

  @Override
  public FungoRequest get() {
    // Each get fetches a FungoApi from the provider and calls the module again, so the provider
    // passed in decides whether instances are reused.
    return Preconditions.checkNotNull(
        module.provideFungoRequest(fungoApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static Factory<FungoRequest> create(NetModule module, Provider<FungoApi> fungoApiProvider) {
    return new NetModule_ProvideFungoRequestFactory(module, fungoApiProvider);
  }
}
