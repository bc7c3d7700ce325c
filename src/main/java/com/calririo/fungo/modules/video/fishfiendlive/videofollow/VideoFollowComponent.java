/*
 * Declares the injector for the follow fragment. Bindings from VideoFollowProvider share the
 * CustomScoped lifetime of one component instance, and FungoRequest is drawn from the NetComponent
 * dependency.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(
        dependencies = NetComponent.class,
        modules = VideoFollowProvider.class)
public interface VideoFollowComponent {
    void inject(VideoFollowFragment fragment);
}
