/*
 * Integer values for User.auth; User.isIdentified tests against IS_AUTH.
 */
package com.calririo.fungo.entity.account;

public interface IAuth {
    int NOT_AUTH = 0;
    int IS_AUTH = 1;
}
