/*
 * Splash model built around the FungoRequest given to its constructor.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

public class SplashModel implements SplashContract.Model {

    private final FungoRequest mRequest;

    public SplashModel(FungoRequest request) {
        this.mRequest = request;
    }
}
