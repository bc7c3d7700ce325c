/*
 * Declares the injection entry point for the splash screen, CustomScoped, taking network objects
 * from NetComponent and bindings from SplashProvider.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = NetComponent.class,modules = SplashProvider.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
