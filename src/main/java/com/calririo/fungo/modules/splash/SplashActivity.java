/*
 * Shows the splash layout, then injects and starts its presenter. When entryMainPage is called, it
 * opens MainActivity and closes itself.
 */
package com.calririo.fungo.modules.splash;

import android.content.Intent;
import android.os.Bundle;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.modules.main.MainActivity;
import com.calririo.fungo.ui.base.BaseActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must run before mPresenter is used below; the network part of the graph comes
        // from the app-wide component held by ComponentHolder.
        DaggerSplashComponent.builder()
                .splashProvider(new SplashProvider(this))
                .netComponent(ComponentHolder.getAppComponent())
                .build()
                .inject(this);
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    public void entryMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the splash, so Back from the main screen does not return to it.
        finish();
    }
}
