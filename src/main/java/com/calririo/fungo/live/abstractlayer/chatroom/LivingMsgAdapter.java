/*
 * Backs the live chat list: addData caps the list at MSG_LIMIT by dropping the oldest entry, and
 * ItemViewHolder binds each row by the message's own viewType. Common chat text is coloured by
 * span ranges computed from sender name and content lengths; other messages show their toString.
 * Colours come from resources into static fields the constructor fills.
 */
package com.calririo.fungo.live.abstractlayer.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.chat.BaseMessage;
import com.calririo.fungo.entity.chat.ILiveChatType;
import com.calririo.fungo.entity.chat.IMsgSubType;
import com.calririo.fungo.entity.chat.IMsgType;
import com.calririo.fungo.entity.chat.MagicTextMessage;
import com.calririo.fungo.entity.chat.Message;
import com.calririo.fungo.ui.base.BaseAdapter;
import com.calririo.fungo.ui.widget.MyClickableSpan;

public class LivingMsgAdapter extends BaseAdapter<BaseMessage> {

    public static final int MSG_LIMIT = 1000;

    private final Context mContext;
    /**
     * These statics are filled by each constructor call and shared by every instance, so a later
     * adapter overwrites them; read before any adapter exists, they hold 0.
     */
    public static int COLOR_F3A64B; // 橙色
    public static int COLOR_90D50A; // 绿色
    public static int COLOR_BLACK_30; // 黑色
    public static int COLOR_FD645F; // 粉色 消息文字内容
    public static int COLOR_BLUE; // 蓝色
    public static int LINE_SPACE; // 行间距 5px
    public static int PX_2; // 小空隙 2px

    public LivingMsgAdapter(Context context) {
        mContext = context;
        COLOR_F3A64B = context.getResources().getColor(R.color.loveshow_f3a64b);
        COLOR_90D50A = context.getResources().getColor(R.color.loveshow_90d50a);
        COLOR_BLACK_30 = context.getResources().getColor(R.color.loveshow_black_50);
        COLOR_FD645F = context.getResources().getColor(R.color.loveshow_text_selected_color);
        COLOR_BLUE = context.getResources().getColor(R.color.loveshow_nim_system_message_blue);
        LINE_SPACE = context.getResources().getDimensionPixelOffset(R.dimen.distance_5px);
        PX_2 = context.getResources().getDimensionPixelOffset(R.dimen.distance_2px);
    }

    @Override
    public void addData(BaseMessage data) {
        // With 1000 entries held, index 0 is removed before the new one is added, so the oldest
        // row drops off.
        if (mData.size() >= MSG_LIMIT) {
            mData.remove(0);
        }
        super.addData(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_chat_message, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = ((ItemViewHolder) holder);
        // The branch comes from the message's own viewType field, not getItemViewType, so every
        // row uses the one ItemViewHolder type.
        int viewType = mData.get(position).viewType;
        itemHolder.setIndex(position, viewType);
    }

    /**
     * Inner class so it can read mData and mContext of the adapter that created it.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMsg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTvMsg=(TextView)itemView.findViewById(R.id.tv_msg);
        }

        public void setIndex(int position, int viewType) {
            // A COMMON viewType must belong to a Message and any other value to a
            // MagicTextMessage, or the cast throws ClassCastException.
            BaseMessage msg = mData.get(position);
            // 0: 普通文字消息
            if (viewType == ILiveChatType.COMMON) {
                Message mChatMessage = (Message) msg;
                setText(mChatMessage);
            } else {
                MagicTextMessage mChatMessage = (MagicTextMessage) msg;
                showMagicText(mChatMessage);
            }
        }

        private void showMagicText(MagicTextMessage mChatMessage) {
            // Magic text rows get the plain toString result with no colouring.
            mTvMsg.setText(mChatMessage.toString());
        }


        private void setText(Message msg) {
            // Cleared first, so a recycled row keeps no text from its previous binding when
            // anything is empty (early return) or the messageType is not handled below.
            mTvMsg.setText(null);
            // Checks run left to right, so a null msg returns before toString or its fields are
            // touched.
            if (msg == null || TextUtils.isEmpty(msg.toString()) || TextUtils.isEmpty(msg.content) || TextUtils.isEmpty
                    (msg.name)) {
                return;
            }

            // Reset so a recycled row drops link handling a previous system message installed; it
            // is set again below only when links are found.
            mTvMsg.setMovementMethod(null);
            if (msg.messageType == IMsgType.SYSTEM) {
                // System text is parsed as HTML and the blue span runs from name length plus one
                // to the end; with a 3-character name it begins at index 4.
                Spanned spannedHtml = Html.fromHtml(msg.toString());
                SpannableString clickableHtmlBuilder = new SpannableString(spannedHtml);
                clickableHtmlBuilder.setSpan(new ForegroundColorSpan(COLOR_BLUE), msg.name.length() + 1,
                        clickableHtmlBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Each URLSpan found gets a MyClickableSpan over the same range, built with its
                // URL and a flag true only when auth_clickable is 0.
                URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
                for (URLSpan span : urls) {
                    setLinkClickable(clickableHtmlBuilder, span, msg.auth_clickable == 0);
                }

                mTvMsg.setText(clickableHtmlBuilder);
                if (urls != null && urls.length > 0) {
                    // LinkMovementMethod lets taps reach the clickable spans; rows without links
                    // skip it.
                    mTvMsg.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (msg.messageType == IMsgType.GIFT) {
                // The span ends at name length plus content length plus 2: a 3-character name and
                // 5-character content colour indexes 4 to 9, and the text must reach that end or
                // setSpan throws IndexOutOfBoundsException.
                SpannableString spannableString = new SpannableString(msg.toString());
                spannableString.setSpan(new ForegroundColorSpan(COLOR_FD645F), msg.name.length() + 1,
                        msg.name.length() + msg.content.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvMsg.setText(spannableString);
            } else if (msg.messageType == IMsgType.COMMON) {
                SpannableString spannableString = new SpannableString(msg.toString());
                // subType 3 or 4 is blue, and every other subType is white. Any messageType other
                // than 0, 1 or 2 leaves the row empty.
                if (msg.subType == IMsgSubType.NOTIFY || msg.subType == IMsgSubType.RED_PACKET) {
                    // Same range as the gift branch; only the colour depends on subType.
                    spannableString.setSpan(new ForegroundColorSpan(COLOR_BLUE), msg.name.length() + 1, msg.name
                            .length() + msg.content.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), msg.name.length() + 1, msg.name
                            .length() + msg.content.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                mTvMsg.setText(spannableString);
            }
        }

        /**
         * Reads the existing span's start, end and flags so the replacement lands exactly where
         * the link was.
         */
        private void setLinkClickable(SpannableString clickableHtmlBuilder, URLSpan urlSpan, boolean clickable) {
            int start = clickableHtmlBuilder.getSpanStart(urlSpan);
            int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
            int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
            MyClickableSpan clickableSpan = new MyClickableSpan(mContext, urlSpan.getURL(), clickable);
            clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        }

        private SpannableString getClickableHtml(Message msg) {
            Spanned spannedHtml = Html.fromHtml(msg.toString());
            SpannableString clickableHtmlBuilder = new SpannableString(spannedHtml);
            return clickableHtmlBuilder;
        }
    }
}
