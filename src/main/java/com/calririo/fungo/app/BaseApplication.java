/*
 * Sets up app-wide services when the Application is created. It stores itself in a static field,
 * starts Fresco, and builds the network and shared-preferences Dagger components, which it hands
 * to ComponentHolder. It then starts the NIM client unless CommonData.notUnitTest is false.
 * initApp runs first, so getApplication already returns this instance while the components are
 * being built.
 */
package com.calririo.fungo.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.data.http.dependency.DaggerNetComponent;
import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.dependency.NetModule;
import com.calririo.fungo.data.sp.custom.DaggerSPCustomComponent;
import com.calririo.fungo.data.sp.custom.SPCustomComponent;
import com.calririo.fungo.data.sp.custom.SPCustomModule;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class BaseApplication
        extends Application {
    private static BaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        initApp();
        Fresco.initialize(this);
        // Each component gets its own new ApplicationModule wrapping this same Application, and
        // the net module receives CommonData.URL_ROOT as read at this moment.
        NetComponent appComponent = DaggerNetComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .netModule(new NetModule(CommonData.URL_ROOT))
                .build();

        ComponentHolder.setAppComponent(appComponent);

        // data
        SPCustomComponent spCustomComponent = DaggerSPCustomComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .sPCustomModule(new SPCustomModule())
                .build();
        ComponentHolder.setSPCustomComponent(spCustomComponent);

        // Setting CommonData.notUnitTest to false before onCreate skips NIM initialisation.
        if (CommonData.notUnitTest) {
            initNimService();
        }
    }

    private void initNimService() {
        // Passes the null from loginInfo and default SDKOptions.
        NIMClient.init(this, loginInfo(), options());
    }

    private LoginInfo loginInfo() {
        return null;
    }

    private SDKOptions options() {
        return new SDKOptions();
    }

    private void initApp() {
        mInstance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getApplication() {
        return mInstance;
    }
}
