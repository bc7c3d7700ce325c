/*
 * Full-screen host screen that keeps the display awake and places a LiveBeforeFragment into the
 * fl_content container when it is created.
 */
package com.calririo.fungo.live.push.test;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.calririo.fungo.R;
import com.calririo.fungo.live.push.livebefore.LiveBeforeFragment;
import com.calririo.fungo.ui.base.BaseActivity;

public class LiveTestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_live_test);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
    }

    private void initView() {
        LiveBeforeFragment liveBeforeFragment = new LiveBeforeFragment();
        // The fragment is added rather than replaced, so anything already in fl_content stays
        // beneath it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, liveBeforeFragment).commit();
    }
}
