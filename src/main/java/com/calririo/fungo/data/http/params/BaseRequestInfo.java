/*
 * Builds the envelope common to every HTTP request. The caller's map becomes a JSON tree in data,
 * uid and token are read from the custom preferences helper, and ts comes from the system clock,
 * all at construction, so one instance reflects the login state at the moment it was created.
 */
package com.calririo.fungo.data.http.params;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;

import java.io.Serializable;
import java.util.Map;

public class BaseRequestInfo implements Serializable{
    public JsonObject data;//业务所需要的的数据集
    public long uid;//用户ID
    public String token;//校验码
    public int version;//程序版本号
    public int nettype;//网络类型
    public long ts;//当前时间戳，由当前系统时间决定
    public String udid;//设备唯一ID
    public String model;//运行终端型号
    public String channel;//渠道号
    public final int term = 0;
    public String app;//包名

    public BaseRequestInfo(Map<String, Object> map) {
        if (map != null) {
            Gson gson = new Gson();
            // Gson converts the map into a JsonObject; a null map leaves data null instead of an
            // empty object.
            data = gson.toJsonTree(map).getAsJsonObject();
        } else {
            data = null;
        }
        SPCustomHelper spCustomHelper = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
        uid = spCustomHelper.readInt("uid");
        token = spCustomHelper.read("token");
        version = 125;
        ts = System.currentTimeMillis();
        udid = "cc88feb6bd4b0ba245959da1eee2fbe4";
        model = Build.MODEL;
        channel = "baidu";
        app = "com.fungo.loveshow";
        nettype = 0;
    }

}
