/*
 * Builds the object graph for the live push screen and injects its presenter into
 * LivePushActivity. Builder needs both a LivePushProvider and a NetComponent, and build fails at
 * once if either is missing. initialize wires providers in dependency order: the contract view,
 * scheduler and model come from LivePushProvider, with the model also receiving FungoRequest from
 * NetComponent, and the presenter provider combines all three. inject then asks the members
 * injector to fill the activity's presenter field.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLivePushComponent implements LivePushComponent {
    private Provider<LivePushPresenter> livePushPresenterProvider;

    private Provider<LivePushContract.View> provideContractViewProvider;

    private MembersInjector<LivePushActivity> livePushActivityMembersInjector;

    private Provider<BaseSchedulerProvider> provideSchedulerProvider;

    private Provider<LivePushContract.Model> provideContractModelProvider;

    private Provider<FungoRequest> getFungoRequestProvider;

    private DaggerLivePushComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any provider that takes it as an argument; reordering these
     * steps would pass a still-null field into a factory.
     */
    private void initialize(final Builder builder) {

        // ScopedProvider caches the first result, so the view, scheduler and model are each
        // created once per component instance and then shared.
        this.provideContractViewProvider =
                ScopedProvider.create(
                        LivePushProvider_ProvideContractViewFactory.create(
                                builder.livePushProvider));

        this.provideSchedulerProvider =
                ScopedProvider.create(
                        LivePushProvider_ProvideSchedulerFactory.create(builder.livePushProvider));

        // No caching here: every get asks NetComponent again, and a null FungoRequest throws
        // NullPointerException instead of reaching the model factory.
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
                        LivePushProvider_ProvideContractModelFactory.create(
                                builder.livePushProvider, getFungoRequestProvider));

        // Not wrapped in ScopedProvider, so any reuse of the presenter depends on
        // LivePushPresenter_Factory itself.
        this.livePushPresenterProvider =
                LivePushPresenter_Factory.create(provideContractViewProvider,
                        provideSchedulerProvider,
                        provideContractModelProvider);

        this.livePushActivityMembersInjector =
                LivePushActivity_MembersInjector.create(livePushPresenterProvider);
    }

    @Override
    public void inject(LivePushActivity livePushActivity) {
        livePushActivityMembersInjector.injectMembers(livePushActivity);
    }

    public static final class Builder {
        private LivePushProvider livePushProvider;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Both modules are mandatory; the setters already reject null, so these checks catch a
         * setter that was never called.
         */
        public LivePushComponent build() {
            if (livePushProvider == null) {
                throw new IllegalStateException(
                        LivePushProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLivePushComponent(this);
        }

        public Builder livePushProvider(LivePushProvider livePushProvider) {
            this.livePushProvider = Preconditions.checkNotNull(livePushProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
