/*
 * Observable counterpart with a no-op onComplete, leaving onNext and onError to subclasses.
 */
package com.calririo.fungo.data.http.subscribe;

import io.reactivex.observers.ResourceObserver;

public abstract class WrapResourceObserver<T> extends ResourceObserver<T> {

    @Override
    public void onComplete() {

    }
}
