package com.fenrovex.xxzc.view.chat;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A keyboard-watching layout that keeps the soft keyboard's last height and tells its subclass
 * when that height changes, so a panel can take the keyboard's place at the same height.
 */
public abstract class AutoHeightLayout extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener {

    private int keyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnResizeListener(this);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        if (this.keyboardHeight != keyboardHeight) {
            this.keyboardHeight = keyboardHeight;
            onKeyboardHeightChanged(keyboardHeight);
        }
    }

    @Override
    public void onKeyboardHidden() {
    }

    public abstract void onKeyboardHeightChanged(int keyboardHeight);
}
