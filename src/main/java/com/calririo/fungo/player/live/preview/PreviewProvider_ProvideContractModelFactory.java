/*
 * Adapts the module's provideContractModel to a Provider. Each get() reads a FungoRequest from its
 * provider and passes it to the module, and a null result throws a NullPointerException with the
 * message. It does no caching itself; the component wraps it in ScopedProvider.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewProvider_ProvideContractModelFactory
        implements Factory<PreviewContract.Model> {
    private final PreviewProvider module;
    private final Provider<FungoRequest> fungoRequestProvider;

    public PreviewProvider_ProvideContractModelFactory(
            PreviewProvider module, Provider<FungoRequest> fungoRequestProvider) {
        assert module != null;
        this.module = module;
        assert fungoRequestProvider != null;
        this.fungoRequestProvider = fungoRequestProvider;
    }

    @Override
    public PreviewContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideContractModel(fungoRequestProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreviewContract.Model> create(
            PreviewProvider module, Provider<FungoRequest> fungoRequestProvider) {
        return new PreviewProvider_ProvideContractModelFactory(module, fungoRequestProvider);
    }
}
