package com.calririo.fungo.app;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the application context to every component that includes this module.
 */
@dagger.Module
public class ApplicationModule {
    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides @Singleton Context provideContext() {
        return mContext;
    }
}
