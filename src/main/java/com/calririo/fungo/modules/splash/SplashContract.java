/*
 * Defines the view, presenter and model roles for the splash screen; the view's only call moves on
 * to the main page.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.base.BasePresenter;

public interface SplashContract {

    interface View{
        void entryMainPage();
    }

    interface Presenter extends BasePresenter{

    }

    interface Model{

    }
}
