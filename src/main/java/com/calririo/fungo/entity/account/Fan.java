package com.calririo.fungo.entity.account;

public class Fan extends User{
    /**
     * Declares its own uid and head, which hide User's fields of the same names.
     */
    public long uid;
    public String head;
}
