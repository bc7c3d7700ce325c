package com.calririo.fungo.data.sp.account;

public class Account {

    public String netid;//网易云信登录id
    public String nettoken;//网易云信登录token

    public String token;// 登录服务器token

    public String userIconUrl;//用户头像地址
    public String nickName;//用户昵称
    /**
     * An int here, while BaseRequestInfo.uid is a long.
     */
    public int uid;

    public int usrLevel;//用户等级
}
