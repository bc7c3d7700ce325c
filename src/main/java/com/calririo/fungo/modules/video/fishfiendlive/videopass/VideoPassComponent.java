/*
 * Declares the video-pass injector: FungoRequest comes from NetComponent, the rest from
 * VideoPassProvider, and @CustomScoped bindings are cached per component instance.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = NetComponent.class, modules = VideoPassProvider.class)
public interface VideoPassComponent {
  void inject(VideoPassFragment fragment);
}
