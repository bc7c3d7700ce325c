/*
 * Supplies the scheduler provider from a LiveBaseProvider module: each get() calls
 * provideScheduler() and throws NullPointerException with the message if it returns null.
 */
package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBaseProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final LiveBaseProvider module;

  public LiveBaseProvider_ProvideSchedulerFactory(LiveBaseProvider module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(LiveBaseProvider module) {
    return new LiveBaseProvider_ProvideSchedulerFactory(module);
  }
}
