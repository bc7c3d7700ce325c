/*
 * Presenter for the main screen whose subscribe and unSubscribe are empty, so calling them has no
 * effect.
 */
package com.calririo.fungo.modules.main;

public class MainPresenter implements MainContract.Presenter{

    public MainPresenter(){

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
