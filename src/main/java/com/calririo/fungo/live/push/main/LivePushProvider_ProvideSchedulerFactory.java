/*
 * Hands the graph the scheduler provider from a LivePushProvider module. Each get() calls
 * provideScheduler() and rejects null with a NullPointerException carrying the message.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePushProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final LivePushProvider module;

  public LivePushProvider_ProvideSchedulerFactory(LivePushProvider module) {
    // Enforced only with assertions on; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(LivePushProvider module) {
    return new LivePushProvider_ProvideSchedulerFactory(module);
  }
}
