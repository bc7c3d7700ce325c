/*
 * Supplies the live-pull contract view for injection by returning what the module's
 * provideContractView gives on each get call, failing fast when that is null.
 */
package com.calririo.fungo.live.pull.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePullProvider_ProvideContractViewFactory implements Factory<LivePullContract.View> {
  private final LivePullProvider module;

  /**
   * The assert only fires when Java assertions are enabled; otherwise a null module shows up
   * later, in get.
   */
  public LivePullProvider_ProvideContractViewFactory(LivePullProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LivePullContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePullContract.View> create(LivePullProvider module) {
    return new LivePullProvider_ProvideContractViewFactory(module);
  }
}
