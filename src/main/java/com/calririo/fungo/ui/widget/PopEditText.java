/*
 * EditText that infers soft keyboard show and hide from moves of its own top edge during layout
 * and reports them to one listener. tempTop holds the last top seen, with -1 meaning none yet.
 */
package com.calririo.fungo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 用于判断键盘的显示/隐藏
 */
public class PopEditText extends EditText {

    private int tempTop = -1;
    private OnSoftKeyboardStateImpl mOnSoftKeyboardStateImpl;

    public PopEditText(Context context) {
        this(context, null);
    }

    public PopEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PopEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only layouts that changed bounds are compared, and nothing is recorded until a listener
        // is set.
        if (changed && null != mOnSoftKeyboardStateImpl) {

            // A smaller top means the view was pushed up, which is read as the keyboard opening.
            // For example, top going from 900 to 500 calls onKeyBoardShow. The first recorded
            // layout only stores top.
            if (top < tempTop) {
                mOnSoftKeyboardStateImpl.onKeyBoardShow();
            } else if (top > tempTop && tempTop != -1) {
                mOnSoftKeyboardStateImpl.onKeyBoardHide();
            }
            tempTop = top;
        }
    }

    public void setOnSoftKeyBoardListener(OnSoftKeyboardStateImpl onSoftKeyboardStateImpl) {
        mOnSoftKeyboardStateImpl = onSoftKeyboardStateImpl;

    }

    public interface OnSoftKeyboardStateImpl {
        void onKeyBoardShow();

        void onKeyBoardHide();
    }
}
