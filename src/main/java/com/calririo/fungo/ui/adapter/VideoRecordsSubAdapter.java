/*
 * Shows a list of VideoReordsSubBean ListBean entries as record cards, each with the entry's title
 * and poster image, using the same card layout as NinePalaceAdapterForRecord. The list passed to
 * the constructor is read on every bind. Taps on a card go to an optional listener set through
 * setOnItemClickLitener, along with the card's own view and the bound position.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.entity.video.VideoReordsSubBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VideoRecordsSubAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Must not be null, because getItemCount calls size() on it with no check.
     */
    private List<VideoReordsSubBean.DataBean.ListBean> mDatas;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public VideoRecordsSubAdapter(Context context,  List<VideoReordsSubBean.DataBean.ListBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

            // Every card uses one layout whatever the view type. Its text view has id
            // tv_anchor_nickname and receives the entry title.
            View view = mInflater.inflate(
                    R.layout.item_videoindex_record_sub, viewGroup,
                    false);
            AutoUtils.autoSize(view);
            ViewHolderNormal viewHolder = new ViewHolderNormal(view);
            viewHolder.tv_des = (TextView) view.findViewById(R.id.tv_anchor_nickname);
            viewHolder.img_bg = (SimpleDraweeView) view.findViewById(R.id.img_bg);
            return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {

        // The title and poster come from the entry at this position, and posterUrl is loaded by
        // URI into the Fresco view.
        VideoReordsSubBean.DataBean.ListBean listBean=mDatas.get(position);

        ((ViewHolderNormal)viewHolder).tv_des.setText(listBean.title);
        ((ViewHolderNormal)viewHolder).img_bg.setImageURI(listBean.posterUrl);

        // The handler goes on the whole item view and passes that same view, whereas
        // NinePalaceAdapterForRecord passes its poster image.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position reported is the one captured when this holder was last bound.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static  class  ViewHolderNormal extends RecyclerView.ViewHolder{
        private TextView tv_des;
        private SimpleDraweeView img_bg;
        public ViewHolderNormal(View itemView) {
            super(itemView);
        }
    }
}
