/*
 * Assembles the objects for the live room screen: Builder collects a LiveBaseProvider and a
 * NetComponent, initialize wires providers from them, and inject fills
 * LiveBaseActivity.mPresenter. The view, scheduler and model providers are wrapped in
 * ScopedProvider, so each is created once per component and then shared. The FungoRequest is
 * fetched from NetComponent on each call. The presenter provider builds a new LiveBasePresenter
 * from the three shared parts whenever it is asked. The constructor is private, so Builder.build
 * is the only way to get an instance to inject with.
 */
package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLiveBaseComponent implements LiveBaseComponent {
  private Provider<LiveBaseContract.View> provideContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<FungoRequest> getFungoRequestProvider;

  private Provider<LiveBaseContract.Model> provideContractModelProvider;

  private Provider<LiveBasePresenter> liveBasePresenterProvider;

  private MembersInjector<LiveBaseActivity> liveBaseActivityMembersInjector;

  private DaggerLiveBaseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call keeps the provider object it
   * is handed, so reading a field before its own assignment would pass null. The model needs
   * getFungoRequestProvider, the presenter needs the view, scheduler and model providers, and the
   * injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.provideContractViewProvider =
        ScopedProvider.create(
            LiveBaseProvider_ProvideContractViewFactory.create(builder.liveBaseProvider));

    this.provideSchedulerProvider =
        ScopedProvider.create(
            LiveBaseProvider_ProvideSchedulerFactory.create(builder.liveBaseProvider));

    this.getFungoRequestProvider =
        new Factory<FungoRequest>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public FungoRequest get() {
            // A null from NetComponent.getFungoRequest throws NullPointerException here with this
            // message instead of reaching the model.
            return Preconditions.checkNotNull(
                netComponent.getFungoRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContractModelProvider =
        ScopedProvider.create(
            LiveBaseProvider_ProvideContractModelFactory.create(
                builder.liveBaseProvider, getFungoRequestProvider));

    this.liveBasePresenterProvider =
        LiveBasePresenter_Factory.create(
            provideContractViewProvider,
            provideSchedulerProvider,
            provideContractModelProvider);

    this.liveBaseActivityMembersInjector =
        LiveBaseActivity_MembersInjector.create(liveBasePresenterProvider);
  }

  @Override
  public void inject(LiveBaseActivity activity) {
    liveBaseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LiveBaseProvider liveBaseProvider;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both inputs are required, and the provider is checked first, so with neither set the message
     * names LiveBaseProvider.
     */
    public LiveBaseComponent build() {
      if (liveBaseProvider == null) {
        throw new IllegalStateException(LiveBaseProvider.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveBaseComponent(this);
    }

    public Builder liveBaseProvider(LiveBaseProvider liveBaseProvider) {
      this.liveBaseProvider = Preconditions.checkNotNull(liveBaseProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
