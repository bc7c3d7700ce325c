/*
 * Activity that hosts one fragment chosen by class name from the intent's "clazz" extra, both when
 * created and on each new intent. Options come from the "args" bundle, which is also handed to
 * pushFragment together with container R.id.container.
 */
package com.calririo.fungo.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calririo.fungo.R;

public class SubActivity extends BaseActivity implements BaseActivity.IActivityIntentHandler {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_layout);
        getWindow().setBackgroundDrawable(null);
        handleIntent(getIntent());
        setUnderSubActivity(true);
    }

    protected void onDestroy() {
        super.onDestroy();
        setUnderSubActivity(false);
    }

    public static boolean isUnderSubActivity() {
        return false;
    }

    public static void setUnderSubActivity(boolean under) {
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        // Stores the latest intent so later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        try {
            String clazzName = intent.getStringExtra("clazz");
            if(clazzName != null) {
                // Needs the fully qualified class name; an unknown name is caught below and leaves
                // the screen unchanged.
                Class<?> clazz = Class.forName(clazzName);
                Bundle bundle = intent.getBundleExtra("args");
                String title = null;
                boolean cache = false;
                boolean anim = false;
                // Without args there is no title, and cache and anim default to false.
                if(bundle != null) {
                    title = bundle.getString("title");
                    cache = bundle.getBoolean("cache");
                    anim = bundle.getBoolean("anim");
                }

                if(!TextUtils.isEmpty(title)) {
                    setNavigationTitle(title);
                }

                // 仅当已有fragment时才使用切换动画
                if(!anim || getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                    // Reached when anim is false or the container has no fragment yet, so the
                    // first fragment is pushed without animation even when anim is true.
                    pushFragment(clazz, bundle, R.id.container, cache, false);
                } else {
                    pushFragment(clazz, bundle, R.id.container, cache, true);
                }
            }

        } catch (ClassNotFoundException ex) {
        }

    }
}
