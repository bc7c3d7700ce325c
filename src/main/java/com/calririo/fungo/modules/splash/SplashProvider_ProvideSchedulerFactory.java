/*
 * Supplies the scheduler provider from a SplashProvider module. Each get() calls
 * provideScheduler() and throws NullPointerException with the message if it returns null, so
 * consumers never receive null.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashProvider_ProvideSchedulerFactory
        implements Factory<BaseSchedulerProvider> {

    private final SplashProvider module;

    public SplashProvider_ProvideSchedulerFactory(SplashProvider module) {
        // Checked only when assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseSchedulerProvider get() {
        return Preconditions.checkNotNull(
                module.provideScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseSchedulerProvider> create(SplashProvider module) {
        return new SplashProvider_ProvideSchedulerFactory(module);
    }
}
