/*
 * Declares the injection entry point for test login, CustomScoped, taking network objects from
 * NetComponent and bindings from TestLoginProvider.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = NetComponent.class,modules = TestLoginProvider.class)
public interface TestLoginComponent {
    void inject(TestLoginFragment fragment);
}
