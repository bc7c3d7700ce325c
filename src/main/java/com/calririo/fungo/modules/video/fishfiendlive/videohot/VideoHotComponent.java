/*
 * Declares the hot-video injection graph. VideoHotProvider supplies the view, model and scheduler,
 * NetComponent supplies the request object, and inject fills a VideoHotFragment.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(modules = VideoHotProvider.class,
        dependencies = NetComponent.class)
public interface VideoHotComponent {
    void inject(VideoHotFragment fragment);
}
