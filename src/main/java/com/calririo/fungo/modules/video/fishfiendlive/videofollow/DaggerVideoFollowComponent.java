/*
 * Wires the follow screen's objects together. The builder takes a VideoFollowProvider module and a
 * NetComponent, and initialize chains providers so that the fragment's presenter is built from the
 * view, the scheduler provider and the model. The view, scheduler provider and model are each
 * wrapped in ScopedProvider, so one component instance hands out a single copy of each. The
 * presenter provider builds a new presenter on every get. inject is the only entry point, and it
 * needs build to have run with both inputs set.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVideoFollowComponent implements VideoFollowComponent {
    private Provider<VideoFollowContract.View> provideContractViewProvider;

    private Provider<BaseSchedulerProvider> provideSchedulerProvider;

    private Provider<FungoRequest> getFungoRequestProvider;

    private Provider<VideoFollowContract.Model> provideContractModelProvider;

    private Provider<VideoFollowPresenter> videoFollowPresenterProvider;

    private MembersInjector<VideoFollowFragment> videoFollowFragmentMembersInjector;

    private DaggerVideoFollowComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each create call stores the provider reference it is given.
     * Moving the model line above getFungoRequestProvider would hand the model factory a null
     * provider.
     */
    private void initialize(final Builder builder) {
        this.provideContractViewProvider =
                ScopedProvider.create(
                        VideoFollowProvider_ProvideContractViewFactory.create(builder.videoFollowProvider));
        this.provideSchedulerProvider =
                ScopedProvider.create(VideoFollowProvider_ProvideSchedulerFactory.create(builder.videoFollowProvider));
        // Exposes the dependency component as a provider. Each get asks NetComponent again, and a
        // null answer throws NullPointerException with the message below.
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
                        VideoFollowProvider_ProvideContractModelFactory.create(
                                builder.videoFollowProvider, getFungoRequestProvider));
        // This provider is not wrapped in ScopedProvider, so each get builds a new presenter. Its
        // view, scheduler and model inputs are still the shared scoped copies.
        this.videoFollowPresenterProvider =
                VideoFollowPresenter_Factory.create(
                        provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);
        this.videoFollowFragmentMembersInjector =
                VideoFollowFragment_MembersInjector.create(videoFollowPresenterProvider);
    }

    @Override
    public void inject(VideoFollowFragment fragment) {
        videoFollowFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private VideoFollowProvider videoFollowProvider;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before this. A missing one fails here with an
         * IllegalStateException that names the type, rather than later during injection.
         */
        public VideoFollowComponent build() {
            if (videoFollowProvider == null) {
                throw new IllegalStateException(VideoFollowProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoFollowComponent(this);
        }

        /**
         * checkNotNull rejects null at the setter, so build's null checks fire only when a setter
         * was never called.
         */
        public Builder videoFollowProvider(VideoFollowProvider videoFollowProvider) {
            this.videoFollowProvider = Preconditions.checkNotNull(videoFollowProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
