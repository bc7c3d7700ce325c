/*
 * Supplies cards for a list of strings using the item_video layout. Each bind only attaches a
 * click handler when a listener is registered. The strings are not written to any view, so the
 * list sets only the item count and the positions passed to the listener.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VideoTvAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private List<String> mDatas;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public VideoTvAdapter(Context context,  List<String> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

            // Every card uses the same layout, so the type argument is ignored.
            View view = mInflater.inflate(
                    R.layout.item_video, viewGroup,
                    false);
            // AutoUtils.autoSize rescales the inflated card for the screen before it is wrapped in
            // a holder.
            AutoUtils.autoSize(view);
            ViewHolderNormal viewHolder = new ViewHolderNormal(view);


            return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {

        // The handler is attached to the whole item view only if a listener exists at bind time.
        // It reports that view and the position captured at this bind.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static  class  ViewHolderNormal extends RecyclerView.ViewHolder{
        private TextView tv_src;

        public ViewHolderNormal(View itemView) {
            super(itemView);
        }
    }
}
