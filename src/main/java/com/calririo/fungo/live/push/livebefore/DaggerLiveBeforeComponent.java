/*
 * Wires the object graph for the live-before screen and injects its fragment. The builder collects
 * a LiveBeforeProvider module and a NetComponent, and build refuses to proceed if either is
 * missing. initialize then chains the providers so the presenter factory gets the scoped view,
 * scheduler and model. The model is built from the FungoRequest that NetComponent exposes. inject
 * only assigns a newly made presenter to the fragment.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLiveBeforeComponent implements LiveBeforeComponent {
  private Provider<LiveBeforeContract.View> provideContractViewProvider;
  private Provider<BaseSchedulerProvider> provideSchedulerProvider;
  private Provider<FungoRequest> getFungoRequestProvider;
  private Provider<LiveBeforeContract.Model> provideContractModelProvider;
  private Provider<LiveBeforePresenter> liveBeforePresenterProvider;
  private MembersInjector<LiveBeforeFragment> liveBeforeFragmentMembersInjector;

  private DaggerLiveBeforeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider references it is given when it is
   * created, so every provider is built before the ones that consume it.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first value it gets, so the view, the scheduler and the model are
    // each created once per component instance.
    this.provideContractViewProvider =
        ScopedProvider.create(
            LiveBeforeProvider_ProvideContractViewFactory.create(builder.liveBeforeProvider));
    this.provideSchedulerProvider =
        ScopedProvider.create(
            LiveBeforeProvider_ProvideSchedulerFactory.create(builder.liveBeforeProvider));
    // Bridges the NetComponent dependency. It is not scoped, so every get asks the NetComponent
    // again, but the scoped model provider calls it only once.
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
            LiveBeforeProvider_ProvideContractModelFactory.create(
                builder.liveBeforeProvider, getFungoRequestProvider));
    // Left unscoped: each get on this provider builds a new LiveBeforePresenter, and all of them
    // share the cached view, scheduler and model.
    this.liveBeforePresenterProvider =
        LiveBeforePresenter_Factory.create(
            provideContractViewProvider,
            provideSchedulerProvider,
            provideContractModelProvider);
    this.liveBeforeFragmentMembersInjector =
        LiveBeforeFragment_MembersInjector.create(liveBeforePresenterProvider);
  }

  @Override
  public void inject(LiveBeforeFragment fragment) {
    liveBeforeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LiveBeforeProvider liveBeforeProvider;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both setters must be called before build. Otherwise an IllegalStateException names the type
     * that is missing.
     */
    public LiveBeforeComponent build() {
      if (liveBeforeProvider == null) {
        throw new IllegalStateException(LiveBeforeProvider.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveBeforeComponent(this);
    }

    public Builder liveBeforeProvider(LiveBeforeProvider liveBeforeProvider) {
      this.liveBeforeProvider = Preconditions.checkNotNull(liveBeforeProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
