/*
 * Provides a @Singleton SPCustomHelper built from the Context that ApplicationModule supplies.
 */
package com.calririo.fungo.data.sp.custom;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SPCustomModule{
    @Provides @Singleton SPCustomHelper provideSPCustomHelper(Context context){
        return new SPCustomHelper(context);
    }
}
