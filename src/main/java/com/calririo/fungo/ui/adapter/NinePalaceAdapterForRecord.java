/*
 * Shows a list of recorded-video entries (VodBean) as cards in a RecyclerView, each card showing
 * the entry's title and poster image. The adapter keeps the list it was given and reads from it on
 * every bind. An optional listener, set through setOnItemClickLitener, is told when a card's root
 * layout is tapped and receives the card's image view and the bound position. VideoMainAdapter
 * creates one of these for each records section and places it in a two-column grid.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.entity.video.VideoLiveRecord;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NinePalaceAdapterForRecord
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Holds the caller's own list reference, so later changes to that list show only after the
     * adapter is notified.
     */
    List<VideoLiveRecord.DataBean.VodBean> mDatas;
    Context mContext;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Null until setOnItemClickLitener is called. onBindViewHolder checks it on each bind, so a
     * listener set after cards are bound reaches only cards bound later.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public NinePalaceAdapterForRecord(Context context, List<VideoLiveRecord.DataBean.VodBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards instead of a crash, so the adapter can exist before data
        // arrives.
        return mDatas != null ? mDatas.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        {
            // Every card uses one layout, so the view type argument is ignored.
            View view = mInflater.inflate(
                    R.layout.item_videoindex_record_sub, viewGroup,
                    false);
            // AutoUtils.autoSize rescales the inflated view's dimensions for the screen before the
            // holder caches its child views.
            AutoUtils.autoSize(view);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_anchor_nickname);
            viewHolder.mImg = (SimpleDraweeView) view.findViewById(R.id.img_bg);
            viewHolder.root=(LinearLayout)view.findViewById(R.id.root);
            return viewHolder;

        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,final int position) {

        // The entry title goes into the text view with id tv_anchor_nickname, and posterUrl is
        // loaded by URI into the Fresco image view.
        VideoLiveRecord.DataBean.VodBean vodBean=mDatas.get(position);
        ((ViewHolder)viewHolder).textView.setText(vodBean.title);
        ((ViewHolder)viewHolder).mImg.setImageURI(vodBean.posterUrl);

        if (mOnItemClickLitener != null) {

            ((ViewHolder)viewHolder).root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // The callback gets the poster image view rather than the tapped root,
                        // plus the position captured when this card was bound.
                        mOnItemClickLitener.onItemClick(((ViewHolder)viewHolder).mImg, position);

                }
            });


        }
    }

    public static  class  ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout root;
        TextView textView;
        SimpleDraweeView mImg;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
