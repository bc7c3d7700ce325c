/*
 * Dagger factory for the LiveBaseContract.View binding. get returns the view held by the module
 * and throws a NullPointerException with a message if that view is null.
 */
package com.calririo.fungo.live.abstractlayer.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBaseProvider_ProvideContractViewFactory implements Factory<LiveBaseContract.View> {
  private final LiveBaseProvider module;

  public LiveBaseProvider_ProvideContractViewFactory(LiveBaseProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveBaseContract.View get() {
    return Preconditions.checkNotNull(
            module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static Factory<LiveBaseContract.View> create(LiveBaseProvider module) {
    return new LiveBaseProvider_ProvideContractViewFactory(module);
  }
}
