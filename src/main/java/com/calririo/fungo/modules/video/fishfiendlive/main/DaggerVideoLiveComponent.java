/*
 * Wires the live-video screen. The builder takes a VideoLiveProvider module and a NetComponent,
 * and initialize chains providers so that the view, the scheduler and the model are each built
 * once per component, while the FungoRequest is fetched from the NetComponent on demand. These
 * feed a presenter factory, which a members injector uses to set VideoLiveFragment.mPresenter when
 * inject is called. Both builder inputs must be set before build, or it throws.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVideoLiveComponent implements VideoLiveComponent {
  private Provider<VideoLiveContract.View> provideContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<FungoRequest> getFungoRequestProvider;

  private Provider<VideoLiveContract.Model> provideContractModelProvider;

  private Provider<VideoLivePresenter> videoLivePresenterProvider;

  private MembersInjector<VideoLiveFragment> videoLiveFragmentMembersInjector;

  private DaggerVideoLiveComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from ones assigned above it, so the model provider
   * needs getFungoRequestProvider, and the presenter needs all three before it.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first instance it gets, so every presenter from this component
    // shares one view, one scheduler and one model.
    this.provideContractViewProvider =
        ScopedProvider.create(
            VideoLiveProvider_ProvideContractViewFactory.create(builder.videoLiveProvider));

    this.provideSchedulerProvider =
        ScopedProvider.create(
            VideoLiveProvider_ProvideSchedulerFactory.create(builder.videoLiveProvider));

    // Not scoped: each get asks the NetComponent again and throws NullPointerException if it
    // returns null.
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
            VideoLiveProvider_ProvideContractModelFactory.create(
                builder.videoLiveProvider, getFungoRequestProvider));

    // The presenter factory is unscoped, so each inject builds a new VideoLivePresenter over the
    // shared parts.
    this.videoLivePresenterProvider =
        VideoLivePresenter_Factory.create(
            provideContractViewProvider,
            provideSchedulerProvider,
            provideContractModelProvider);

    this.videoLiveFragmentMembersInjector =
        VideoLiveFragment_MembersInjector.create(videoLivePresenterProvider);
  }

  @Override
  public void inject(VideoLiveFragment fragment) {
    videoLiveFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VideoLiveProvider videoLiveProvider;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException naming its class, while passing null to a
     * setter fails earlier with NullPointerException.
     */
    public VideoLiveComponent build() {
      if (videoLiveProvider == null) {
        throw new IllegalStateException(VideoLiveProvider.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoLiveComponent(this);
    }

    public Builder videoLiveProvider(VideoLiveProvider videoLiveProvider) {
      this.videoLiveProvider = Preconditions.checkNotNull(videoLiveProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
