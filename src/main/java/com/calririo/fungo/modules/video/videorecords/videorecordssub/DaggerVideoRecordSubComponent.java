/*
 * Wires the objects for one video record page. initialize chains providers: VideoRecordSubProvider
 * supplies the view and scheduler, the NetComponent supplies the FungoRequest, the model is made
 * from that request, and the presenter is made from the view, scheduler and model. inject then
 * fills the fragment's presenter field through the members injector. The view, scheduler and model
 * are wrapped in ScopedProvider, so each component makes them once. The presenter factory is
 * unscoped and builds a new presenter on every get. Both builder inputs must be set before build.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVideoRecordSubComponent implements VideoRecordSubComponent {
  private Provider<VideoRecordSubPresenter> videoRecordSubPresenterProvider;
  private Provider<VideoRecordSubContract.View> provideContractViewProvider;
  private Provider<BaseSchedulerProvider> provideSchedulerProvider;
  private Provider<VideoRecordSubContract.Model> provideContractModelProvider;
  private Provider<FungoRequest> getFungoRequestProvider;
  private MembersInjector<VideoRecordSubFragment> videoRecordSubFragmentMembersInjector;

  /**
   * builder is non-null here because this private constructor is called only from Builder.build
   * with itself.
   */
  private DaggerVideoRecordSubComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument, for example
   * getFungoRequestProvider before provideContractModelProvider. Reordering these steps would hand
   * a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    this.provideContractViewProvider =
        ScopedProvider.create(
            VideoRecordSubProvider_ProvideContractViewFactory.create(
                builder.videoRecordSubProvider));

    this.provideSchedulerProvider =
        ScopedProvider.create(
            VideoRecordSubProvider_ProvideSchedulerFactory.create(builder.videoRecordSubProvider));

    // Forwards to the parent component on each get and rejects a null request. It is unscoped, but
    // the scoped model provider caches its model, so the model asks for a request only once per
    // component.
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
            VideoRecordSubProvider_ProvideContractModelFactory.create(
                builder.videoRecordSubProvider, getFungoRequestProvider));

    // Unscoped, so each get builds a fresh presenter, though from the same cached view, scheduler
    // and model.
    this.videoRecordSubPresenterProvider =
        VideoRecordSubPresenter_Factory.create(
            provideContractViewProvider,
            provideSchedulerProvider,
            provideContractModelProvider);

    this.videoRecordSubFragmentMembersInjector =
        VideoRecordSubFragment_MembersInjector.create(videoRecordSubPresenterProvider);
  }

  /**
   * Each call puts a newly built presenter into the given fragment.
   */
  @Override
  public void inject(VideoRecordSubFragment fragment) {
    videoRecordSubFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the module instance and the parent component. Both setters reject null at once.
   */
  public static final class Builder {
    private VideoRecordSubProvider videoRecordSubProvider;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the input that was never set, and checks the module
     * first.
     */
    public VideoRecordSubComponent build() {
      if (videoRecordSubProvider == null) {
        throw new IllegalStateException(
            VideoRecordSubProvider.class.getCanonicalName() + " must be set");
      }

      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerVideoRecordSubComponent(this);
    }

    public Builder videoRecordSubProvider(VideoRecordSubProvider videoRecordSubProvider) {
      this.videoRecordSubProvider = Preconditions.checkNotNull(videoRecordSubProvider);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
