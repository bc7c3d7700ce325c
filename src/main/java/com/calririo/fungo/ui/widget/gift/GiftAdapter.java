/*
 * Binds one page's slice of gifts into grid cells for GiftPagerAdapter. The selection is kept as a
 * position in the full gift list, not in the page. Each bind turns the local position into that
 * global position to decide the cell's selected state. A click reports the global position back to
 * the pager adapter, which refreshes the old and new cells. An entry whose gid is -1 is drawn as a
 * fixed red-packet tile instead of a priced gift.
 */
package com.calririo.fungo.ui.widget.gift;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.util.ImageUtils;
import com.calririo.fungo.util.StringUtils;

public class GiftAdapter extends BaseRecyclerAdapter<Gift, GiftAdapter.GiftViewHolder> {

    public static final String TAG = "GiftAdapter";
    private GiftPagerAdapter mGiftPagerAdapter;
    /**
     * Page number of this adapter's slice, used to turn local positions into positions in the full
     * list.
     */
    private int mIndex;
    private boolean mLightTheme;
    private Context mContext;

    public GiftAdapter(Context context, GiftPagerAdapter pagerAdapter, int index, boolean lightTheme) {
        super(context);
        mContext = context;
        mGiftPagerAdapter = pagerAdapter;
        mIndex = index;
        mLightTheme = lightTheme;
    }

    @Override
    public GiftViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder");
        // The theme is fixed for the adapter's lifetime, so the text color is resolved once per
        // view holder and passed into it.
        int colorId = mLightTheme == true ? R.color.font_normal_color : R.color.font_white;
        int textColor = mContext.getResources().getColor(colorId);
        return new GiftViewHolder(mLayoutInflater.inflate(R.layout.item_living_room_gift, null), textColor);
    }

    @Override
    protected void bindItemData(GiftViewHolder holder, final Gift gift, final int position) {
        if (gift != null) {
            // Global position is page times ONE_PAGE_LIMIT plus local position: page 1, cell 3
            // gives 1 * 8 + 3 = 11.
            if (mGiftPagerAdapter.getSelectPos() == mIndex * GiftPagerAdapter.ONE_PAGE_LIMIT + position) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
            // gid -1 marks the red-packet entry that SendGiftPopWindow.initData inserts. It gets a
            // drawable icon, a fixed label and no tag.
            if (gift.gid == -1) {
                holder.ivGift.setImageResource(R.drawable.loveshow_gift_redpacket);
                holder.tvCharge.setText("红包");
                holder.tvTag.setVisibility(View.GONE);
            } else {
                // A gift without an image URL shows the loading drawable instead of fetching.
                if (StringUtils.isEmpty(gift.img)) {
                    holder.ivGift.setImageResource(R.drawable.loveshow_bg_gift_loading);
                } else {
                    ImageUtils.displayImage(holder.ivGift, gift.img);
                }
                holder.tvCharge.setText(String.valueOf(gift.price));
                if (TextUtils.isEmpty(gift.tag)) {
                    holder.tvTag.setVisibility(View.GONE);
                } else {
                    holder.tvTag.setVisibility(View.VISIBLE);
                    holder.tvTag.setText(gift.tag);
                }
            }
            // The listener is set again on every bind because holders are recycled. The position
            // it uses is the one captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentSelectPos = mIndex * GiftPagerAdapter.ONE_PAGE_LIMIT + position;
                    mGiftPagerAdapter.setSelectPos(currentSelectPos);
                }
            });
        }
    }

    /**
     * Caches the icon, price and tag views of one cell, and applies the theme text color to the
     * price once at creation.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivGift;
        TextView tvCharge;
        TextView tvTag;

        public GiftViewHolder(View itemView, int textColor) {
            super(itemView);
            ivGift = (SimpleDraweeView) itemView.findViewById(R.id.sdv_gift_icon);
            tvCharge = (TextView) itemView.findViewById(R.id.tv_charge);
            tvCharge.setTextColor(textColor);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
