/*
 * Builds the object graph that gives a VideoMainFragment its presenter. initialize wires providers
 * in dependency order. The view and scheduler are wrapped so each is made once per component, and
 * the FungoRequest is fetched from the outer NetComponent on demand. The model is built once from
 * that request, and the presenter factory makes a new presenter from those three on each get.
 * inject hands that factory's output to the members injector, which sets the fragment's field. The
 * Builder must receive both a VideoProvider and a NetComponent before build.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVideoComponent implements VideoComponent {
  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private MembersInjector<VideoMainFragment> videoMainFragmentMembersInjector;

  private Provider<VideoContract.View> provideContractViewProvider;

  private Provider<FungoRequest> getFungoRequestProvider;

  private Provider<VideoContract.Model> provideContractModelProvider;

  private Provider<VideoPresenter> videoPresenterProvider;

  private DaggerVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first result, so every presenter built from this component shares
    // one view instance.
    this.provideContractViewProvider =
        ScopedProvider.create(VideoProvider_ProvideContractViewFactory.create(builder.videoProvider));

    this.provideSchedulerProvider =
        ScopedProvider.create(VideoProvider_ProvideSchedulerFactory.create(builder.videoProvider));

    // This provider is not scoped, so each get calls getFungoRequest again. The NetComponent is
    // captured when initialize runs.
    this.getFungoRequestProvider = new Factory<FungoRequest>() {
      private final NetComponent netComponent = builder.netComponent;

      @Override
      public FungoRequest get() {
        return Preconditions.checkNotNull(
            netComponent.getFungoRequest(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must follow getFungoRequestProvider because the model factory takes it as input. Since the
    // model is scoped, the request is fetched only once, when the model is first built.
    this.provideContractModelProvider =
        ScopedProvider.create(
            VideoProvider_ProvideContractModelFactory.create(
                builder.videoProvider, getFungoRequestProvider));

    // Unscoped, so each get constructs a fresh VideoPresenter, though it receives the cached view,
    // scheduler and model above.
    this.videoPresenterProvider =
        VideoPresenter_Factory.create(
            provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);

    this.videoMainFragmentMembersInjector =
        VideoMainFragment_MembersInjector.create(videoPresenterProvider);
  }

  @Override
  public void inject(VideoMainFragment fragment) {
    videoMainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VideoProvider videoProvider;

    private NetComponent netComponent;

    private Builder() {}

    public VideoComponent build() {
      // Fails fast with IllegalStateException naming the missing piece, so a forgotten setter
      // shows up here rather than as a null inside initialize.
      if (videoProvider == null) {
        throw new IllegalStateException(VideoProvider.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoComponent(this);
    }

    /**
     * Setters reject null at once and return the builder for chaining. Calling one twice keeps the
     * last value.
     */
    public Builder videoProvider(VideoProvider videoProvider) {
      this.videoProvider = Preconditions.checkNotNull(videoProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
