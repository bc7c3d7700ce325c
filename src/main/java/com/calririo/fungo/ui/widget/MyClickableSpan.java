/*
 * Clickable text span drawn in an app color with no underline. Clicking it shows a toast, and a
 * helper adds a click query parameter chosen by authFlag.
 */
package com.calririo.fungo.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.util.ToastUtils;

public class MyClickableSpan extends ClickableSpan {

    private String url;
    private Context mContext;
    private boolean authFlag;

    public MyClickableSpan(Context context, String url, boolean authFlag) {
        this.url = url;
        this.mContext = context;
        this.authFlag = authFlag;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the standard link styling, which the next lines then change.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(mContext.getResources().getColor(R.color.loveshow_color_007AFF));
    }

    @Override
    public void onClick(View v) {
        ToastUtils.openToast("超链接被点击了……", 1);
    }

    /**
     * Appends click=0 when authFlag is true and click=1 otherwise, joined with & if the URL
     * already has a ? and with ? if not. For example, "a?b=2" with authFlag false gives
     * "a?b=2&click=1".
     */
    private String getResultString(String url) {
        String result = url;
        if (result.contains("?")) {
            if (authFlag) {
                result += "&click=0";
            } else {
                result += "&click=1";
            }
        } else {
            if (authFlag) {
                result += "?click=0";
            } else {
                result += "?click=1";
            }
        }
        return result;
    }
}
