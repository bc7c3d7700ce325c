/*
 * Base fragment with a top navigation bar and pull-to-refresh frame whose container holds a
 * LoadingPager rather than the content view itself. The anonymous LoadingPager subclass forwards
 * its initData and initSuccessView calls to this fragment's initData and setContentView, so the
 * pager decides when content is loaded and built, and refreshUIByState passes a state value on to
 * it. The header setters, some declared by TopNavigationListener, write to views found in
 * initHeaderView, and the guarded ones do nothing when no header was set up.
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
import com.calririo.fungo.ui.listener.TopNavigationListener;
import com.calririo.fungo.ui.widget.LoadingPager;
import com.calririo.fungo.util.ToolsUtils;

public abstract class NavBaseFragment extends BaseFragment
        implements TopNavigationListener, SwipeRefreshLayout.OnRefreshListener {

    protected TextView mTvTitle, mTvSubtitle, mTvRight;
    protected ImageView mIvRight;
    protected ImageButton mBtnLeft;
    protected View mHeaderView;
    /**
     * Private; subclasses reach it only through hideRefreshCircle.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in onCreateView; refreshUIByState called before then throws NullPointerException.
     */
    private LoadingPager mLoadingPager;

    protected abstract boolean showHeardView();

    protected abstract View setContentView();

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = View.inflate(mBaseActivity, R.layout.fragment_nav_base, null);
        FrameLayout containerView = (FrameLayout)
                rootView.findViewById(R.id.fl_nav_base_container);

        // Uses the activity cached in onCreate; content creation and data loading wait until the
        // pager calls these two hooks and are not done here.
        mLoadingPager = new LoadingPager(mBaseActivity) {
            @Override
            public void initData() {
                NavBaseFragment.this.initData();
            }

            @Override
            public View initSuccessView() {
                return NavBaseFragment.this.setContentView();
            }
        };

        containerView.addView(mLoadingPager);

        if (showHeardView()) {
            initHeaderView(rootView);
        }
        initBaseView(rootView);
        // initView receives the pager rather than the content view, since this method does not
        // build the content view itself.
        initView(mLoadingPager);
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
        // Disabling the layout stops the pull gesture; when enabled, this fragment is the
        // listener, so its onRefresh override gets the pull.
        if (!showRefreshView()) {
            mSwipeRefreshLayout.setSelected(false);
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Empty default for fragments that keep refresh off; a subclass that turns it on overrides
     * this and ends the spinner with hideRefreshCircle.
     */
    @Override
    public void onRefresh() {
    }

    public void hideRefreshCircle() {
        // Nothing happens before onCreateView or when the indicator is not spinning.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void refreshUIByState(int state) {
        // The meaning of each state value is defined by LoadingPager.
        mLoadingPager.refreshUIByState(state);
    }

    private void initHeaderView(View rootView) {
        // rootView was inflated with a null parent, so this check normally finds nothing to
        // remove.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        mHeaderView = rootView.findViewById(R.id.header_nav);
        mHeaderView.setVisibility(View.VISIBLE);
        if (mHeaderView != null) {
            mHeaderView.setClickable(true);

            // Back press hides the keyboard before handing off to the activity, so the keyboard
            // does not linger over the previous screen.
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
        // The header may be null here when showHeardView returned false.
        ToolsUtils.setHeaderBar(mHeaderView, getBaseActivity());
    }

    @Override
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
            // Drawables are drawn with the bounds they already carry; set bounds before passing
            // them in.
            mTvTitle.setCompoundDrawables(left, top, right, bottom);
        }
    }

    /**
     * 传入true表示显示头部导航栏，传入false表示隐藏头部导航栏
     *
     * @param isShow
     */
    @Override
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
    @Override
    public void setRightButton(int resId, View.OnClickListener listener) {
        if (mTvRight != null && resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            // Sizes the icon to its minimum dimensions, e.g. (0, 0, 32, 32) for a 32-pixel icon,
            // and places it right of the text; resId 0 is ignored.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRight.setCompoundDrawables(null, null, drawable, null);
            mTvRight.setOnClickListener(listener);
        }
    }

    public void setRightText(String rightText) {
        // Also makes the right view visible, which setRightButton and setRightTextView do not.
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
        // These button toggles have no header check and need initHeaderView to have run.
        mBtnLeft.setVisibility(View.VISIBLE);
    }

    public void hideLeftButton() {
        mBtnLeft.setVisibility(View.GONE);
    }

    @Override
    public void showRightButton() {
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRightButton() {
        mTvRight.setVisibility(View.GONE);
    }
}
