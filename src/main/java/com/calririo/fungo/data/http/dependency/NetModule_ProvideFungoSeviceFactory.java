/*
 * Dagger factory that turns a Retrofit instance from its provider into a FungoApi through
 * NetModule.provideFungoSevice. A null from the module fails with an error instead of being
 * returned.
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.data.http.api.FungoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideFungoSeviceFactory implements Factory<FungoApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only with assertions enabled, so a null argument may otherwise be stored and
   * fail later in get.
   */
  public NetModule_ProvideFungoSeviceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FungoApi get() {
    // Asks the provider for Retrofit on every call and passes it straight to the module.
    return Preconditions.checkNotNull(
        module.provideFungoSevice(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FungoApi> create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideFungoSeviceFactory(module, retrofitProvider);
  }
}
