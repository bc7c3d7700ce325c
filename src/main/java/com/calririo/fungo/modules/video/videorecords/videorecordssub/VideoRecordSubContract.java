/*
 * Groups the three roles of a record page. The view shows loading state, outcome and the fetched
 * list; the model supplies an init signal and the list fetch; the presenter drives both.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.video.VideoReordsSubBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface VideoRecordSubContract {

    interface View {

        /**
         * The presenter passes 3 after the init signal succeeds and 2 on either error.
         */
        void showLoadingIndicator(int state);

        void showSuccessView();

        void showHttpErrorView();

        void showRecordsData(VideoReordsSubBean videoReordsSubBean);

    }

    interface Model {

        Flowable<Integer> getInitData();

        Observable<VideoReordsSubBean> getRecordsData(String type,String password);
    }


    interface Presenter extends BasePresenter {

        void getRecordsData(String type);
    }
}
