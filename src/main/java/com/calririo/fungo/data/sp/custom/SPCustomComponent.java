/*
 * Declares the singleton-scoped entry point that exposes one SPCustomHelper, built from the
 * SPCustomModule and ApplicationModule bindings.
 */
package com.calririo.fungo.data.sp.custom;

import com.calririo.fungo.app.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger Component
 */
@Singleton
@Component(modules = {SPCustomModule.class, ApplicationModule.class })
public interface SPCustomComponent {
    SPCustomHelper getSPCustomHelper();
}
