/*
 * Plain holder for login response fields; it is a separate class from the SDK LoginInfo that
 * User.getNimLoginInfo builds.
 */
package com.calririo.fungo.entity;

public class LoginInfo {

    public String netid, nettoken;
    public int uid;
    public String token;
    public int expire;
    public int test;
    public String nickname;
    public String head;

    public String qnettoken;
    public int auth;
    public String privdata;
    public int balance;
}
