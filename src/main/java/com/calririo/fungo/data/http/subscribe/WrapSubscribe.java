package com.calririo.fungo.data.http.subscribe;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class WrapSubscribe<T> extends ResourceSubscriber<T> {

    /**
     * Errors and completion are ignored, so subclasses need only implement onNext.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
