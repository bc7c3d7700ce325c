/*
 * Integer codes for User.sex; User defaults sex to -1, which matches neither.
 */
package com.calririo.fungo.entity.account;

public interface ISex {

    int FEMALE= 0;
    int MALE= 1;
}
