/*
 * Builds the network graph for one component. initialize wires five providers into a chain:
 * interceptor, then OkHttp client, then Retrofit, then FungoApi, then FungoRequest. Each provider
 * is wrapped so its value is built once, on the first request, and then reused. Nothing is created
 * until getFungoRequest() is called, and that call pulls every link of the chain in order. Both
 * modules must be given to the Builder before build().
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.app.ApplicationModule;
import com.calririo.fungo.data.http.api.FungoApi;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.retrofit.LoggingInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {
	private Provider<LoggingInterceptor> provideLogginInterceptorProvider;
	private Provider<OkHttpClient> provideOkHttpClientProvider;
	private Provider<Retrofit> provideRetrofitProvider;
	private Provider<FungoApi> provideFungoSeviceProvider;
	private Provider<FungoRequest> provideFungoRequestProvider;

	private DaggerNetComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each provider is handed to the next factory, so it must be assigned first, or
	 * the next factory would receive null.
	 */
	private void initialize(final Builder builder) {
		this.provideLogginInterceptorProvider = ScopedProvider
				.create(NetModule_ProvideLogginInterceptorFactory.create(builder.netModule));
		this.provideOkHttpClientProvider = ScopedProvider
				.create(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideLogginInterceptorProvider));
		this.provideRetrofitProvider = ScopedProvider
				.create(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));
		this.provideFungoSeviceProvider = ScopedProvider
				.create(NetModule_ProvideFungoSeviceFactory.create(builder.netModule, provideRetrofitProvider));
		this.provideFungoRequestProvider = ScopedProvider
				.create(NetModule_ProvideFungoRequestFactory.create(builder.netModule, provideFungoSeviceProvider));
	}

	@Override
	public FungoRequest getFungoRequest() {
		return provideFungoRequestProvider.get();
	}

	public static final class Builder {
		private NetModule netModule;

		private ApplicationModule applicationModule;

		private Builder() {
		}

		/**
		 * Fails fast with an IllegalStateException naming the missing module, instead of returning
		 * a component that breaks on first use.
		 */
		public NetComponent build() {
			if (netModule == null) {
				throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
			}
			if (applicationModule == null) {
				throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
			}
			return new DaggerNetComponent(this);
		}

		public Builder netModule(NetModule netModule) {
			// A null module throws NullPointerException here, not later at build().
			this.netModule = Preconditions.checkNotNull(netModule);
			return this;
		}

		public Builder applicationModule(ApplicationModule applicationModule) {
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}
	}
}
