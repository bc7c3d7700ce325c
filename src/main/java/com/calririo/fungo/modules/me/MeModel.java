/*
 * Supplies the Me screen's initial data: the single value 1, emitted one second after
 * subscription.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.data.http.retrofit.FungoRequest;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class MeModel implements MeContract.Model {

    private final FungoRequest mRequest;

    public MeModel(FungoRequest request) {
        mRequest = request;
    }

    @Override
    public Flowable<Integer> getInitData() {
        // delay waits on RxJava's computation scheduler by default, regardless of subscribeOn.
        return Flowable.just(1).delay(1000, TimeUnit.MILLISECONDS);
    }
}
