/*
 * Retrofit POST endpoints that send a BaseRequestInfo as the body and emit the reply as an
 * Observable of BaseEntity.
 */
package com.calririo.fungo.data.http.api;

import com.calririo.fungo.data.http.base.BaseEntity;
import com.calririo.fungo.data.http.params.BaseRequestInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface FungoApi {

    /**
     * Posts to the url given instead of a path under the base URL.
     */
    @POST
    Observable<BaseEntity> requestWithFullUrl(@Url String url, @Body BaseRequestInfo requestInfo);

    /**
     * sourceUrl fills the path placeholder under the base URL.
     */
    @POST("{sourceUrl}")
    Observable<BaseEntity> request(@Path("sourceUrl") String sourceUrl, @Body BaseRequestInfo requestInfo);

}
