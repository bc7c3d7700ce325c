/*
 * Gives the graph the scheduler provider of a LivePullProvider module. Every get() calls
 * provideScheduler() and turns a null result into a NullPointerException with the message.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePullProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final LivePullProvider module;

  public LivePullProvider_ProvideSchedulerFactory(LivePullProvider module) {
    // Only enforced with assertions on; otherwise a null module surfaces at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(LivePullProvider module) {
    return new LivePullProvider_ProvideSchedulerFactory(module);
  }
}
