/*
 * Turns SplashProvider.provideContractView into a factory that returns the module's view on each
 * get.
 */
package com.calririo.fungo.modules.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashProvider_ProvideContractViewFactory
        implements Factory<SplashContract.View> {

    private final SplashProvider module;

    public SplashProvider_ProvideContractViewFactory(SplashProvider module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashContract.View get() {
        // Throws NullPointerException here if the module was constructed with a null view.
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.View> create(SplashProvider module) {
        return new SplashProvider_ProvideContractViewFactory(module);
    }
}
