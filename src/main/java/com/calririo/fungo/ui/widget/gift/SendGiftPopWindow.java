/*
 * Popup for choosing and sending gifts. It builds a paged grid through GiftPagerAdapter from the
 * supplied list, prepending a red-packet entry when mGiftType is false. It shows the balance and
 * the selected gift's description. Send clicks become calls on OnSendGiftImpl with a send type of
 * 0 for single, 1 for combo and 2 for group. Combo sends are gathered in mGiftTables by gift id
 * and flushed by Countdown, which sends every gathered entry on each run until timeCount is used
 * up. Each constructor must set the content view before initView looks up views, and initData
 * needs those views.
 */
package com.calririo.fungo.ui.widget.gift;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.account.LocalUser;
import com.calririo.fungo.entity.account.User;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.modules.charge.ChargeFragment;
import com.calririo.fungo.util.ActivityUtils;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SendGiftPopWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Delay in milliseconds.
     */
    public static int DELAY_SEND_GIFT = 1000;
    /**
     * Number of flushes a Countdown makes before it cancels itself.
     */
    public static final int INIT_TIME_COUNT = 5;
    private TabLayout mTabLayout;
    private List<Gift> mGiftList;
    private Button mBtnSendGift;
    private ImageView mIvRecharge;
    private TextView mTvRechargeText, mTvLuckeyText, mTvChargeCoin;
    private GiftPagerAdapter mAdapter;
    private WrapHeightViewPager mViewPager;
    private HashMap<Integer, Integer> mGiftTables = new HashMap<>(); //礼物集合
    private boolean mGiftType;
    private int mSendNum = 1;//礼物数量
    private long mUid;
    private User mUser;
    /**
     * Remaining Countdown flushes, counted down from INIT_TIME_COUNT.
     */
    private int timeCount = INIT_TIME_COUNT; //倒计时统计变量
    private Timer mTimer;
    private Countdown mCountdown;
    /**
     * Lock guarding mGiftTables and giftCount, which are touched both from click handling and from
     * the Countdown task on the Timer thread.
     */
    private Object obj = new Object();
    /**
     * Running count stored for the next combo entry. It is shared across gifts and reset to 1
     * after each flush.
     */
    private int giftCount;
    private TextView mTvInputGroup;
    private View mFlInputGroup, mIvBtnSend, mLLSend;
    private View mRootView;
    private OnSendGiftImpl mOnSendGiftImpl;

    public void refreshUid(long uid) {
        this.mUid = uid;
    }

    public void refreshBalance(int balance) {
        try {
            mTvChargeCoin.setText(String.valueOf(balance));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the countdown task and timer and drops the pending combo table, setting mGiftTables to
     * null, so no combo calls can follow.
     */
    public void onDestroy() {
        if (mCountdown != null) {
            mCountdown.cancel();
            mCountdown = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mGiftTables != null) {
            mGiftTables.clear();
            mGiftTables = null;
        }
        this.giftCount = 1;
    }

    /**
     * While timeCount is above zero, each run sends every gathered gift id and count as a combo,
     * clears the table and decrements timeCount. From INIT_TIME_COUNT of 5, runs one to five
     * flush, and the sixth cancels the task.
     */
    private class Countdown extends TimerTask {

        @Override
        public void run() {
            if (timeCount <= 0) {
                mCountdown.cancel();
                mCountdown = null;
            } else {
                synchronized (obj) {
                    Iterator<Map.Entry<Integer, Integer>> iterator = mGiftTables.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, Integer> entry = iterator.next();
                        int gid = entry.getKey();
                        int num = entry.getValue();
                        sendGift(mUid, gid, num, true, false);
                    }
                    giftCount = 1;
                    mGiftTables.clear();
                }
                timeCount--;
            }
        }

    }

    /**
     * Group type 2 is chosen only when isGroup is set and more than one gift is queued. Otherwise
     * isSequence picks 1, or 0 when it is false. The gift is looked up by id and passed on even
     * when the lookup returns null.
     */
    private void sendGift(long tuid, int gid, int cnt, boolean isSequence, boolean isGroup) {
        Logger.i("发送礼物 " + gid + " 数量 " + cnt + " 连击 " + isSequence);
        int sendType;
        if (isGroup && mSendNum > 1) {
            sendType = 2;
        } else {
            sendType = isSequence ? 1 : 0;
        }
        ToastUtils.openToast("开始请求网络，发送礼物。", 1);
        Gift dialogGift = mAdapter.getGiftById(gid);
        if (mOnSendGiftImpl != null) {
            mOnSendGiftImpl.onSendGift(dialogGift, cnt, sendType);
        }
    }

    /**
     * mGiftList is still unset here, so initData takes its empty-list path and builds no adapter.
     */
    public SendGiftPopWindow(Context cxt, long uid) {
        super(cxt);
        mUid = uid;
        setContentView(R.layout.popwindow_popup_send_gift);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutSideDismiss();
        mUser = LocalUser.getLocalUser();
        mTimer = new Timer();
        initView();
        initData(mGiftList);
    }


    /**
     * Performs the same setup as the two-argument constructor.
     */
    public SendGiftPopWindow(Context cxt, long uid, boolean privateGift) {
        super(cxt);
        mUid = uid;
        setContentView(R.layout.popwindow_popup_send_gift);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutSideDismiss();
        mUser = LocalUser.getLocalUser();
        mTimer = new Timer();
        initView();
        initData(mGiftList);
    }

    /**
     * mGiftList is assigned before initData so the grid is built from the given list.
     */
    public SendGiftPopWindow(Context context, long uid, List<Gift> giftList) {
        super(context);
        mGiftList = giftList;
        mUid = uid;
        setContentView(R.layout.popwindow_popup_send_gift);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutSideDismiss();
        mUser = LocalUser.getLocalUser();
        mTimer = new Timer();
        initView();
        initData(mGiftList);
    }

    private void initView() {
        mTvLuckeyText = (TextView) findViewById(R.id.loveshow_luckey_text);
        mRootView = findViewById(R.id.root_send_gift);
        mBtnSendGift = (Button) findViewById(R.id.btn_send_gift);
        mViewPager = (WrapHeightViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mIvRecharge = (ImageView) findViewById(R.id.iv_recharge);
        mTvRechargeText = (TextView) findViewById(R.id.tv_recharge_text);
        mTvChargeCoin = (TextView) findViewById(R.id.tv_charge_coin);
        mLLSend = findViewById(R.id.ll_send);
        mIvBtnSend = findViewById(R.id.iv_sendbtn);
        mTvInputGroup = (TextView) findViewById(R.id.tv_inputgroup);
        mFlInputGroup = findViewById(R.id.fl_inputgroup);
    }

    public void updateLuckeyText(String name) {
        if (!TextUtils.isEmpty(name)) {
            mTvLuckeyText.setVisibility(View.VISIBLE);
            mTvLuckeyText.setText(name);
        } else {
            mTvLuckeyText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateData() {
        ToastUtils.openToast("开始请求网络，拿到礼物目录。", 1);
    }

    /**
     * During construction mGiftType still holds its default false, so the red packet is inserted
     * at index 0 of the caller's own list. A fixed-size list would make that insert throw.
     * initListener runs before setSelectPos because setSelectPos calls the callback without a null
     * check.
     */
    private void initData(List<Gift> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.openToast("读取礼物信息错误", 2);
            return;
        }
        if (mGiftType == false) { //添加红包item
            Gift redPacket = new Gift();
            redPacket.gid = -1;
            list.add(0, redPacket);
        }
        mAdapter = new GiftPagerAdapter(mContext, false);
        mAdapter.setDataList(list);
        mViewPager.setAdapter(mAdapter);
        initListener();
        // With the red packet at 0, index 1 is the first real gift. Moving from the initial 0 to 1
        // fires onChange. setSelectPos(0) equals the current selection, so it fires nothing.
        if (list.size() > 1) {
            mAdapter.setSelectPos(1); //设置默认选择第一个礼物
        } else {
            mFlInputGroup.setSelected(true);
            mAdapter.setSelectPos(0);
        }
        // Up to ONE_PAGE_LIMIT entries fit on one page, so tabs are not needed.
        if (list.size() <= GiftPagerAdapter.ONE_PAGE_LIMIT) {
            mTabLayout.setVisibility(View.GONE);
        }
        // Tabs are built from the pager's pages, whether or not the tab bar is visible.
        mTabLayout.setupWithViewPager(mViewPager);
        if (mUser != null) {
            mTvChargeCoin.setText(String.valueOf(mUser.balance));
        }
    }

    private void initListener() {
        mBtnSendGift.setOnClickListener(this);
        mIvRecharge.setOnClickListener(this);
        mTvRechargeText.setOnClickListener(this);
        mTvChargeCoin.setOnClickListener(this);
        mIvBtnSend.setOnClickListener(this);
        mFlInputGroup.setOnClickListener(this);
        mAdapter.setOnSelectedChangeCallback(new GiftPagerAdapter.OnSelectedChangeCallback() {
            @Override
            public void onChange(int pos) {
                // In sequence mode, combos gathered for the previous gift are flushed at once on
                // this thread before the new selection is handled.
                if (mAdapter.isSequenceMode()) {
                    if (mCountdown != null) {
                        mCountdown.run();
                    }
                }
                Gift gift = mAdapter.getSelectGift();
                // A gift with any type other than 1 resets the group count to 1 and marks the
                // group input selected, while type 1 unmarks it.
                if (gift.type != 1) {
                    clearGroupInfo();
                    if (mFlInputGroup != null) {
                        mFlInputGroup.setSelected(true);
                    }
                } else {
                    if (mFlInputGroup != null) {
                        mFlInputGroup.setSelected(false);
                    }
                }
                if (gift != null) {
                    updateLuckeyText(gift.desc);
                }
            }

            @Override
            public void onRedPacket() {
            }
        });


    }

    /**
     * A group count above 1 sends the whole group in one call with type 2 and resets the count.
     * Otherwise, type 0 sends one gift and type 1 only records a combo entry for later flushing.
     */
    private void dispatchSend(int giftType) {
        Gift gift = mAdapter.getSelectGift();
        if (gift == null) {
            ToastUtils.openToast("请选择一个礼物", 2);
            return;
        }
        if (mSendNum > 1) { //礼物组合
            sendGift(mUid, gift.gid, mSendNum, true, true);
            clearGroupInfo();
            return;
        }
        switch (giftType) {
            case 0: //单击
                // The popup stays open only when mGiftType is false and the gift's type is 1. Any
                // other single send dismisses it.
                boolean sequnceMode = mGiftType == false && gift.type == 1;
                sendGift(mUid, gift.gid, 1, false, false);
                if (!sequnceMode) {
                    dismiss();
                }
                break;
            case 1: //连击
                synchronized (obj) {
                    // The stored value is the running count, not a per-gift tally: two combo
                    // clicks on one gift leave 2 under its id, and the next gift then gets 3.
                    mGiftTables.put(gift.gid, giftCount++);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_text:
            case R.id.iv_recharge:
                ToastUtils.openToast("点击了充值", 1);
                ActivityUtils.startFragment(mContext, ChargeFragment.class.getName(), null);
                break;
            case R.id.btn_send_gift:
            case R.id.iv_sendbtn:
                // A selection with gid -1 is the red-packet entry and goes to onSendRedpacket
                // instead of dispatchSend.
                if (mAdapter.getSelectGift().gid == -1) { //选中的是红包
                    if (mOnSendGiftImpl != null) {
                        mOnSendGiftImpl.onSendRedpacket();
                    }
                } else {
                    dispatchSend(0);
                }
                break;

        }
    }

    private void balancePoorGuide() {
        ToastUtils.openToast("余额不足，添加新操作", 2);
    }


    /**
     * 设置送礼回调
     *
     * @param onSendGiftImpl
     */
    public void setOnSendGiftListener(OnSendGiftImpl onSendGiftImpl) {
        mOnSendGiftImpl = onSendGiftImpl;
    }

    public void setGiftType(boolean giftType) {
        this.mGiftType = giftType;
    }

    /**
     * The balance is reread from the local user on every show, and a negative value leaves the old
     * text in place. The group count is also reset to 1, and any exception is only printed.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        try {
            if (mTvChargeCoin != null) {
                int chargeCoin = LocalUser.getLocalUser().balance;
                if (chargeCoin >= 0) {
                    mTvChargeCoin.setText(String.valueOf(chargeCoin));
                }
            }
            clearGroupInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the group send count to 1 and shows it in the group input.
     */
    private void clearGroupInfo() {
        mSendNum = 1;
        if (mTvInputGroup != null) {
            mTvInputGroup.setText(String.valueOf(mSendNum));
        }
    }

    /**
     * 送礼相关回调
     */
    public interface OnSendGiftImpl {
        void onShowInputDialog(boolean chatMode);

        /**
         * status receives the send type computed in sendGift: 0 single, 1 combo, 2 group.
         */
        void onSendGift(Gift gift, int giftNum, int status);

        void onSendRedpacket();

    }

    private void handlerReport(int mstart, boolean mstatus, String msg) {

    }
}
