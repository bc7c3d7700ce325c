/*
 * Factory that turns CommentProvider.provideContractModel into a Provider. On each get it fetches
 * a FungoRequest from its provider and rejects a null result. It is not scoped by itself; the
 * component wraps it so the model is built only once.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentProvider_ProvideContractModelFactory implements Factory<CommentContract.Model> {
    private final CommentProvider module;
    private final Provider<FungoRequest> fungoRequestProvider;

    public CommentProvider_ProvideContractModelFactory(CommentProvider module, Provider<FungoRequest> fungoRequestProvider) {
        assert module != null;
        this.module = module;
        assert fungoRequestProvider != null;
        this.fungoRequestProvider = fungoRequestProvider;
    }

    @Override
    public CommentContract.Model get() {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideContractModel(fungoRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentContract.Model> create(CommentProvider module, Provider<FungoRequest> fungoRequestProvider) {
        return new CommentProvider_ProvideContractModelFactory(module, fungoRequestProvider);
    }
}
