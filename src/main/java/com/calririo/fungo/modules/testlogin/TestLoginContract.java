/*
 * Defines the test login roles. The view shows progress, login state, error text and a failure
 * toast. The presenter starts a login with a user name and password. The model returns a LoginInfo
 * stream and saves a result.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.LoginInfo;

import io.reactivex.Observable;

public interface TestLoginContract {
    interface View{
        void showLoadingIndicator(boolean active);
        void updateLoginState(boolean isLogined);
        void showErrorMessage(String content);
        void showFailureToast();
    }

    interface Presenter extends BasePresenter{
        void login(String userName,String password);
    }

    interface Model{
        Observable<LoginInfo> getLoginResult(String userName,String password);
        void saveLoginInfo(LoginInfo result);
    }
}
