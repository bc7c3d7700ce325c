/*
 * Wires the test login screen and fills the presenter field of a TestLoginFragment. The Builder
 * takes a TestLoginProvider module and a NetComponent, and build requires both. initialize links
 * the providers so that the view, the scheduler and a model fed by the NetComponent's FungoRequest
 * go into each presenter, which the fragment injector then assigns.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTestLoginComponent implements TestLoginComponent{

    private Provider<BaseSchedulerProvider> provideSchedulerProvider;
    private Provider<FungoRequest> getFungoRequestProvider;
    private Provider<TestLoginContract.Model> provideContractModelProvider;
    private Provider<TestLoginContract.View> provideContractViewProvider;
    private Provider<TestLoginPresenter> testLoginPresenterProvider;
    private MembersInjector<TestLoginFragment> testLoginFragmentMembersInjector;

    private DaggerTestLoginComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order because each create call captures the providers it
     * receives; moving the model line above the FungoRequest factory would pass null. The view,
     * scheduler and model are wrapped in ScopedProvider and so are created once per component. The
     * presenter is not wrapped, so each get returns a new presenter.
     */
    private void initialize(final Builder builder) {
        this.provideContractViewProvider = ScopedProvider.create(TestLoginProvider_ProvideContractViewFactory.create(builder.testLoginProvider));
        this.provideSchedulerProvider = ScopedProvider.create(TestLoginProvider_ProvideSchedulerFactory.create(builder.testLoginProvider));
        // Delegates to the NetComponent on every get without caching; a null return fails with
        // NullPointerException carrying the message below.
        this.getFungoRequestProvider = new Factory<FungoRequest>() {

            private final NetComponent netComponent = builder.netComponent;
            @Override
            public FungoRequest get() {
                    return Preconditions.checkNotNull(
                            netComponent.getFungoRequest(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideContractModelProvider = ScopedProvider.create(TestLoginProvider_ProvideContractModelFactory.create(builder.testLoginProvider, getFungoRequestProvider));
        this.testLoginPresenterProvider = TestLoginPresenter_Factory.create(provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);
        this.testLoginFragmentMembersInjector = TestLoginFragment_MembersInjector.create(testLoginPresenterProvider);
    }

    @Override
    public void inject(TestLoginFragment fragment) {
        // Throws NullPointerException for a null fragment; otherwise sets the fragment's
        // mPresenter to a newly built presenter.
        testLoginFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {

        private TestLoginProvider testLoginProvider;
        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * For example, calling build after setting only testLoginProvider throws
         * IllegalStateException naming NetComponent, and nothing is constructed.
         */
        public TestLoginComponent build() {
            if (testLoginProvider == null) {
                throw new IllegalStateException(
                        TestLoginProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTestLoginComponent(this);
        }

        /**
         * A null argument is refused here with NullPointerException, so build's checks only catch
         * a setter that was never called.
         */
        public Builder testLoginProvider(TestLoginProvider testLoginProvider) {
            this.testLoginProvider = Preconditions.checkNotNull(testLoginProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
