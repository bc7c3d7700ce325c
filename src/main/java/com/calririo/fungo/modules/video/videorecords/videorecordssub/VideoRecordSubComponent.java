/*
 * Declares the injector for VideoRecordSubFragment under CustomScoped. It draws bindings from
 * VideoRecordSubProvider and gets FungoRequest from NetComponent.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(modules = VideoRecordSubProvider.class, dependencies = NetComponent.class)
public interface VideoRecordSubComponent {
    void inject(VideoRecordSubFragment recordSubFragment);
}
