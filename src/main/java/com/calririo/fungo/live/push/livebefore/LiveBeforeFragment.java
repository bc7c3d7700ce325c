/*
 * Runs the setup screen shown before a broadcast. In onCreate it builds a LiveBeforeComponent from
 * the app's NetComponent and a module wrapping itself, so the fragment is both the injection
 * target and the view the presenter reports to. onCreateView inflates the layout, binds the
 * controls and wires the listeners. Pressing start sends the trimmed title to the presenter, and
 * results come back as loading, toast or EventBus calls. onDestroy disposes the presenter's
 * requests.
 */
package com.calririo.fungo.live.push.livebefore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.ui.base.BaseFragment;
import com.calririo.fungo.util.ToastUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class LiveBeforeFragment extends BaseFragment implements View.OnClickListener, LiveBeforeContract.View {

    private CheckBox mCbBeauty;
    private SimpleDraweeView mSdvAvatar;
    private TextView mTvNickname;
    private EditText mEtTitle;
    private RadioGroup mRgOrientation;
    private RadioGroup mRgShareChoose;
    @Inject
    LiveBeforePresenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so mPresenter is set before any click
        // can reach onClick.
        DaggerLiveBeforeComponent
                .builder()
                .netComponent(ComponentHolder.getAppComponent())
                .liveBeforeProvider(new LiveBeforeProvider(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against the container and nothing is attached here. The returned view is what the
        // fragment shows.
        View rootView = inflater.inflate(R.layout.fragment_live_before, null);
        initView(rootView);
        // Must run after initView, because it uses the radio groups that initView looks up.
        initListener();
        return rootView;
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.ib_live_before_camera).setOnClickListener(this);
        mCbBeauty = (CheckBox) rootView.findViewById(R.id.cb_live_before_beauty);

        rootView.findViewById(R.id.ib_live_before_close).setOnClickListener(this);
        // 用户头像框
        mSdvAvatar = (SimpleDraweeView) rootView.findViewById(R.id.sdv_anchor_avatar);
        // 用户昵称
        mTvNickname = (TextView) rootView.findViewById(R.id.tv_anchor_nickname);
        // 直播标题
        mEtTitle = (EditText) rootView.findViewById(R.id.et_live_room_title);
        // 选择直播模式（横屏、竖屏）
        mRgOrientation = (RadioGroup) rootView.findViewById(R.id.rg_live_before_orientation);
        // 选择分享平台
        mRgShareChoose = (RadioGroup) rootView.findViewById(R.id.rg_share_choose);

        rootView.findViewById(R.id.btn_start_live).setOnClickListener(this);
    }

    private void initListener(){
        // Orientation choices only show a toast with the button name. An id not listed does
        // nothing.
        mRgOrientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_portrait:
                        ToastUtils.openToast("rb_portrait", 3);
                        break;
                    case R.id.rb_landscape:
                        ToastUtils.openToast("rb_landscape", 3);
                        break;

                }
            }
        });
        // Share choices likewise only toast the platform name, and any id not listed is ignored.
        mRgShareChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_live_before_share_sina:
                        ToastUtils.openToast("sina", 3);
                        break;
                    case R.id.rb_live_before_share_moments:
                        ToastUtils.openToast("moments", 3);
                        break;
                    case R.id.rb_live_before_share_wechat:
                        ToastUtils.openToast("wechat", 3);
                        break;
                    case R.id.rb_live_before_share_qq:
                        ToastUtils.openToast("qq", 3);
                        break;
                    case R.id.rb_live_before_share_qzone:
                        ToastUtils.openToast("qzone", 3);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_live_before_close:
                mBaseActivity.onBackPressed();
                break;
            case R.id.btn_start_live:
                // The title is trimmed, so a title of only spaces reaches the presenter empty. The
                // other arguments are fixed: cgi version 1, an empty location and push version 0.
                String title = mEtTitle.getText().toString().trim();
                mPresenter.startLive(1, "", 0, title);
                break;
        }
    }

    @Override
    public void showLoadIndicator(boolean active) {
        if (active){
            // The loading UI belongs to the host activity, so both branches call mBaseActivity.
            mBaseActivity.showLoadingIndicator(getString(R.string.on_loading));
        }else{
            mBaseActivity.hideLoadingIndicator();
        }
    }
    @Override
    public void enterLivePage(StartLiveInfo value) {
        // Posts the start result on the default EventBus instead of navigating directly. Any
        // subscriber registered for StartLiveInfo receives it.
        EventBus.getDefault().post(value);
    }

    @Override
    public void showErrorToast() {
        ToastUtils.openToast(R.string.network_error_try_later, 2);
    }

    @Override
    public void showTitleEmptyToast() {
        ToastUtils.openToast(getString(R.string.input_live_room_title), 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request the presenter started, so its callbacks stop reaching this
        // fragment once it is destroyed.
        mPresenter.unSubscribe();
    }
}
