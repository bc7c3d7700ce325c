/*
 * Shows a confirm dialog with a caller-supplied title and body. The constructor only stores the
 * strings and listener, onCreate inflates the layout and fills both text views, and tapping the
 * confirm view closes the dialog before notifying the listener.
 */
package com.calririo.fungo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.R;

public class CustomConfirmDialog extends Dialog {
    private final String mTitle;
    private TextView mTitleTv;
    private TextView mContentTv;
    private final String mContent;
    private OnClickListener mOnClickListener;

    public CustomConfirmDialog(Context context, String title, String content,OnClickListener listener) {
        super(context, R.style.style_with_space_dialog);
        mOnClickListener = listener;
        mTitle = title;
        mContent = content;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_confirm);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setText(mTitle);
        mContentTv = (TextView) findViewById(R.id.tv_content);
        mContentTv.setText(mContent);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closed if the
                // callback opens another screen or throws. A null listener just closes it.
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onConfirm();
                }
            }
        });

    }

    /**
     * Works only after onCreate has run, because the text view is looked up there and is null
     * before that.
     */
    public void setTitle(String msg){
        mTitleTv.setText(msg);
    }

    public void setContent(String msg){
        mContentTv.setText(msg);
    }
    public interface OnClickListener{
        void onConfirm();
    }
}
