/*
 * Provider wrapper around CommentProvider.provideContractView that returns the fragment held by
 * the module, and throws NullPointerException if that view is null.
 */
package com.calririo.fungo.modules.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentProvider_ProvideContractViewFactory implements Factory<CommentContract.View> {
    private final CommentProvider module;

    public CommentProvider_ProvideContractViewFactory(CommentProvider module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentContract.View get() {
        // A null view here means the module was built with a null fragment; the error appears when
        // the presenter is built during inject.
        return Preconditions.checkNotNull(
                module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentContract.View> create(CommentProvider module) {
        return new CommentProvider_ProvideContractViewFactory(module);
    }
}
