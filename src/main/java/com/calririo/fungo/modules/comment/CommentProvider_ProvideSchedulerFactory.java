/*
 * Supplies the scheduler provider from a CommentProvider module. Each get() calls
 * provideScheduler() and throws NullPointerException with the message if it returns null.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final CommentProvider module;

  public CommentProvider_ProvideSchedulerFactory(CommentProvider module) {
    // Checked only with assertions on; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(CommentProvider module) {
    return new CommentProvider_ProvideSchedulerFactory(module);
  }
}
