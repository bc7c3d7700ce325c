/*
 * Builds the SPCustomHelper object graph: Builder collects the modules, build() checks them, and
 * initialize() chains a context provider into a helper provider. ScopedProvider caches the first
 * value it produces, so every getSPCustomHelper() call on one component returns the same helper
 * built from the same Context. ApplicationModule has no default and must be supplied, while a
 * missing SPCustomModule is created with its no-arg constructor.
 */
package com.calririo.fungo.data.sp.custom;

import android.content.Context;

import com.calririo.fungo.app.ApplicationModule;
import com.calririo.fungo.app.ApplicationModule_ProvideContextFactory;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSPCustomComponent implements SPCustomComponent {
	private Provider<Context> provideContextProvider;
	private Provider<SPCustomHelper> provideSPCustomHelperProvider;

	private DaggerSPCustomComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// The context provider is set up first because the helper factory below takes it as input,
		// and the scoped wrapper keeps one Context per component.
		this.provideContextProvider = ScopedProvider
				.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

		this.provideSPCustomHelperProvider = ScopedProvider
				.create(SPCustomModule_ProvideSPCustomHelperFactory.create(builder.sPCustomModule, provideContextProvider));
	}

	@Override
	public SPCustomHelper getSPCustomHelper() {
		return provideSPCustomHelperProvider.get();
	}

	public static final class Builder {
		private ApplicationModule applicationModule;

		private SPCustomModule sPCustomModule;

		private Builder() {
		}

		public SPCustomComponent build() {
			if (applicationModule == null) {
				throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
			}
			if (sPCustomModule == null) {
				this.sPCustomModule = new SPCustomModule();
			}
			return new DaggerSPCustomComponent(this);
		}

		public Builder sPCustomModule(SPCustomModule sPCustomModule) {
			this.sPCustomModule = Preconditions.checkNotNull(sPCustomModule);
			return this;
		}

		public Builder applicationModule(ApplicationModule applicationModule) {
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}
	}
}
