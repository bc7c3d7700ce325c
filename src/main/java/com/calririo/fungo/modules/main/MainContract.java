/*
 * Declares empty View, Model and Presenter contracts; only Presenter inherits BasePresenter's
 * methods.
 */
package com.calririo.fungo.modules.main;

import com.calririo.fungo.data.http.base.BasePresenter;

public interface MainContract {

    interface View{

    }

    interface Model{

    }

    interface  Presenter extends BasePresenter{

    }


}
