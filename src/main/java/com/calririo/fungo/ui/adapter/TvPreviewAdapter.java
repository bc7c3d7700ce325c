/*
 * Binds a list of LivePreview.DataBean rows to RecyclerView rows that show a time range and a
 * title, with an optional click callback. onCreateViewHolder inflates item_tv_preview and stores
 * its two TextViews in the holder, so onBindViewHolder only sets text. The list is kept by
 * reference and never copied, so a caller that changes it must notify the adapter itself.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.video.LivePreview;

import java.util.List;

/**
 * A channel's program list: start and end time, then the program title.
 */
public class TvPreviewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<LivePreview.DataBean> mDatas;

    /**
     * Only rows bound after this call get a click handler; rows already on screen get none until
     * they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public TvPreviewAdapter(Context context, List<LivePreview.DataBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = mInflater.inflate(R.layout.item_tv_preview, viewGroup, false);
        ViewHolderNormal viewHolder = new ViewHolderNormal(view);
        viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_preview_time);
        viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_preview_title);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        // Example: a start of 20:00 and an end of 21:00 show as "20:00 - 21:00".
        LivePreview.DataBean bean = mDatas.get(position);
        ((ViewHolderNormal) viewHolder).tvTime.setText(bean.start_time + " - " + bean.end_time);
        ((ViewHolderNormal) viewHolder).tvTitle.setText(bean.epg_title);

        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's view and the position the row had when it was bound.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    /**
     * The two fields are filled in by onCreateViewHolder, not by this constructor.
     */
    public static class ViewHolderNormal extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvTitle;

        public ViewHolderNormal(View itemView) {
            super(itemView);
        }
    }
}
