/*
 * Adapts SPCustomModule.provideSPCustomHelper to the Factory interface: each get() pulls a Context
 * from the given provider, calls the module method and rejects a null result. The component wraps
 * this factory in ScopedProvider, which caches the first result, so the helper is shared rather
 * than rebuilt per request.
 */
package com.calririo.fungo.data.sp.custom;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SPCustomModule_ProvideSPCustomHelperFactory implements Factory<SPCustomHelper> {
	private final SPCustomModule module;
	private final Provider<Context> contextProvider;

	public SPCustomModule_ProvideSPCustomHelperFactory(SPCustomModule module, Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public SPCustomHelper get() {
		return Preconditions.checkNotNull(module.provideSPCustomHelper(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SPCustomHelper> create(SPCustomModule module, Provider<Context> contextProvider) {
		return new SPCustomModule_ProvideSPCustomHelperFactory(module, contextProvider);
	}
}
