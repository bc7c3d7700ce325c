/*
 * Supplies comment data to the presenter. getInitData emits the single value 1, and getComments
 * parses a fixed JSON string into a Comments object with GsonUtils and emits it once. Both streams
 * add a zero-millisecond delay, which in RxJava moves the emission onto the computation scheduler.
 * Callers therefore still receive the value asynchronously and switch threads with observeOn.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.Comments;
import com.calririo.fungo.util.GsonUtils;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CommentModel implements CommentContract.Model {
    private final FungoRequest mRequest;

    /**
     * The FungoRequest arrives through CommentProvider's model factory, which gets it from
     * NetComponent.
     */
    public CommentModel(FungoRequest request) {
        this.mRequest = request;

    }

    @Override
    public Flowable<Integer> getInitData() {
        // Emits 1 and then completes; the presenter uses the value only as a signal and ignores
        // the number itself.
        return Flowable.just(1).delay(0, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<Comments> getComments(String user, String password) {
        MapUtils.getDataParams("username", user, "password", password);
        // Returns fixed sample data instead of a server response
        String sampleJson = "{    \"data\": {        \"count\": 62,        \"newList\": [            {                \"approveCount\": 2,                \"content\": \"这也叫\",                \"createTime\": 1479897345000,                \"id\": 64,                \"machineCode\": \"0000000000000000000000000000000000000000\",                \"originId\": \"60bff9081e04c058c7406ee488041ee9\",                \"parentComments\": [                    {                        \"content\": \"哦哦哦哦\",                        \"createTime\": 1.479897335E+12,                        \"id\": 63.0,                        \"userId\": \"100000000001\",                        \"userLogo\": \"http://avatar.example/user/0\",                        \"userNickname\": \"小鱼\"                    },                    {                        \"content\": \"你看看你\",                        \"createTime\": 1.479897325E+12,                        \"id\": 62.0,                        \"userId\": \"100000000001\",                        \"userLogo\": \"http://avatar.example/user/0\",                        \"userNickname\": \"小鱼\"                    }                ],                \"parentId\": 63,                \"replyCount\": 1,                \"state\": 1,                \"userId\": \"100000000001\",                \"userIp\": \"203.0.113.7\",                \"userLogo\": \"http://avatar.example/user/0\",                \"userNickname\": \"小鱼\"            },            {                \"approveCount\": 1,                \"content\": \"哦哦哦哦\",                \"createTime\": 1479897335000,                \"id\": 63,                \"machineCode\": \"0000000000000000000000000000000000000000\",                \"originId\": \"60bff9081e04c058c7406ee488041ee9\",                \"parentComments\": [                    {                        \"content\": \"你看看你\",                        \"createTime\": 1.479897325E+12,                        \"id\": 62.0,                        \"userId\": \"100000000001\",                        \"userLogo\": \"http://avatar.example/user/0\",                        \"userNickname\": \"小鱼\"                    }                ],                \"parentId\": 62,                \"replyCount\": 1,                \"state\": 1,                \"userId\": \"100000000001\",                \"userIp\": \"203.0.113.7\",                \"userLogo\": \"http://avatar.example/user/0\",                \"userNickname\": \"小鱼\"            },            {                \"approveCount\": 0,                \"content\": \"你看看你\",                \"createTime\": 1479897325000,                \"id\": 62,                \"machineCode\": \"0000000000000000000000000000000000000000\",                \"originId\": \"60bff9081e04c058c7406ee488041ee9\",                \"parentId\": 0,                \"replyCount\": 1,                \"state\": 1,                \"userId\": \"100000000001\",                \"userIp\": \"203.0.113.7\",                \"userLogo\": \"http://avatar.example/user/0\",                \"userNickname\": \"小鱼\"            }        ]    },    \"error_code\": 1}";
        // The JSON is parsed again on every call, so each subscriber gets a new Comments object.
        // It holds a newList of three comments and no hotList, so the fragment shows only the
        // newest section, behind one divider.
        Comments comments = GsonUtils.fromJson(sampleJson, Comments.class);
        // Observable.just completes after its one value, so the presenter's onComplete runs right
        // after showComments.
        return Observable.just(comments).delay(0, TimeUnit.MILLISECONDS);
    }

}
