/*
 * Shows live-stream records as clickable cards, each with a poster, avatar, nickname, title and a
 * status label. onCreateViewHolder inflates the card, gives it a ripple background and caches its
 * child views. onBindViewHolder fills those views from the LiveBean and attaches an optional click
 * listener, set from outside, that reports the poster image and the position.
 */
package com.calririo.fungo.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.RippleDrawable;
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

public class NinePalaceAdapterForLive extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
/**
 * The caller's list is kept by reference. A null list gives zero items.
 */
List<VideoLiveRecord.DataBean.LiveBean> mDatas;
Context mContext;

private LayoutInflater mInflater;

public NinePalaceAdapterForLive(Context context, List<VideoLiveRecord.DataBean.LiveBean> datas) {
    mInflater = LayoutInflater.from(context);
    mDatas = datas;
    mContext = context;
}

@Override
public int getItemCount() {
    // The null check lets the adapter be created before any data has arrived.
    return mDatas != null ? mDatas.size() : 0;
}

@Override
@TargetApi(23)
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View layout = mInflater.inflate(R.layout.item_videoindex_live_sub, viewGroup, false);
    AutoUtils.autoSize(layout);
    // ripple_bg has to resolve to a RippleDrawable, or this cast throws. Each new card fetches the
    // drawable from resources on its own.
    RippleDrawable rippleDrawable = (RippleDrawable) mContext.getResources().getDrawable(R.drawable.ripple_bg);
    // The card is made clickable so that the ripple background shows its pressed state.
    layout.setClickable(true);
    layout.setBackground(rippleDrawable);
    ViewHolder viewHolder = new ViewHolder(layout);

    viewHolder.textView = (TextView) layout.findViewById(R.id.tv_anchor_nickname);
    viewHolder.mImg = (SimpleDraweeView) layout.findViewById(R.id.img_bg);
    viewHolder.img_avatar = (SimpleDraweeView) layout.findViewById(R.id.img_avatar);
    viewHolder.title = (TextView) layout.findViewById(R.id.title);
    viewHolder.tv_live_status = (TextView) layout.findViewById(R.id.tv_live_status);
    viewHolder.root = (LinearLayout) layout.findViewById(R.id.root);
    return viewHolder;
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    // A status that is null or unknown falls through to the else branch below and clears any label
    // left over from a reused row.
    VideoLiveRecord.DataBean.LiveBean liveBean = mDatas.get(position);
    ((ViewHolder) viewHolder).textView.setText(liveBean.nickname);
    ((ViewHolder) viewHolder).mImg.setImageURI(liveBean.posterUrl);
    ((ViewHolder) viewHolder).img_avatar.setImageURI(liveBean.headUrl);
    ((ViewHolder) viewHolder).title.setText(liveBean.title);
    // Maps live, reservation and stop to their labels; any other status value clears the label.
    if ("live".equals(liveBean.liveStatus))
        ((ViewHolder) viewHolder).tv_live_status.setText("直播中");
    else if ("reservation".equals(liveBean.liveStatus))
        ((ViewHolder) viewHolder).tv_live_status.setText("预约");
    else if ("stop".equals(liveBean.liveStatus))
        ((ViewHolder) viewHolder).tv_live_status.setText("回放");
    else
        ((ViewHolder) viewHolder).tv_live_status.setText("");

    // The listener is set on root but reports mImg, the poster image, as the clicked view. It is
    // attached only if a listener exists when the card is bound.
    if (mOnItemClickLitener != null) {
        ((ViewHolder) viewHolder).root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(((ViewHolder) viewHolder).mImg, position);
            }
        });
    }
}

/**
 * Callback for card clicks. It gets the card's poster view and the position captured at bind time.
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);
}

private OnItemClickLitener mOnItemClickLitener;

public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
    this.mOnItemClickLitener = mOnItemClickLitener;
}

/**
 * Holder whose package-visible fields are filled in onCreateViewHolder. Binding reads them back
 * through a cast of the generic holder.
 */
public static class ViewHolder extends RecyclerView.ViewHolder {

    LinearLayout root;
    SimpleDraweeView mImg;
    SimpleDraweeView img_avatar;
    TextView textView;
    TextView title;
    TextView tv_live_status;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
}
