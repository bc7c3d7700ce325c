/*
 * Calls both of the app's HTTP paths against the per-test server and checks what comes back.
 * FungoRequest returns an Rx observable. It is read with blockingFirst for a success and with a
 * TestObserver for an error, whose RequestError must carry the server's errno. ZdOkHttpUtils
 * reports through a JsonCallBack; Body bridges that callback to the test thread with a latch and
 * hands the raw body text to Gson. The test expects requests to reach the local server even though
 * the URLs name other hosts.
 */
package com.calririo.fungo;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.alternatenet.JsonCallBack;
import com.calririo.fungo.data.alternatenet.ZdOkHttpUtils;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.LoginInfo;
import com.calririo.fungo.entity.video.LivePreview;
import com.calririo.fungo.entity.video.VideoReordsSubBean;
import com.calririo.fungo.util.EncriptUtils;
import com.calririo.fungo.util.MapUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's two HTTP routes (FungoRequest, ZdOkHttpUtils) against the stand-in server, which
 * fungo.server points every request at.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest extends ServerTestBase {

    @Test
    public void loginGivesLoginInfoOrFailsWithTheServersErrno() {
        FungoRequest request = ComponentHolder.getAppComponent().getFungoRequest();

        // The password is MD5-hashed before sending, as the app's login does; blockingFirst waits
        // for the first emitted LoginInfo.
        LoginInfo info = request.getRequest("login", MapUtils.getDataParams("username", "anchor",
                "password", EncriptUtils.MD5("anchor123")), LoginInfo.class, true).blockingFirst();
        assertEquals(10001, info.uid);
        assertEquals("fungo10001", info.netid);
        assertEquals("nt-10001", info.nettoken);
        // The server gives this user a balance of 500, which the parsed LoginInfo must carry.
        assertEquals(500, info.balance);
        assertFalse(info.token.isEmpty());

        // test() subscribes without blocking, so the wait on the next line is what gives the
        // failing request up to 5 s to end.
        TestObserver<LoginInfo> wrong = request.getRequest("login", MapUtils.getDataParams("username", "anchor",
                "password", EncriptUtils.MD5("anchor124")), LoginInfo.class, true).test();
        wrong.awaitTerminalEvent(5, TimeUnit.SECONDS);
        wrong.assertError(RequestError.class);
        // getState on the RequestError must equal the server's WRONG_PASSWORD errno.
        assertEquals(StandInServer.WRONG_PASSWORD, ((RequestError) wrong.errors().get(0)).getState());
    }

    @Test
    public void threeFormsReachTheServerWithTheirParameters() throws Exception {
        HashMap<String, String> query = new HashMap<>();
        query.put("tv_id", "33354");
        // The program body is a bare JSON array, so it is wrapped as the value of data for Gson to
        // fill LivePreview.data; Gson accepts the unquoted key.
        LivePreview programs = new Gson().fromJson("{ data :" + get(query) + "}", LivePreview.class);
        assertEquals("Night fishing", programs.data.get(0).epg_title);

        HashMap<String, String> form = new HashMap<>();
        form.put("minseq", "3003");
        form.put("category", "diaoji");
        // With minseq 3003, the form POST must yield one item, id 3004.
        VideoReordsSubBean formList = new Gson().fromJson(post(form, null), VideoReordsSubBean.class);
        assertEquals(1, formList.data.list.size());
        assertEquals(3004, formList.data.list.get(0).id);

        HashMap<String, Object> json = new HashMap<>();
        json.put("minseq", "0");
        json.put("category", "diaoji");
        // With minseq 0 sent as JSON, the same endpoint must yield two items.
        VideoReordsSubBean jsonList = new Gson().fromJson(post(null, json), VideoReordsSubBean.class);
        assertEquals(2, jsonList.data.list.size());
        assertEquals("diaoji", jsonList.data.list.get(1).category);
    }

    private static String get(HashMap<String, String> params) throws Exception {
        Body body = new Body();
        ZdOkHttpUtils.getInstance().normalGet("http://nowtv.tvesou.com/tv/program.php", params,
                RuntimeEnvironment.getApplication(), body);
        // Blocks until the callback fires, so get returns the body text, or null on failure.
        return body.await();
    }

    /** A form POST when form is given, else a JSON POST. */
    private static String post(HashMap<String, String> form, HashMap<String, Object> json) throws Exception {
        Body body = new Body();
        // A form map picks the form POST; when it is null, the JSON map is sent instead.
        if (form != null) {
            ZdOkHttpUtils.getInstance().normalPost("http://203.0.113.10:8080/video/vod/list", form,
                    RuntimeEnvironment.getApplication(), body);
        } else {
            ZdOkHttpUtils.getInstance().jsonPost("http://203.0.113.10:8080/video/vod/list", json,
                    RuntimeEnvironment.getApplication(), body);
        }
        return body.await();
    }

    /**
     * A single-use callback: the latch starts at 1, so one response releases await, and a second
     * callback changes mText without waking anyone.
     */
    private static class Body implements JsonCallBack {
        private final CountDownLatch mDone = new CountDownLatch(1);
        private String mText;

        @Override
        public void onJSONResponse(boolean isSuccess, Response response, Throwable e) {
            try {
                // A failed request or an unreadable body both leave mText null rather than
                // throwing on the callback's thread.
                mText = isSuccess ? response.body().string() : null;
            } catch (Exception ignored) {
                mText = null;
            }
            // Counting down after mText is set makes that value visible to the thread returning
            // from await.
            mDone.countDown();
        }

        String await() throws InterruptedException {
            // A missing callback fails the test after 5 s instead of hanging it.
            assertTrue(mDone.await(5, TimeUnit.SECONDS));
            return mText;
        }
    }
}
