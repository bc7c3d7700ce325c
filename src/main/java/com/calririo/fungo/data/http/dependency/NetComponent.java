/*
 * Singleton-scoped Dagger component built from NetModule and ApplicationModule that exposes a
 * FungoRequest.
 */
package com.calririo.fungo.data.http.dependency;

import com.calririo.fungo.app.ApplicationModule;
import com.calririo.fungo.data.http.retrofit.FungoRequest;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetModule.class, ApplicationModule.class})
public interface NetComponent {
    FungoRequest getFungoRequest();
}
