/*
 * Builds a mixed video home page from a list of VideoPageModel rows. Each row's getType() picks
 * one of three row kinds: a single TV channel banner, a section of live entries, or a section of
 * recorded entries. getItemViewType passes that type through, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder branches on the holder class and casts the row
 * to VideoTopTv, VideoLive or VideoRecord. A row's type code and its model class must therefore
 * agree, or the cast throws. Each section row hosts a nested two-column grid with its own adapter,
 * plus a "more" link that opens VideoLiveFragment or VideoRecordsFragment.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.VideoPageModel;
import com.calririo.fungo.entity.video.VideoLive;
import com.calririo.fungo.entity.video.VideoLiveRecord;
import com.calririo.fungo.entity.video.VideoRecord;
import com.calririo.fungo.entity.video.VideoTopTv;
import com.calririo.fungo.modules.video.fishfiendlive.main.VideoLiveFragment;
import com.calririo.fungo.modules.video.videorecords.VideoRecordsFragment;
import com.calririo.fungo.player.live.LiveVideoActivity;
import com.calririo.fungo.player.record.RecordVideoActivity;
import com.calririo.fungo.util.ActivityUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VideoMainAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Must not be null, because getItemCount and getItemViewType call into it with no check.
     */
    private List<VideoPageModel> mDatas;
    private Context mContext;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Optional row-level listener. When set, each bound row's whole item view reports taps with
     * that row's position.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public VideoMainAdapter(Context context, List<VideoPageModel> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position){
        // The model's own type code becomes the view type, so onCreateViewHolder receives a value
        // to compare with the CommonData constants.
        return mDatas.get(position).getType();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // If a type code matches none of the three constants, this stays null and null is
        // returned.
        RecyclerView.ViewHolder viewHolder = null;
        if(type == CommonData.TYPE_TV)
        {
            View view = mInflater.inflate(
                    R.layout.item_videoindex_tv, viewGroup,
                    false);
            // Each branch rescales its inflated layout with AutoUtils before caching child views
            // into its holder.
            AutoUtils.autoSize(view);
            TvViewHolder viewHolder_tv = new TvViewHolder(view);
            viewHolder_tv.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            viewHolder_tv.imgBg = (SimpleDraweeView) view.findViewById(R.id.img_bg);
            viewHolder = viewHolder_tv;
        }
        else if(type == CommonData.TYPE_LIVES)
        {
            View view = mInflater.inflate(
                    R.layout.item_videoindex_live, viewGroup,
                    false);
            AutoUtils.autoSize(view);
            LiveGroupViewHolder viewHolder_lives = new LiveGroupViewHolder(view);
            viewHolder_lives.recyclerView = (RecyclerView) view.findViewById(R.id.gridview);
            viewHolder_lives.tvMore = (TextView) view.findViewById(R.id.tv_more);
            viewHolder = viewHolder_lives;
        }
        else if(type == CommonData.TYPE_RECORDS)
        {
            View view = mInflater.inflate(
                    R.layout.item_videoindex_record, viewGroup,
                    false);
            AutoUtils.autoSize(view);
            RecordGroupViewHolder viewHolder_records = new RecordGroupViewHolder(view);
            viewHolder_records.recyclerView = (RecyclerView) view.findViewById(R.id.gridview);
            viewHolder_records.tvMore = (TextView) view.findViewById(R.id.tv_more);
            viewHolder = viewHolder_records;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        // The row listener is attached before the type-specific binding. On the TV row, the
        // title's own handler below takes taps on the title, and taps elsewhere on any row go to
        // this listener.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }

        if(viewHolder instanceof TvViewHolder)
        {
            // This cast depends on TYPE_TV rows being VideoTopTv instances. frameurl fills the
            // background image, and stream_url is kept for the title's click handler.
            final VideoTopTv videoTopTv=(VideoTopTv)mDatas.get(position);
            ((TvViewHolder) viewHolder).tvTitle.setText(videoTopTv.title);

            ((TvViewHolder) viewHolder).imgBg.setImageURI(videoTopTv.frameurl);

            ((TvViewHolder) viewHolder).tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A title tap starts the live player with this channel's stream.
                    Intent intent=new Intent(mContext,LiveVideoActivity.class);
                    intent.putExtra("path",videoTopTv.stream_url);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(viewHolder instanceof LiveGroupViewHolder)
        {
            VideoLive livesBean=(VideoLive)mDatas.get(position);

            final List<VideoLiveRecord.DataBean.LiveBean> lives=livesBean.live;


            // A new two-column GridLayoutManager and child adapter are made on every bind, so a
            // recycled section row is rebuilt rather than updated in place.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            ((LiveGroupViewHolder) viewHolder).recyclerView.setLayoutManager(gridLayoutManager);
            NinePalaceAdapterForLive ninePalaceAdapter = new NinePalaceAdapterForLive(mContext,lives);
            ((LiveGroupViewHolder) viewHolder).recyclerView.setAdapter(ninePalaceAdapter);
            // The inner position parameter hides the row position and indexes the lives list, not
            // mDatas.
            ninePalaceAdapter.setOnItemClickLitener(new NinePalaceAdapterForLive.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {

                    // "stop" is the only liveStatus that passes the test below, for example an
                    // entry with status "stop" sends its vodUrl to RecordVideoActivity, while
                    // "live", "reservation" or any other value does nothing on tap.
                    VideoLiveRecord.DataBean.LiveBean liveBean =lives.get(position);

                    // only finished lives are played back as recordings
                    if(!"live".equals(liveBean.liveStatus) && !"reservation".equals(liveBean.liveStatus)
                            && "stop".equals(liveBean.liveStatus)){
                        Intent intent = new Intent(mContext, RecordVideoActivity.class);
                        intent.putExtra("path", lives.get(position).vodUrl);
                        // Only this branch sends needparse, and it sends false. The records branch
                        // below does not set it.
                        intent.putExtra("needparse", false);
                        mContext.startActivity(intent);
                    }

                }
            });
            ((LiveGroupViewHolder) viewHolder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "more" link passes the fragment's class name and null arguments to
                    // ActivityUtils.startFragment.
                    ActivityUtils.startFragment(mContext, VideoLiveFragment.class.getName(),null);
                }
            });
        }
        else if(viewHolder instanceof RecordGroupViewHolder)
        {
            VideoRecord recordsBean=(VideoRecord)mDatas.get(position);
            // The recorded entries come from the model's vod list, and the same list is captured
            // for the child click handler below.
            final List<VideoLiveRecord.DataBean.VodBean> records=recordsBean.vod;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            ((RecordGroupViewHolder) viewHolder).recyclerView.setLayoutManager(gridLayoutManager);
            NinePalaceAdapterForRecord ninePalaceAdapter = new NinePalaceAdapterForRecord(mContext,records);
            ((RecordGroupViewHolder) viewHolder).recyclerView.setAdapter(ninePalaceAdapter);
            ninePalaceAdapter.setOnItemClickLitener(new NinePalaceAdapterForRecord.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {

                    //录播处理
                    Intent intent = new Intent(mContext, RecordVideoActivity.class);
                    // Recorded entries send their pageUrl as path, while finished lives above send
                    // vodUrl.
                    intent.putExtra("path", records.get(position).pageUrl);
                    mContext.startActivity(intent);
                }
            });

            ((RecordGroupViewHolder) viewHolder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ActivityUtils.startFragment(mContext, VideoRecordsFragment.class.getName(),null);
                }
            });
        }

    }

    /**
     * The adapter fills these private fields in onCreateViewHolder. It can reach them because the
     * holder is nested in this adapter.
     */
    public static  class TvViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;
        private SimpleDraweeView imgBg;
        private SimpleDraweeView tv_logo;
        public TvViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a live section row's nested grid and its "more" link, both filled in
     * onCreateViewHolder.
     */
    public static  class LiveGroupViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        private TextView tvMore;
        public LiveGroupViewHolder(View itemView) {
            super(itemView);
        }
    }
    public static  class RecordGroupViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        private TextView tvMore;
        public RecordGroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
