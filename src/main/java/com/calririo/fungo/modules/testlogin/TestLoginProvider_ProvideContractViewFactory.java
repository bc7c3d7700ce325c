/*
 * Supplies the test-login view by asking the module on each get and rejecting a null result with a
 * NullPointerException. The static create builds the same factory as the constructor.
 */
package com.calririo.fungo.modules.testlogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestLoginProvider_ProvideContractViewFactory
    implements Factory<TestLoginContract.View> {
  private final TestLoginProvider module;

  public TestLoginProvider_ProvideContractViewFactory(TestLoginProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TestLoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestLoginContract.View> create(TestLoginProvider module) {
    return new TestLoginProvider_ProvideContractViewFactory(module);
  }
}
