package com.calririo.fungo.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.calririo.fungo.R;

/**
 * Shows one of four views by state: 0 loading, 1 empty, 2 error, 3 content. The content view is
 * built in the constructor; initData runs once the constructor has returned, from the message
 * queue.
 */
public abstract class LoadingPager extends FrameLayout {
    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    private final View mSuccessView;

    public LoadingPager(Context context) {
        super(context);
        inflate(context, R.layout.layout_loading_pager, this);
        mLoadingView = findViewById(R.id.pager_loading);
        mEmptyView = findViewById(R.id.pager_empty);
        mErrorView = findViewById(R.id.pager_error);
        mSuccessView = initSuccessView();
        addView(mSuccessView);

        refreshUIByState(0);
        post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    public abstract void initData();

    public abstract View initSuccessView();

    public void refreshUIByState(int state) {
        mLoadingView.setVisibility(state == 0 ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == 1 ? VISIBLE : GONE);
        mErrorView.setVisibility(state == 2 ? VISIBLE : GONE);
        mSuccessView.setVisibility(state == 3 ? VISIBLE : GONE);
    }
}
