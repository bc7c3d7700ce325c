/*
 * Holds the item list and routes RecyclerView's create and bind calls to two abstract methods,
 * handing each bind the item at its position. The list starts empty, so getItemCount is zero until
 * setDataList is called; a subclass only inflates with mLayoutInflater and binds one item at a
 * time.
 */
package com.calririo.fungo.ui.widget.gift;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses make the holders and bind one item each.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected LayoutInflater mLayoutInflater;
    private List<T> mDataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list given (not a copy).
     */
    public void setDataList(List<T> dataList) {
        // dataList must not be null, because getItemCount calls size() on it.
        mDataList = dataList;
        // Redraws every row; there are no finer-grained notifications.
        notifyDataSetChanged();
    }

    public abstract VH onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemData(VH holder, T item, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemData(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
