/*
 * Adapts the module's provideContractModel to a Factory. Each get takes a FungoRequest from its
 * provider, passes it to the module, and rejects a null result with NullPointerException. The
 * component wraps this factory in ScopedProvider, so get runs once per component.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoFollowProvider_ProvideContractModelFactory
        implements Factory<VideoFollowContract.Model> {
    private final VideoFollowProvider module;

    private final Provider<FungoRequest> fungoRequestProvider;

    public VideoFollowProvider_ProvideContractModelFactory(
            VideoFollowProvider module, Provider<FungoRequest> fungoRequestProvider) {
        // These asserts apply only when Java assertions are enabled. Otherwise null arguments are
        // stored and fail on the first get.
        assert module != null;
        this.module = module;
        assert fungoRequestProvider != null;
        this.fungoRequestProvider = fungoRequestProvider;
    }

    @Override
    public VideoFollowContract.Model get() {
        // The FungoRequest is fetched on each get, before the module is called.
        return Preconditions.checkNotNull(
                module.provideContractModel(fungoRequestProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoFollowContract.Model> create(
            VideoFollowProvider module, Provider<FungoRequest> fungoRequestProvider) {
        return new VideoFollowProvider_ProvideContractModelFactory(module, fungoRequestProvider);
    }

}
