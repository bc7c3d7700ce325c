/*
 * Supplies the scheduler provider from a TestLoginProvider module. Since provideScheduler()
 * returns SchedulerProvider.getInstance(), every get() yields the same shared instance; a null
 * result would throw NullPointerException.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestLoginProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final TestLoginProvider module;

  public TestLoginProvider_ProvideSchedulerFactory(TestLoginProvider module) {
    // Checked only with assertions on; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(TestLoginProvider module) {
    return new TestLoginProvider_ProvideSchedulerFactory(module);
  }
}
