/*
 * Limits an item decoration to adapter positions inside a list of inclusive ShowRange intervals,
 * and an empty list lets every position through. Both checks run the same test. The Rect variant
 * also zeroes the given rect for a position outside every range, so that item gets no offset.
 */
package com.calririo.fungo.ui.widget.gift;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    protected List<ShowRange> mShowRange = new ArrayList<>();

    public BaseItemDecoration() {
    }

    public List<ShowRange> getShowRange() {
        return mShowRange;
    }

    public void setShowRange(List<ShowRange> showRange) {
        mShowRange = showRange;
    }

    public void setShowRange(ShowRange... showRanges) {
        // Arrays.asList returns a fixed-size list backed by the varargs array, so adding to or
        // removing from the list returned by getShowRange afterwards throws.
        this.mShowRange = Arrays.asList(showRanges);
    }

    public boolean checkShowRange(int itemPos, Rect rect) {
        if (mShowRange.size() == 0) {
            return true;
        }
        for (ShowRange showRange : mShowRange) {
            // Both ends are inclusive: a range with start 2 and end 5 accepts positions 2, 3, 4
            // and 5.
            if (itemPos >= showRange.start && itemPos <= showRange.end) {
                return true;
            }
        }
        rect.set(0, 0, 0, 0);
        return false;
    }

    public boolean checkShowRange(int itemPos) {
        if (mShowRange.size() == 0) {
            return true;
        }
        for (ShowRange showRange : mShowRange) {
            if (itemPos >= showRange.start && itemPos <= showRange.end) {
                return true;
            }
        }
        return false;
    }
}
