/*
 * Supplies the live-before view by returning the module's provideContractView result on each get
 * call, and throws if that result is null.
 */
package com.calririo.fungo.live.push.livebefore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBeforeProvider_ProvideContractViewFactory implements Factory<LiveBeforeContract.View> {
  private final LiveBeforeProvider module;

  public LiveBeforeProvider_ProvideContractViewFactory(LiveBeforeProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveBeforeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerLiveBeforeComponent calls this and wraps the result in a ScopedProvider.
   */
  public static Factory<LiveBeforeContract.View> create(LiveBeforeProvider module) {
    return new LiveBeforeProvider_ProvideContractViewFactory(module);
  }
}
