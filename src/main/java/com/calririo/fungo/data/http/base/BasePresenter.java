/*
 * Presenter contract with paired calls to start and stop its subscriptions.
 */
package com.calririo.fungo.data.http.base;

public interface BasePresenter {
    void subscribe();

    void unSubscribe();
}
