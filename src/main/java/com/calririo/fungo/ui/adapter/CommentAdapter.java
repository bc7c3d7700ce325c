/*
 * Shows a comment list in a RecyclerView that mixes two kinds of rows: section titles for hottest
 * and latest, and comment rows. The view type of each row is the id of its CommentBean.
 * onCreateViewHolder inflates a title layout when the id matches one of the two divider constants,
 * and a comment layout for any other id. It caches the child views in the holder, and
 * onBindViewHolder fills them in from the bean. An optional click listener, set from outside, gets
 * the row view and its position.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.CommentBean;
import com.calririo.fungo.ui.widget.NonScrollListView;
import com.calririo.fungo.util.DateUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference. Changes the caller makes to it show up once the
     * adapter is notified.
     */
    private List<CommentBean> mDatas;

    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public int getItemViewType(int position) {
        // Using the bean id as the view type means divider beans carry HOTEST_DIVIDER or
        // LASTEST_DIVIDER as their id. Every other id is a comment row, and the RecyclerView keeps
        // a separate view pool for each distinct id.
        return mDatas.get(position).id;
    }

    public CommentAdapter(Context context, List<CommentBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any viewType that is not one of the two divider ids inflates the comment layout.
        if(viewType == CommonData.HOTEST_DIVIDER || viewType == CommonData.LASTEST_DIVIDER){
            View layout = mInflater.inflate(R.layout.comment_item_title, viewGroup, false);
            // The inflated layout is scaled through AutoUtils before the holder caches its child
            // views.
            AutoUtils.autoSize(layout);
            TvViewHolder viewHolder = new TvViewHolder(layout);

            viewHolder.title_name = (TextView)layout.findViewById(R.id.title_name);

            viewHolder.left_icon = (ImageView)layout.findViewById(R.id.left_icon);

            holder = viewHolder;
        }else{
            View layout = mInflater.inflate(R.layout.comment_item, viewGroup, false);
            AutoUtils.autoSize(layout);
            CommentViewHolder viewHolder = new CommentViewHolder(layout);

            // The child views are looked up once per holder here, so that binding only sets their
            // values. The outer class can write the holder's private fields because it is the
            // enclosing class.
            viewHolder.parting_line = layout.findViewById(R.id.parting_line);

            viewHolder.avataView = (SimpleDraweeView)layout.findViewById(R.id.user_avata);

            viewHolder.nameView = (TextView)layout.findViewById(R.id.user_name);

            viewHolder.contentView = (TextView)layout.findViewById(R.id.content);

            viewHolder.timeView = (TextView)layout.findViewById(R.id.time);

            viewHolder.replyView = (Button)layout.findViewById(R.id.reply);

            viewHolder.likeView = (Button)layout.findViewById(R.id.like);

            viewHolder.replysLayout = layout.findViewById(R.id.replys_layout);

            viewHolder.replyFirst = layout.findViewById(R.id.reply_first);

            viewHolder.replyFirstName = (TextView)layout.findViewById(R.id.first_reply_name);

            viewHolder.replyFirstContent = (TextView)layout.findViewById(R.id.first_reply_content);

            viewHolder.replySecond = layout.findViewById(R.id.reply_second);

            viewHolder.replySecondName = (TextView)layout.findViewById(R.id.second_reply_name);

            viewHolder.replySecondContent = (TextView)layout.findViewById(R.id.second_reply_content);

            viewHolder.replyLast = layout.findViewById(R.id.reply_last);

            viewHolder.replyLastName = (TextView)layout.findViewById(R.id.last_reply_name);

            viewHolder.replyLastContent = (TextView)layout.findViewById(R.id.last_reply_content);

            viewHolder.replysShowMore = (Button)layout.findViewById(R.id.replys_show_more);

            viewHolder.replysMoreList = (NonScrollListView)layout.findViewById(R.id.replys_more_list);

            viewHolder.lastReplyNumber = (TextView)layout.findViewById(R.id.last_reply_number);

            viewHolder.commentItem = layout.findViewById(R.id.comment_item_layout);

            holder = viewHolder;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {
        // The click listener below captures this position at bind time. If items move without
        // being rebound, the click reports the old position.
        final CommentBean data = mDatas.get(position);

        // The listener is attached only when one is already set at bind time. Rows bound before
        // setOnItemClickLitener is called get no listener until they are bound again.
        if(mOnItemClickLitener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }

        // Title rows name their section, hottest or latest. Comment rows show content only up to
        // the first "_", e.g. "nice_42" shows "nice". A null content throws.
        if(viewHolder instanceof TvViewHolder){
            ((TvViewHolder) viewHolder).title_name.setText(data.id == CommonData.HOTEST_DIVIDER ? "最热评论" : "最新评论");
        }else if(viewHolder instanceof CommentViewHolder){
            ((CommentViewHolder) viewHolder).contentView.setText(data.content.split("_")[0]);

            ((CommentViewHolder) viewHolder).nameView.setText(data.userNickname);

            ((CommentViewHolder) viewHolder).timeView.setText("/ "+formatTime(data.getCreateTime()));

            // A count of 0 leaves the like button text empty instead of showing "0". The button's
            // tag stores the bound position.
            int num = data.approveCount;
            ((CommentViewHolder) viewHolder).likeView.setText(num!=0?String.valueOf(num):"");

            ((CommentViewHolder) viewHolder).likeView.setTag(position);
        }
    }

    /**
     * createTime must be a millisecond timestamp string, or Long.valueOf throws. The minutes come
     * from DateUtil and are turned into a coarse label using integer division. For example, 0 or
     * fewer gives "刚刚", 45 gives "45分钟前", 150 gives 150/60 = "2小时前", and 3000 gives 3000/60/24 =
     * "2天前".
     */
    private String formatTime(String createTime){
        String showTime = null;
        Date date = new Date(Long.valueOf(createTime));


        long min = DateUtil.getIntervalTimeMinutes(date);
        if(min <= 0){
            showTime = "刚刚";
        }else if(min > 0 && min < 60){
            showTime = min+"分钟前";
        }else if(min >= 60 && min < 24*60){
            showTime = (min/60)+"小时前";
        }else if(min >= 24*60){
            showTime = (min/60/24)+"天前";
        }
        return showTime;
    }

    /**
     * Callback for row clicks. It gets the clicked row's itemView and the position captured when
     * the row was bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Holder for a comment row. Its fields are filled directly in onCreateViewHolder, not in this
     * constructor.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        private View parting_line;
        private SimpleDraweeView avataView;
        private TextView nameView;
        private TextView contentView;
        private TextView timeView;
        private Button replyView;
        private Button likeView;

        private View replysLayout;
        private View replyFirst;
        private TextView replyFirstName;
        private TextView replyFirstContent;
        private View replySecond;
        private TextView replySecondName;
        private TextView replySecondContent;
        private View replyLast;
        private TextView replyLastName;
        private TextView replyLastContent;

        private Button replysShowMore;

        private NonScrollListView replysMoreList;

        private TextView lastReplyNumber;

        private View commentItem;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    //小标题
    public static class TvViewHolder extends  RecyclerView.ViewHolder{
        /**
         * Holder for a section title row. title_name is set to the hottest or latest heading,
         * depending on the divider id.
         */
        private TextView title_name;
        private ImageView left_icon;

        public TvViewHolder(View itemView) {
            super(itemView);
        }
    }
}
