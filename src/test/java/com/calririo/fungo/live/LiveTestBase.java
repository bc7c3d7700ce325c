package com.calririo.fungo.live;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.ServerTestBase;
import com.netease.nimlib.auth.AuthServiceStandIn;
import com.netease.nimlib.sdk.StatusCode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the live room tests share besides ServerTestBase: the chat stand-in signed out, letting
 * requests settle, the chat list's rows and reading a private field.
 */
public abstract class LiveTestBase extends ServerTestBase {

    /** The chat stand-in keeps its sign-in for the process; tests that need the app to sign in clear it. */
    protected static void signOutOfChat() throws Exception {
        Field status = AuthServiceStandIn.class.getDeclaredField("status");
        status.setAccessible(true);
        status.set(null, StatusCode.UNLOGIN);
    }

    /** Lets requests under way finish and their results reach the main thread. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The texts of a chat list's rows, laid out as shown. */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
