package com.calririo.fungo.data.http.retrofit;

import com.calririo.fungo.data.http.api.FungoApi;
import com.calririo.fungo.data.http.base.BaseEntity;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.params.BaseRequestInfo;
import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Posts a request envelope to URL_ROOT + path and unwraps the answer. errno 0 emits data parsed
 * into the given class; another errno fails with RequestError(errno, desc). Transport and parse
 * errors pass through as they are. Nothing is scheduled here; callers choose the threads.
 */
public class FungoRequest {
    private final FungoApi mApi;

    public FungoRequest(FungoApi api) {
        mApi = api;
    }

    /**
     * Every caller passes true for flag; the code gives it no other meaning, so it changes nothing.
     */
    public <T> Observable<T> getRequest(String path, Map<String, Object> data, final Class<T> cls, boolean flag) {
        return mApi.request(path, new BaseRequestInfo(data))
                .flatMap(new Function<BaseEntity, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseEntity entity) throws Exception {
                        if (entity.errno != 0) {
                            return Observable.error(new RequestError(entity.errno, entity.desc));
                        }
                        // Missing data parses to null, which just() rejects with an error.
                        return Observable.just(new Gson().fromJson(entity.data, cls));
                    }
                });
    }
}
