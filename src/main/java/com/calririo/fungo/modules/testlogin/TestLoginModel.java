/*
 * Sends login requests through FungoRequest and stores the returned login fields through
 * SPCustomHelper. The helper is fetched from ComponentHolder's SP component in the constructor, so
 * that component must be available when the model is built.
 */
package com.calririo.fungo.modules.testlogin;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.LoginInfo;
import com.calririo.fungo.util.EncriptUtils;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Observable;

public class TestLoginModel implements TestLoginContract.Model {

    private final FungoRequest mRequest;
    private final SPCustomHelper mSPHelper;

    public TestLoginModel(FungoRequest request) {
        mRequest = request;
        mSPHelper = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    @Override
    public Observable<LoginInfo> getLoginResult(String userName,String password) {
        // The password is hashed with MD5 before it goes into the parameter map, so the raw
        // password is not part of the request.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("username", userName, "password", EncriptUtils.MD5(password));
        return mRequest.getRequest("login", dataParams, LoginInfo.class, true);
    }

    @Override
    public void saveLoginInfo(LoginInfo info) {
        // info must be non-null. Each write passes the value first and its key second, for six
        // keys: token, uid, netid, nettoken, nickname and head.
        mSPHelper.write(info.token,"token");
        mSPHelper.write(info.uid,"uid");
        mSPHelper.write(info.netid,"netid");
        mSPHelper.write(info.nettoken,"nettoken");
        mSPHelper.write(info.nickname,"nickname");
        mSPHelper.write(info.head,"head");
    }
}
