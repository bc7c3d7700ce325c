/*
 * Adapts the module's provideContractView to a Provider that returns the module's view. A module
 * built with a null view fails only at the first get(), with a NullPointerException.
 */
package com.calririo.fungo.player.live.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewProvider_ProvideContractViewFactory
        implements Factory<PreviewContract.View> {
    private final PreviewProvider module;

    public PreviewProvider_ProvideContractViewFactory(PreviewProvider module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PreviewContract.View get() {
        return Preconditions.checkNotNull(
                module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreviewContract.View> create(PreviewProvider module) {
        return new PreviewProvider_ProvideContractViewFactory(module);
    }
}
