/*
 * Supplies the test-login model to an injection graph: each get asks the request provider for a
 * FungoRequest and passes it to the module's provideContractModel. Whether the same request object
 * is reused therefore depends on how that provider is scoped.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestLoginProvider_ProvideContractModelFactory
    implements Factory<TestLoginContract.Model> {
  private final TestLoginProvider module;

  private final Provider<FungoRequest> requestProvider;

  public TestLoginProvider_ProvideContractModelFactory(
      TestLoginProvider module, Provider<FungoRequest> requestProvider) {
    assert module != null;
    this.module = module;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public TestLoginContract.Model get() {
    // A null from the module fails here as a NullPointerException with this message, so it never
    // reaches the consumer.
    return Preconditions.checkNotNull(
        module.provideContractModel(requestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestLoginContract.Model> create(
      TestLoginProvider module, Provider<FungoRequest> requestProvider) {
    return new TestLoginProvider_ProvideContractModelFactory(module, requestProvider);
  }
}
