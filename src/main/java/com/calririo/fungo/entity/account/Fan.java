/*
 * A User subtype with no added members, giving User.fans its own element type.
 */
package com.calririo.fungo.entity.account;

public class Fan extends User{
}
