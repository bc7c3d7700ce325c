/*
 * Abstract RecyclerView view holder that only passes its item view upward.
 */
package com.calririo.fungo.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
