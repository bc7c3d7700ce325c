/*
 * Me screen contract: Model supplies a Flowable of integers, and View shows a loading state,
 * success or network error.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.data.http.base.BasePresenter;

import io.reactivex.Flowable;

public interface MeContract {

    interface View {
        void showLoadingIndicator(int state);

        void showSuccessView();

        void showHttpErrorView();
    }

    interface Model {
        Flowable<Integer> getInitData();
    }

    interface Presenter extends BasePresenter {
    }
}
