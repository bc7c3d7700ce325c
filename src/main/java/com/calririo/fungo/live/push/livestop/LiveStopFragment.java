package com.calririo.fungo.live.push.livestop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.ui.base.BaseFragment;

/**
 * Page shown after a live ends; LivePushActivity opens it by class name through SubActivity.
 */
public class LiveStopFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_stop, container, false);
    }
}
