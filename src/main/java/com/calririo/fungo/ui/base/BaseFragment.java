/*
 * Base fragment that writes a debug log line for each lifecycle callback it overrides, tagged by
 * getName, and keeps the hosting activity cast to BaseActivity in mBaseActivity. Subclasses use
 * that cached activity, the keyboard-hiding helper and the typed view lookup, and every override
 * calls through to the Fragment superclass.
 */
package com.calririo.fungo.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.calririo.fungo.util.Logger;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreate and lazily by getBaseActivity; the cast throws ClassCastException if the
     * host activity is not a BaseActivity.
     */
    protected BaseActivity mBaseActivity;

    /**
     * Log tag that combines the identity hash with the simple class name, e.g. ">>>> HashCode
     * 1234, Name HomeFragment", so two instances of one fragment class can be told apart.
     */
    public String getName() {
        return String.format(">>>> HashCode %d, Name %s", hashCode(), getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d(getName(), "onCreate");
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(getName(), "onCreateView");
        // Fragment's default returns null, so a subclass that shows a layout must override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d(getName(), "onViewCreated");
    }

    protected BaseActivity getBaseActivity() {
        // Refills the cache when it is read before onCreate ran, or when getActivity was null at
        // that time.
        if (mBaseActivity == null) {
            mBaseActivity = (BaseActivity) getActivity();
        }
        return mBaseActivity;
    }

    @Override
    public void onResume() {
        Logger.d(getName(), "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.d(getName(), "onStart");
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.d(getName(), " UserVisibleHint: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.d(getName(), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(getName(), "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        Logger.d(getName(), "onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        Logger.d(getName(), "onPause");
        super.onPause();
    }

    @Override
    public void onDetach() {
        Logger.d(getName(), "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        Logger.d(getName(), "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.d(getName(), "onDestroy");
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyBoard() {
        final InputMethodManager inputMethodManager = (InputMethodManager)
                getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the focused view's window token, so nothing is done when no
        // view has focus; flag 0 asks for no extra hide options.
        if (inputMethodManager.isActive() && getBaseActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getBaseActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 按控件id查找控件
     */
    protected <T extends View> T findView(int resid) {
        // Unchecked cast to the caller's type; getView is null before onCreateView returns and
        // after onDestroyView, so call this only while the view exists.
        return (T) getView().findViewById(resid);
    }
}
