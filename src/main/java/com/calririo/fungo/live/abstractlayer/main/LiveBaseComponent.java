/*
 * Declares a custom-scoped Dagger component that builds live room objects from LiveBaseProvider
 * and NetComponent to inject LiveBaseActivity.
 */
package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = NetComponent.class, modules = LiveBaseProvider.class) public interface LiveBaseComponent {
    void inject(LiveBaseActivity liveBaseActivity);
}
