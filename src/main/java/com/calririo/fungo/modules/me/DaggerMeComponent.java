/*
 * Wires the Me screen's object graph: initialize chains providers so the fragment's presenter gets
 * the view, scheduler and model from MeProvider and the request object from NetComponent. Builder
 * must receive both sources before build, and inject then assigns a presenter to a fragment. View,
 * scheduler and model are wrapped in ScopedProvider, so each is created once per component and
 * shared.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMeComponent implements MeComponent {
  private Provider<FungoRequest> getFungoRequestProvider;

  private Provider<MeContract.View> provideContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<MeContract.Model> provideContractModelProvider;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private DaggerMeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before any provider that takes it as an argument,
   * since the factories keep the references passed to them.
   */
  private void initialize(final Builder builder) {

    this.provideContractViewProvider =
        ScopedProvider.create(MeProvider_ProvideContractViewFactory.create(builder.meProvider));

    this.provideSchedulerProvider =
        ScopedProvider.create(MeProvider_ProvideSchedulerFactory.create(builder.meProvider));

    // Unscoped: every get calls netComponent.getFungoRequest again, and a null result throws
    // NullPointerException with the message below.
    this.getFungoRequestProvider =
        new Factory<FungoRequest>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public FungoRequest get() {
            return Preconditions.checkNotNull(
                netComponent.getFungoRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContractModelProvider =
        ScopedProvider.create(
            MeProvider_ProvideContractModelFactory.create(builder.meProvider, getFungoRequestProvider));

    // Not scoped, so each get builds a new MePresenter around the same scoped view, scheduler and
    // model.
    this.mePresenterProvider =
        MePresenter_Factory.create(
            provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);

    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);
  }

  @Override
  public void inject(MeFragment fragment) {
    meFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MeProvider meProvider;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Example: builder().meProvider(p).build() with no netComponent throws IllegalStateException
     * naming NetComponent; null arguments are rejected earlier by the setters.
     */
    public MeComponent build() {
      if (meProvider == null) {
        throw new IllegalStateException(MeProvider.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    public Builder meProvider(MeProvider meProvider) {
      this.meProvider = Preconditions.checkNotNull(meProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
