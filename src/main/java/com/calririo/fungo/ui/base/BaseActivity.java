package com.calririo.fungo.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.calririo.fungo.factory.BaseFactory;

/**
 * Base of every activity that hosts a BaseFragment: a modal loading indicator, the screen title
 * and fragment pushing.
 */
public class BaseActivity extends AppCompatActivity {
    private final BaseFactory mFragmentFactory = new BaseFactory();
    private ProgressDialog mLoadingDialog;

    public void showLoadingIndicator(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void hideLoadingIndicator() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setNavigationTitle(String title) {
        setTitle(title);
    }

    /**
     * Shows a new instance of clazz in the container, or with cache the one kept for that class.
     * A fragment pushed over another goes on the back stack, so back returns to the one below.
     */
    public void pushFragment(Class<?> clazz, Bundle args, int containerId, boolean cache, boolean anim) {
        Fragment fragment = (Fragment) mFragmentFactory.getObject(clazz, cache);
        if (!fragment.isAdded()) {
            fragment.setArguments(args);
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (anim) {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        if (manager.findFragmentById(containerId) != null) {
            transaction.addToBackStack(clazz.getName());
        }
        transaction.replace(containerId, fragment).commit();
    }

    public interface IActivityIntentHandler {
        void handleIntent(Intent intent);
    }
}
