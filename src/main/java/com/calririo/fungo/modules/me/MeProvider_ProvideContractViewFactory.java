/*
 * Returns the view held by the module each time get is called, without creating anything.
 */
package com.calririo.fungo.modules.me;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeProvider_ProvideContractViewFactory implements Factory<MeContract.View> {
  private final MeProvider module;

  public MeProvider_ProvideContractViewFactory(MeProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MeContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeContract.View> create(MeProvider module) {
    return new MeProvider_ProvideContractViewFactory(module);
  }
}
