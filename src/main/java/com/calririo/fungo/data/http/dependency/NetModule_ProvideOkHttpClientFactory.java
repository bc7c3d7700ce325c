/*
 * Builds the OkHttp client from NetModule. Each get() first fetches the logging interceptor from
 * its provider, then passes it to provideOkHttpClient. A null result is rejected with a
 * NullPointerException carrying the message.
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.data.http.retrofit.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // This builds a new client on every call; DaggerNetComponent wraps the factory so the client
    // is made only once.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider);
  }
}
