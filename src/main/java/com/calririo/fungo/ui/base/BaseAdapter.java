package com.calririo.fungo.ui.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; callers notify after changing the data.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mData = new ArrayList<>();

    public void addData(T data) {
        mData.add(data);
    }

    public void setDataList(List<T> dataList) {
        mData.clear();
        if (dataList != null) {
            mData.addAll(dataList);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
