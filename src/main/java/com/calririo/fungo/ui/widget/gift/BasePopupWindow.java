package com.calririo.fungo.ui.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow built from a layout id, with view lookup in its content and listeners told when it
 * shows or is dismissed.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    private List<OnShowStatusChangeListener> mShowStatusListeners = new ArrayList<>();

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public void setContentView(int layoutRes) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutRes, null));
    }

    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }

    /**
     * A tap outside the window dismisses it (an outside touch needs a background to be seen).
     */
    public void setOutSideDismiss() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addOnShowStatusChangeListener(OnShowStatusChangeListener listener) {
        mShowStatusListeners.add(listener);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        notifyShowChange(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        notifyShowChange(false);
    }

    private void notifyShowChange(boolean isShow) {
        for (OnShowStatusChangeListener listener : mShowStatusListeners) {
            listener.onShowChange(this, isShow);
        }
    }

    public interface OnShowStatusChangeListener {
        void onShowChange(PopupWindow popupWindow, boolean isShow);
    }
}
