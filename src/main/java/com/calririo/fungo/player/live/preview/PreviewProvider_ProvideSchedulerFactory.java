/*
 * Supplies a BaseSchedulerProvider to Dagger by asking one PreviewProvider module whenever get()
 * is called; create() wraps that module in a new factory.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final PreviewProvider module;

  public PreviewProvider_ProvideSchedulerFactory(PreviewProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // Nothing is cached here, so each call runs provideScheduler again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(PreviewProvider module) {
    return new PreviewProvider_ProvideSchedulerFactory(module);
  }
}
