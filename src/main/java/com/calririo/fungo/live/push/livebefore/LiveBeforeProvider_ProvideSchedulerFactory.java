/*
 * Supplies the scheduler provider from a LiveBeforeProvider module: each get() calls
 * provideScheduler() and throws NullPointerException with the message when it returns null.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBeforeProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final LiveBeforeProvider module;

  public LiveBeforeProvider_ProvideSchedulerFactory(LiveBeforeProvider module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(LiveBeforeProvider module) {
    return new LiveBeforeProvider_ProvideSchedulerFactory(module);
  }
}
