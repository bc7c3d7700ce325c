/*
 * Builds the object graph for the splash screen and fills the injected members of a
 * SplashActivity. The Builder collects a SplashProvider module and a NetComponent, and build
 * checks that both are present. initialize then chains providers in dependency order: the view,
 * the scheduler, a FungoRequest taken from the NetComponent, the model that needs it, the
 * presenter that needs all three, and last the injector that hands a presenter to the activity.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent{

    private Provider<BaseSchedulerProvider> provideSchedulerProvider;
    private Provider<FungoRequest> getFungoRequestProvider;
    private Provider<SplashContract.Model> provideContractModelProvider;
    private Provider<SplashContract.View> provideContractViewProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private DaggerSplashComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each create call captures the provider fields it is given
     * at that moment. ScopedProvider keeps the first instance it gets, so the view, scheduler and
     * model exist once per component. The presenter provider is not wrapped, so each get builds a
     * new presenter.
     */
    private void initialize(final Builder builder) {
        this.provideContractViewProvider = ScopedProvider.create(SplashProvider_ProvideContractViewFactory.create(builder.splashProvider));
        this.provideSchedulerProvider = ScopedProvider.create(SplashProvider_ProvideSchedulerFactory.create(builder.splashProvider));
        // Asks the NetComponent on every get and caches nothing itself; the scoped model provider
        // above is what limits this to one call per component. A null result throws
        // NullPointerException with the message below.
        this.getFungoRequestProvider = new Factory<FungoRequest>() {

            private final NetComponent netComponent = builder.netComponent;
            @Override
            public FungoRequest get() {
                return Preconditions.checkNotNull(
                        netComponent.getFungoRequest(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideContractModelProvider = ScopedProvider.create(SplashProvider_ProvideContractModelFactory.create(builder.splashProvider, getFungoRequestProvider));
        this.splashPresenterProvider = SplashPresenter_Factory.create(provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);
        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {

        private SplashProvider splashProvider;
        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * If a setter was never called, this fails here with IllegalStateException naming the
         * missing class, before anything is constructed.
         */
        public SplashComponent build() {
            if (splashProvider == null) {
                throw new IllegalStateException(
                        SplashProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        /**
         * A null argument throws NullPointerException at once, so build only has to catch setters
         * that were never called.
         */
        public Builder splashProvider(SplashProvider splashProvider) {
            this.splashProvider = Preconditions.checkNotNull(splashProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
