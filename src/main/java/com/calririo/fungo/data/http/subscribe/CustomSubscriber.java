/*
 * Flowable subscriber base whose onComplete does nothing, so subclasses supply only onNext and
 * onError.
 */
package com.calririo.fungo.data.http.subscribe;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class CustomSubscriber <T>extends ResourceSubscriber<T> {

    @Override
    public void onComplete() {

    }
}
