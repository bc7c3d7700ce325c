/*
 * Builds the dependency graph for the live-pull screen and injects the activity with it. The
 * Builder requires both a LivePullProvider and a NetComponent, and build() hands them to
 * initialize(). initialize() chains providers so that the presenter receives the view, the
 * scheduler and the model, and the model receives the FungoRequest taken from the NetComponent.
 * inject() passes the activity to a members injector, which fills its presenter field. The view,
 * scheduler and model providers are wrapped in ScopedProvider, so each returns one cached instance
 * for the life of this component; the presenter factory is not wrapped.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLivePullComponent implements LivePullComponent {

	private Provider<FungoRequest> getFungoRequestProvider;
	private Provider<LivePullContract.Model> provideContractModelProvider;
	private Provider<LivePullContract.View> provideContractViewProvider;
	private Provider<LivePullPresenter> livePullPresenterProvider;
	private MembersInjector<LivePullActivity> livePullActivityMembersInjector;
	private Provider<BaseSchedulerProvider> provideSchedulerProvider;

	private DaggerLivePullComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		this.provideContractViewProvider =
				ScopedProvider.create(
						LivePullProvider_ProvideContractViewFactory.create(builder.livePullProvider));

		this.provideSchedulerProvider =
				ScopedProvider.create(
						LivePullProvider_ProvideSchedulerFactory.create(builder.livePullProvider));

    // This must be assigned before the model provider is created, because that factory takes this
    // reference at the moment it is built.
    this.getFungoRequestProvider =
        new Factory<FungoRequest>() {
          // The NetComponent is captured once, but every get() asks it again. A null result fails
          // with a NullPointerException carrying the message below.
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
						LivePullProvider_ProvideContractModelFactory.create(
								builder.livePullProvider, getFungoRequestProvider));

		// This provider is not scoped, so each get() builds a new presenter from the three scoped
		// providers.
		this.livePullPresenterProvider =
				LivePullPresenter_Factory.create(
						provideContractViewProvider,
						provideSchedulerProvider,
						provideContractModelProvider);

		this.livePullActivityMembersInjector =
				LivePullActivity_MembersInjector.create(livePullPresenterProvider);
	}

	@Override
	public void inject(LivePullActivity activity) {
		livePullActivityMembersInjector.injectMembers(activity);
	}

	public static final class Builder {
		private LivePullProvider livePullProvider;
		private NetComponent netComponent;

		private Builder() {}

		/**
		 * Both setters must have been called first. A missing dependency fails here with an
		 * IllegalStateException that names its type, rather than failing later during injection.
		 */
		public LivePullComponent build() {
			if (livePullProvider == null) {
				throw new IllegalStateException(
						LivePullProvider.class.getCanonicalName() + " must be set");
			}
			if (netComponent == null) {
				throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerLivePullComponent(this);
		}

		public Builder livePullProvider(LivePullProvider livePullProvider) {
			// A null argument is rejected at once, so build() only ever sees unset fields, never
			// null ones.
			this.livePullProvider = Preconditions.checkNotNull(livePullProvider);
			return this;
		}

		public Builder netComponent(NetComponent netComponent) {
			this.netComponent = Preconditions.checkNotNull(netComponent);
			return this;
		}
	}
}
