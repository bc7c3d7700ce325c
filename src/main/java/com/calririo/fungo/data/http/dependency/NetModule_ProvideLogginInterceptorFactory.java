/*
 * Dagger factory that returns the LoggingInterceptor from NetModule.provideLogginInterceptor and
 * needs no other dependency.
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.data.http.retrofit.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideLogginInterceptorFactory implements Factory<LoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideLogginInterceptorFactory(NetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    // Calls the module on every get and fails on null instead of returning it, so any reuse of one
    // instance depends on the module or component.
    return Preconditions.checkNotNull(
        module.provideLogginInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingInterceptor> create(NetModule module) {
    return new NetModule_ProvideLogginInterceptorFactory(module);
  }
}
