/*
 * Declares a custom-scoped component that injects LivePushActivity from LivePushProvider bindings
 * and from what NetComponent exposes.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(modules = LivePushProvider.class, dependencies = NetComponent.class)
public interface LivePushComponent {

    void inject(LivePushActivity livePushActivity);
}
