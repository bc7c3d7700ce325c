/*
 * Holds the token, expire and privdata fields that User inherits; expire is held as a String.
 */
package com.calririo.fungo.entity.account;

import java.io.Serializable;

public class Verify implements Serializable {

    public String token;
    public String expire;
    public String privdata;
}
