/*
 * Reserves room and paints grid lines only for items that pass checkShowRange: getItemOffsets adds
 * the drawable's intrinsic width on the right and its height at the bottom, and onDraw fills that
 * space for each visible child.
 */
package com.calririo.fungo.ui.widget.gift;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines right of and below each cell, as wide and high as the drawable's intrinsic size.
 */
public class DividerGridItemDecoration extends BaseItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (checkShowRange(parent.getChildAdapterPosition(view), outRect)) {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!checkShowRange(parent.getChildAdapterPosition(child))) {
                continue;
            }
            int right = child.getRight();
            int bottom = child.getBottom();
            // The bottom bar runs past right by the divider width so it also fills the corner.
            // Example: with left 0, right 100, bottom 50 and a 2 by 2 divider, it spans 0,50 to
            // 102,52.
            mDivider.setBounds(child.getLeft(), bottom, right + mDivider.getIntrinsicWidth(),
                    bottom + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            mDivider.setBounds(right, child.getTop(), right + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }
}
