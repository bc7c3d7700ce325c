/*
 * Model for the main screen with no state or behaviour; its constructor does nothing.
 */
package com.calririo.fungo.modules.main;

public class MainModel implements MainContract.Model {

    public MainModel(){

    }
}
