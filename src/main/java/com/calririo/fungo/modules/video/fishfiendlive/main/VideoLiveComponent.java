/*
 * Dagger component, under CustomScoped, that draws on NetComponent and the VideoLiveProvider
 * module and fills a VideoLiveFragment's injected fields.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = {NetComponent.class}, modules = {VideoLiveProvider.class})
public interface VideoLiveComponent {
    void inject(VideoLiveFragment fragment);
}
