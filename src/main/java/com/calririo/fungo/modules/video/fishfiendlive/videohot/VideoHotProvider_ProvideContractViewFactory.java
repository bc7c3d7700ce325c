/*
 * Returns the view held by VideoHotProvider on each get(). It throws NullPointerException with the
 * given message if the module was built with a null view, which the module constructor does not
 * reject.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoHotProvider_ProvideContractViewFactory
        implements Factory<VideoHotContract.View> {
    private final VideoHotProvider module;

    public VideoHotProvider_ProvideContractViewFactory(VideoHotProvider module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public VideoHotContract.View get() {
        return Preconditions.checkNotNull(
                module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoHotContract.View> create(VideoHotProvider module) {
        return new VideoHotProvider_ProvideContractViewFactory(module);
    }
}
