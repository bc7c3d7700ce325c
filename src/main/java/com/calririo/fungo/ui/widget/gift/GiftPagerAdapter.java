/*
 * Splits a flat gift list into pages of ONE_PAGE_LIMIT items and serves each page to a ViewPager
 * as a prebuilt four-column RecyclerView grid with its own GiftAdapter. It holds a single
 * selection as an index into the flat list. Selection changes refresh the affected cells on their
 * pages and are reported through OnSelectedChangeCallback. setDataList must run before the pager
 * shows pages or a selection is changed, because it builds the page views that both rely on. The
 * callback must also be set before the selection changes.
 */
package com.calririo.fungo.ui.widget.gift;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.util.DividerUtils;
import com.calririo.fungo.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {

    /**
     * Static and overwritten by every constructor with the same dimension resource, so all
     * instances share it.
     */
    public static int PX_360;
    public static final int ONE_PAGE_LIMIT = 8;
    private OnSelectedChangeCallback mOnSelectedChangeCallback;
    private List<RecyclerView> mViewList = new ArrayList<>();
    private List<Gift> mDataList = new ArrayList<>();
    private boolean mLightTheme;
    private boolean isSequenceMode = false;
    private int mSelectPos = 0;
    private Context mContext;

    public void setOnSelectedChangeCallback(OnSelectedChangeCallback onSelectedChangeCallback) {
        mOnSelectedChangeCallback = onSelectedChangeCallback;
    }

    public GiftPagerAdapter(Context context) {
        this(context, false);
    }

    public GiftPagerAdapter(Context context, boolean lightTheme) {
        mContext = context;
        mLightTheme = lightTheme;
        PX_360 = mContext.getResources().getDimensionPixelOffset(R.dimen.distance_360px);
    }

    /**
     * Copies the list, then rebuilds one RecyclerView per page. For 17 gifts that gives 3 pages
     * with slices [0,8), [8,16) and [16,17). Each slice is a subList view into mDataList, so the
     * page adapters read the shared list rather than copies.
     */
    public void setDataList(List<Gift> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mViewList.clear();
        Logger.i(dataList.size());
        Logger.i(getCount());
        for (int i = 0; i < getCount(); i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // A light theme uses 2px grid dividers and a dark one 0px, both drawn with the same
            // color.
            int dividerSize = mLightTheme == true ? R.dimen.distance_2px : R.dimen.distance_0px;
            recyclerView.addItemDecoration(new DividerGridItemDecoration(DividerUtils.getDrawableByDimen(dividerSize, dividerSize, ContextCompat.getColor(mContext, R.color.color_cccccc))));
            GiftAdapter adapter = new GiftAdapter(mContext, this, i, mLightTheme);
            adapter.setDataList(mDataList.subList(i * ONE_PAGE_LIMIT, findEnd(i)));
            recyclerView.setAdapter(adapter);
            mViewList.add(recyclerView);
        }
    }

    public boolean isSequenceMode() {
        return isSequenceMode;
    }

    public void setSequenceMode(boolean sequenceMode) {
        isSequenceMode = sequenceMode;
    }

    /**
     * Nothing happens when pos equals the current selection. Otherwise, going from 3 to 10
     * refreshes item 3 on page 0 and item 2 on page 1, so each cell rebinds its selected state.
     * The callback is then invoked without a null check, so it has to be set first.
     */
    public void setSelectPos(int pos) {
        if (mSelectPos != pos) {
            RecyclerView recyclerViewLast = mViewList.get(getPageIndex(mSelectPos));
            RecyclerView recyclerViewNow = mViewList.get(getPageIndex(pos));
            RecyclerView.Adapter adapterLast = recyclerViewLast.getAdapter();
            RecyclerView.Adapter adapterNow = recyclerViewNow.getAdapter();
            adapterLast.notifyItemChanged(mSelectPos % ONE_PAGE_LIMIT);
            adapterNow.notifyItemChanged(pos % ONE_PAGE_LIMIT);
            mSelectPos = pos;
            mOnSelectedChangeCallback.onChange(pos);
        }
    }

    public void setClickRedPacket() {
        if (mOnSelectedChangeCallback != null) {
            mOnSelectedChangeCallback.onRedPacket();
        }
    }

    private int getPageIndex(int pos) {
        return pos / ONE_PAGE_LIMIT;
    }

    public int getSelectPos() {
        return mSelectPos;
    }

    /**
     * Returns null when the selection is outside the list, for example when the list is empty.
     */
    public Gift getSelectGift() {
        int selectPos = getSelectPos();
        if (selectPos >= 0 && selectPos < mDataList.size()) {
            return mDataList.get(selectPos);
        }
        return null;
    }

    /**
     * Linear scan that returns the first gift with a matching id, or null if there is none.
     */
    public Gift getGiftById(long gid) {
        for (Gift gift : mDataList) {
            if (gift.gid == gid) {
                return gift;
            }
        }
        return null;
    }

    /**
     * Rebinds every page's grid, for example after gift fields change in place.
     */
    public void notifyDataRefresh() {
        for (RecyclerView view : mViewList) {
            view.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Every page but the last ends at the next multiple of ONE_PAGE_LIMIT, and the last ends at
     * the list size. For 17 items, page 1 ends at 16 and page 2 ends at 17.
     */
    private int findEnd(int i) {
        int end;
        if (i == getCount() - 1) {
            end = mDataList.size();
        } else {
            end = (i + 1) * ONE_PAGE_LIMIT;
        }
        return end;
    }

    /**
     * Ceiling division of the item count by ONE_PAGE_LIMIT: 16 items give 2 pages, 17 give 3 and 0
     * give 0.
     */
    @Override
    public int getCount() {
        if (mDataList.size() % ONE_PAGE_LIMIT == 0) {
            return mDataList.size() / ONE_PAGE_LIMIT;
        }
        return mDataList.size() / ONE_PAGE_LIMIT + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are built up front in setDataList, so this only attaches the page view and returns
     * that view as its key, which isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. mViewList keeps it, so the same RecyclerView is reattached
        // later.
        container.removeView(mViewList.get(position));
    }

    public interface OnSelectedChangeCallback {
        void onChange(int pos);

        void onRedPacket();
    }
}
