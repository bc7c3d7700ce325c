/*
 * Wires the objects for the video-pass screen. initialize builds a chain of providers: view and
 * scheduler first, then the request taken from NetComponent, then the model that needs it, then
 * the presenter factory and the fragment injector that need those. inject then fills the
 * fragment's presenter field. The view, scheduler and model providers are wrapped in
 * ScopedProvider, so each component instance hands out one cached object of each, while the
 * presenter is built anew on every request. Builder.build refuses to create a component unless
 * both the module and NetComponent were set.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVideoPassComponent implements VideoPassComponent {
  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<FungoRequest> getFungoRequestProvider;

  private Provider<VideoPassContract.Model> provideContractModelProvider;

  private Provider<VideoPassContract.View> provideContractViewProvider;

  private Provider<VideoPassPresenter> videoPassPresenterProvider;

  private MembersInjector<VideoPassFragment> videoPassFragmentMembersInjector;

  private DaggerVideoPassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each provider is passed into the ones created after it, so assigning a
    // field after its first use would pass null into a factory.
    this.provideContractViewProvider =
        ScopedProvider.create(
            VideoPassProvider_ProvideContractViewFactory.create(builder.videoPassProvider));

    this.provideSchedulerProvider =
        ScopedProvider.create(
            VideoPassProvider_ProvideSchedulerFactory.create(builder.videoPassProvider));

    // Each get goes back to NetComponent.getFungoRequest. The model provider is scoped, so in
    // practice this runs once, when the model is first built. A null from the component becomes a
    // NullPointerException with this message.
    this.getFungoRequestProvider =
        new Factory<FungoRequest>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public FungoRequest get() {
            return Preconditions.checkNotNull(
                netComponent.getFungoRequest(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContractModelProvider =
        ScopedProvider.create(
            VideoPassProvider_ProvideContractModelFactory.create(
                builder.videoPassProvider, getFungoRequestProvider));

    // Not scoped, so each get builds a new presenter, though the view, scheduler and model it
    // receives are the cached ones.
    this.videoPassPresenterProvider =
        VideoPassPresenter_Factory.create(
            provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);

    this.videoPassFragmentMembersInjector =
        VideoPassFragment_MembersInjector.create(videoPassPresenterProvider);
  }

  @Override
  public void inject(VideoPassFragment fragment) {
    videoPassFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VideoPassProvider videoPassProvider;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called;
     * either missing dependency raises IllegalStateException naming its type.
     */
    public VideoPassComponent build() {
      if (videoPassProvider == null) {
        throw new IllegalStateException(
            VideoPassProvider.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoPassComponent(this);
    }

    public Builder videoPassProvider(VideoPassProvider videoPassProvider) {
      this.videoPassProvider = Preconditions.checkNotNull(videoPassProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
