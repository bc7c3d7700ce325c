/*
 * Provides one network stack per component: a logging interceptor, an OkHttp client, a Retrofit
 * bound to the base url, the FungoApi made from it, and a FungoRequest over that api. Each binding
 * is @Singleton, so the component keeps one of each.
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.data.http.api.FungoApi;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.retrofit.LoggingInterceptor;
import com.calririo.fungo.data.http.retrofit.ServerInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit stack on the base url given to the constructor.
 */
@Module
public class NetModule {
    /**
     * Retrofit requires an absolute url ending in a slash; any other value makes building Retrofit
     * throw.
     */
    private final String mBaseUrl;

    public NetModule(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Provides @Singleton LoggingInterceptor provideLogginInterceptor() {
        return new LoggingInterceptor();
    }

    /**
     * ServerInterceptor is added first, so the logging interceptor sees and logs the already
     * rewritten address.
     */
    @Provides @Singleton OkHttpClient provideOkHttpClient(LoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(ServerInterceptor.INSTANCE)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * Gson parses response bodies, and the RxJava2 adapter lets FungoApi methods return
     * Observables.
     */
    @Provides @Singleton Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides @Singleton FungoApi provideFungoSevice(Retrofit retrofit) {
        return retrofit.create(FungoApi.class);
    }

    @Provides @Singleton FungoRequest provideFungoRequest(FungoApi fungoApi) {
        return new FungoRequest(fungoApi);
    }
}
