/*
 * Lists replayed live sessions (VideoPass ListBean entries) in a RecyclerView, one card per entry,
 * using the live-card layout. Each bind writes the host nickname, avatar and title from the entry
 * and puts a constant status label in the status view, so every card is marked the same way
 * whatever the entry holds. Taps on a card's root layout go to an optional OnItemClickLitener
 * registered with setOnItemClickLitener, which receives the background image view and the bound
 * position.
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
import com.calririo.fungo.entity.video.VideoPass;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PassVideoAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    List<VideoPass.DataBean.ListBean> mDatas;
    Context mContext;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public PassVideoAdapter(Context context, List<VideoPass.DataBean.ListBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so an adapter built before data arrives shows nothing.
        return mDatas != null ? mDatas.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        {
            // The holder caches all six child views once here, so binding only sets content and
            // does not search the view tree.
            View view = mInflater.inflate(
                    R.layout.item_videoindex_live_sub, viewGroup,
                    false);
            AutoUtils.autoSize(view);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_anchor_nickname);
            viewHolder.mImg = (SimpleDraweeView) view.findViewById(R.id.img_bg);
            viewHolder.img_avatar = (SimpleDraweeView) view.findViewById(R.id.img_avatar);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.tv_live_status = (TextView) view.findViewById(R.id.tv_live_status);
            viewHolder.root=(LinearLayout)view.findViewById(R.id.root);
            return viewHolder;

        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,final int position) {

        // The entry is fetched by adapter position, so the position must be inside mDatas when
        // binding runs.
        VideoPass.DataBean.ListBean livesBean=mDatas.get(position);
        ((ViewHolder)viewHolder).textView.setText(livesBean.nickname);
        ((ViewHolder)viewHolder).img_avatar.setImageURI(livesBean.headUrl);
        ((ViewHolder)viewHolder).title.setText(livesBean.title);
        ((ViewHolder)viewHolder).tv_live_status.setText("回放");

        // The handler goes on the root layout only when a listener exists at bind time, and it
        // keeps the position from this bind.
        if (mOnItemClickLitener != null) {

            ((ViewHolder)viewHolder).root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        mOnItemClickLitener.onItemClick(((ViewHolder)viewHolder).mImg, position);

                }
            });


        }
    }

    /**
     * Holds the views found in onCreateViewHolder. The adapter sets the package-private fields
     * directly instead of passing them through the constructor.
     */
    public static  class  ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout root;
        TextView textView;
        TextView title;
        TextView tv_live_status;
        SimpleDraweeView mImg;
        SimpleDraweeView img_avatar;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
