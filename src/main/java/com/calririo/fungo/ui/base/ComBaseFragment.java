/*
 * Base fragment that wraps a subclass's content in a shared layout with an optional top navigation
 * bar and a pull-to-refresh container. onCreateView inflates fragment_nav_base, puts the view from
 * setContentView into its FrameLayout, sets up the header only when showHeardView is true,
 * configures the refresh layout, then calls initView with the content view and initListener. The
 * title and button setters write to header views found in initHeaderView, and the guarded ones do
 * nothing when no header was set up; initData is not called from this class.
 */
package com.calririo.fungo.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.util.ToolsUtils;

/**
 * 带顶部栏的基类fragment
 */
public abstract class ComBaseFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled only by initHeaderView, so they stay null when showHeardView returns false.
     */
    protected TextView mTvTitle, mTvSubtitle, mTvRight;
    protected ImageView mIvRight;
    protected ImageButton mBtnLeft;
    protected View mHeaderView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    protected abstract boolean showHeardView();

    /**
     * Must return a view with no parent, since adding a view that already has one to the container
     * throws IllegalStateException.
     */
    protected abstract View setContentView();

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity cached in onCreate and no parent; the fragment manager
        // attaches the returned root, so the container argument is not used.
        final View rootView = View.inflate(mBaseActivity, R.layout.fragment_nav_base, null);
        FrameLayout containerView = (FrameLayout) rootView.findViewById(R.id.fl_nav_base_container);

        View contentView = setContentView();
        containerView.addView(contentView);

        if (showHeardView()) {
            initHeaderView(rootView);
        }
        // Runs after the header is set up and before initView, so subclass code in initView and
        // initListener can use hideRefreshCircle and the header setters.
        initBaseView(rootView);
        initView(contentView);
        initListener();
        return rootView;
    }

    /**
     * 设置是否显示下拉刷新,如果需要显示,重写这个方法,并设置返回值为true。
     * 最后实现{@link #onRefresh()}方法
     *
     * @return
     */
    protected boolean showRefreshView() {
        return false;
    }

    protected void initBaseView(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_pull_to_refresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);
        // With refresh off, the swipe gesture is disabled; with it on, this fragment receives the
        // pull through its onRefresh override.
        if (!showRefreshView()) {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setSelected(false);
        } else {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Empty default; a subclass that turns refresh on overrides this and calls hideRefreshCircle
     * when loading ends.
     */
    @Override
    public void onRefresh() {
    }

    public void hideRefreshCircle() {
        // Does nothing before onCreateView has found the layout, or when no refresh is running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initHeaderView(View rootView) {
        // The root was inflated with no parent, so this normally finds none; any parent it does
        // find is detached.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        mHeaderView = rootView.findViewById(R.id.header_nav);
        mHeaderView.setVisibility(View.VISIBLE);
        if (mHeaderView != null) {
            mHeaderView.setClickable(true);

            // The keyboard is hidden before back navigation so it does not stay open over the
            // screen that back reveals.
            mHeaderView.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 点击导航栏左侧返回按钮
                    hideSoftKeyBoard();
                    getActivity().onBackPressed();
                }
            });
            mTvTitle = (TextView) mHeaderView.findViewById(R.id.tv_title);
            mTvSubtitle = (TextView) mHeaderView.findViewById(R.id.tv_subtitle);
            mBtnLeft = (ImageButton) mHeaderView.findViewById(R.id.btn_left);
            mTvRight = (TextView) mHeaderView.findViewById(R.id.tv_right);
            mIvRight = (ImageView) mHeaderView.findViewById(R.id.iv_right);


        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned and passes the header, which is null when
        // showHeardView was false.
        ToolsUtils.setHeaderBar(mHeaderView, getBaseActivity());
    }

    public void setNavigationTitle(String title) {
        if (mHeaderView != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * 设置顶部右侧的图片按钮
     *
     * @param id
     * @param onClickListener
     */
    public void setNavigationIvRight(int id, View.OnClickListener onClickListener) {
        if (mHeaderView != null) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(id);
            mIvRight.setOnClickListener(onClickListener);
        }
    }

    public void setSubTitle(String title) {
        if (mHeaderView != null) {
            mTvSubtitle.setText(title);
        }
    }

    public void setNavigationTitleColor(int color) {
        if (mHeaderView != null) {
            mTvTitle.setTextColor(color);
        }
    }

    /**
     * 设置左右上下图标
     *
     * @param left   左边
     * @param top    上面
     * @param right  右边
     * @param bottom 下面
     */
    public void setNavigationIcon(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (mHeaderView != null) {
            // setCompoundDrawables draws each drawable with the bounds it already has, so callers
            // must set bounds first, as setRightButton does.
            mTvTitle.setCompoundDrawables(left, top, right, bottom);
        }
    }

    /**
     * 传入true表示显示头部导航栏，传入false表示隐藏头部导航栏
     *
     * @param isShow
     */
    public void showNavigation(boolean isShow) {
        if (mHeaderView != null) {
            if (isShow) {
                mHeaderView.setVisibility(View.VISIBLE);
            } else {
                mHeaderView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 顶部右边按钮事件
     *
     * @param resId
     */
    public void setRightButton(int resId, View.OnClickListener listener) {
        if (mTvRight != null && resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            // Bounds use the drawable's minimum size, e.g. a 24x24 icon gets (0, 0, 24, 24); resId
            // 0 is skipped, and the view's visibility is left as it is.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRight.setCompoundDrawables(null, null, drawable, null);
            mTvRight.setOnClickListener(listener);
        }
    }

    public void setRightText(String rightText) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(rightText);
        }
    }

    /**
     * 设置右按钮文字及点击事件
     *
     * @param title    文字
     * @param listener 右按钮点击事件监听器
     */
    public void setRightTextView(String title, View.OnClickListener listener) {
        if (mTvRight != null) {
            mTvRight.setText(title);
            mTvRight.setOnClickListener(listener);
        }
    }

    /**
     * 显示左按钮
     */
    public void showLeftButton() {
        // Unlike the guarded setters, these four methods need the header to be set up, because the
        // button fields are null otherwise.
        mBtnLeft.setVisibility(View.VISIBLE);
    }

    public void hideLeftButton() {
        mBtnLeft.setVisibility(View.GONE);
    }

    public void showRightButton() {
        mTvRight.setVisibility(View.VISIBLE);
    }

    public void hideRightButton() {
        mTvRight.setVisibility(View.GONE);
    }
}
