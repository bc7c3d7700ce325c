/*
 * Groups the model, view and presenter interfaces of the comments screen: the presenter pulls
 * Flowables or Observables from the model and pushes loading states and results to the view.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.Comments;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface CommentContract {
    interface Model {
        Flowable<Integer> getInitData();

        Observable<Comments> getComments(String user, String password);
    }

    interface View {
        void showLoadingIndicator(int state);

        void showSuccessView();

        void showHttpErrorView();

        void showComments(Comments comments);
    }

    interface Presenter extends BasePresenter {
        void getComments();
    }
}
