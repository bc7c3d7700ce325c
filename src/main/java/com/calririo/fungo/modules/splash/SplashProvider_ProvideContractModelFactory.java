/*
 * Turns SplashProvider.provideContractModel into a factory. Each get pulls a FungoRequest from its
 * provider and asks the module to build a model from it.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashProvider_ProvideContractModelFactory
        implements Factory<SplashContract.Model> {

    private final SplashProvider module;
    private final Provider<FungoRequest> requestProvider;

    public SplashProvider_ProvideContractModelFactory(
            SplashProvider module, Provider<FungoRequest> requestProvider) {
        // These checks run only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override
    public SplashContract.Model get() {
        // If the module returns a null model, this throws NullPointerException with the message
        // below instead of passing the null on.
        return Preconditions.checkNotNull(
                module.provideContractModel(requestProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.Model> create(
            SplashProvider module, Provider<FungoRequest> requestProvider) {
        return new SplashProvider_ProvideContractModelFactory(module, requestProvider);
    }
}
