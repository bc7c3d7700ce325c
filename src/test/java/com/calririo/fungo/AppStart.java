package com.calririo.fungo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (not a test; run it with `mvn -q -B test -Dtest=AppStart`): the stand-in
 * server on a free port with fungo.server pointing at it, Robolectric's application, the manifest's
 * launcher activity, then every activity that one starts as it finishes, with the main looper running,
 * until a screen stays up; prints the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StringBuilder path = new StringBuilder();
        Activity activity = null;
        long upSince = 0;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (intent != null) {
                activity = launch(intent);
                path.append(path.length() == 0 ? "" : " -> ").append(activity.getClass().getSimpleName());
                upSince = System.currentTimeMillis();
                intent = null;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.isFinishing()) {
                intent = shadowOf(activity).getNextStartedActivity();
            } else if (System.currentTimeMillis() - upSince > 2500) {
                System.out.println("Started: " + path);
                System.out.println("Screen " + activity.getClass().getName() + " shows:");
                print(activity.getWindow().getDecorView());
                return;
            }
        }
        fail("no screen stayed up: " + path);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Prints the shown texts in view order; of a pager only its current page. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                boolean selected = view instanceof Checkable && ((Checkable) view).isChecked();
                System.out.println("  " + text + (selected ? "  (selected)" : ""));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    print(child);
                }
            }
        }
    }
}
