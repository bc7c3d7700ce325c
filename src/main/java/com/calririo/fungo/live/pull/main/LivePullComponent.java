/*
 * Declares a scoped component that depends on NetComponent, uses LivePullProvider as its module
 * and exposes only activity injection.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(
    dependencies = NetComponent.class,
    modules = LivePullProvider.class)
public interface LivePullComponent {
  void inject(LivePullActivity activity);
}
