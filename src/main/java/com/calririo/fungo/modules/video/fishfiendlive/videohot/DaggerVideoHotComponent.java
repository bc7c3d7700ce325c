/*
 * Builds the object graph for the hot-video screen and injects a presenter into its fragment. The
 * Builder collects a VideoHotProvider module and a NetComponent, rejecting null at each setter and
 * a missing one at build(). The constructor then runs initialize, which chains the providers:
 * view, scheduler and request feed the model, those feed the presenter, and the presenter feeds
 * the fragment injector. inject hands a fragment to that injector, which assigns it a newly
 * constructed presenter.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVideoHotComponent implements VideoHotComponent {

    /**
     * Wrapped in ScopedProvider, so the module method runs once per component and later get()
     * calls return the same view.
     */
    private Provider<VideoHotContract.View> provideContractViewProvider;

    private Provider<BaseSchedulerProvider> provideSchedulerProvider;

    private Provider<VideoHotContract.Model> provideContractModelProvider;

    private Provider<VideoHotPresenter> videoHotPresenterProvider;

    private MembersInjector<VideoHotFragment> videoHotFragmentMembersInjector;

    private Provider<FungoRequest> getFungoRequestProvider;

    private DaggerVideoHotComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each provider field must be assigned before it is passed to a factory below, because
        // those factories assert that their arguments are not null.
        this.provideContractViewProvider =
                ScopedProvider.create(
                        VideoHotProvider_ProvideContractViewFactory.create(builder.videoHotProvider));

        this.provideSchedulerProvider =
                ScopedProvider.create(VideoHotProvider_ProvideSchedulerFactory.create(builder.videoHotProvider));

        // Adapts the NetComponent's request getter to a Provider. It is not scoped, so each get()
        // asks the NetComponent again and throws NullPointerException if that returns null.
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
                        VideoHotProvider_ProvideContractModelFactory.create(
                                builder.videoHotProvider, getFungoRequestProvider));

        // Not scoped, so every get() builds a new presenter, though its three dependencies are the
        // shared scoped instances.
        this.videoHotPresenterProvider =
                VideoHotPresenter_Factory.create(
                        provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);

        this.videoHotFragmentMembersInjector =
                VideoHotFragment_MembersInjector.create(videoHotPresenterProvider);
    }

    @Override
    public void inject(VideoHotFragment fragment) {
        videoHotFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private VideoHotProvider videoHotProvider;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * Both dependencies are required. If either is missing, build() throws
         * IllegalStateException naming that type, so callers must use both setters first.
         */
        public VideoHotComponent build() {
            if (videoHotProvider == null) {
                throw new IllegalStateException(VideoHotProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoHotComponent(this);
        }

        public Builder videoHotProvider(VideoHotProvider videoHotProvider) {
            this.videoHotProvider = Preconditions.checkNotNull(videoHotProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
