/*
 * Produces the contract model by calling VideoHotProvider.provideContractModel with a FungoRequest
 * taken from requestProvider on each get(). A null result throws NullPointerException with the
 * given message. In the component this factory sits inside a ScopedProvider, so the component
 * reaches get() here once.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoHotProvider_ProvideContractModelFactory
        implements Factory<VideoHotContract.Model> {
    private final VideoHotProvider module;

    private final Provider<FungoRequest> requestProvider;

    public VideoHotProvider_ProvideContractModelFactory(
            VideoHotProvider module, Provider<FungoRequest> requestProvider) {
        assert module != null;
        this.module = module;
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override
    public VideoHotContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideContractModel(requestProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoHotContract.Model> create(
            VideoHotProvider module, Provider<FungoRequest> requestProvider) {
        return new VideoHotProvider_ProvideContractModelFactory(module, requestProvider);
    }
}
