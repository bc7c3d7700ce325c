/*
 * Static holder for the two Dagger components that BaseApplication builds in onCreate. Each getter
 * returns null until its setter has been called, and a later set replaces the component for every
 * caller.
 */
package com.calririo.fungo.app;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.sp.custom.SPCustomComponent;

public class ComponentHolder {
    private static NetComponent sAppComponent;
    private static SPCustomComponent sSPCustomComponent;

    public static void setAppComponent(NetComponent appComponent) {
        sAppComponent = appComponent;
    }

    public static NetComponent getAppComponent() {
        return sAppComponent;
    }

    public static SPCustomComponent getSPCustomComponent() {
        return sSPCustomComponent;
    }

    public static void setSPCustomComponent(SPCustomComponent spCustomComponent) {
        sSPCustomComponent = spCustomComponent;
    }
}
