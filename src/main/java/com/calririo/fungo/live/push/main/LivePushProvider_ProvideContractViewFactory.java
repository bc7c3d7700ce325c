/*
 * Hands out the view stored in the LivePushProvider module.
 */
package com.calririo.fungo.live.push.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePushProvider_ProvideContractViewFactory
    implements Factory<LivePushContract.View> {
  private final LivePushProvider module;

  public LivePushProvider_ProvideContractViewFactory(LivePushProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LivePushContract.View get() {
    // Fails with a NullPointerException carrying this message if the module was built with a null
    // view.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePushContract.View> create(LivePushProvider module) {
    return new LivePushProvider_ProvideContractViewFactory(module);
  }
}
