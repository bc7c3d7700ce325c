/*
 * Holds the app's custom permission name as a nested string constant.
 */
package com.calririo.fungo;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG="com.calririo.fungo.permission.RECEIVE_MSG";
  }
}
