/*
 * EditText that passes back-key presses to an optional listener before the input method sees them,
 * and never consumes the key.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class MyEditText extends EditText {
    private KeyBackListener backListener;

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(KeyBackListener backListener) {
        this.backListener = backListener;
    }

    public interface KeyBackListener {
        void onKeyBack(TextView v);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The key action is not checked, so both the down and up events of back reach the
        // listener. Returning false lets the input method still handle back, for example by
        // closing the soft keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            // 通知返回键监听,事件不消费,继续往下传
            backListener.onKeyBack(this);
            return false;
        }
        return false;
    }
}
