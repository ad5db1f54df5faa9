/*
 * Detects the soft keyboard on every global layout by comparing the window's visible frame bottom
 * against the bottom seen on the first layout. Registered listeners hear when the keyboard
 * appears, changes height or closes. The context must be an Activity, since the window is reached
 * through a cast.
 */
package com.fenrovex.xxzc.view.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    /**
     * -1 means nothing has been measured yet, so the first measurement only records a value and
     * notifies nobody.
     */
    private int previousKeyboardHeight = -1;
    private int keyboardHeight = -1;

    private Context context;
    private List<OnResizeListener> resizeListeners;
    protected int screenHeight = 0;
    protected boolean keyboardShown = false;


    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getViewTreeObserver().addOnGlobalLayoutListener(() -> measureKeyboard());
    }

    /**
     * 测量软键盘的高度
     */
    private void measureKeyboard() {
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The first measured bottom becomes the baseline for every later height, so a keyboard
        // already open at that moment counts as zero height.
        if (screenHeight == 0) {
            screenHeight = rect.bottom;
        }
        keyboardHeight = screenHeight - rect.bottom;
        // Example: baseline 2000 and a frame bottom of 1200 give 800, which differs from the
        // previous 0 and calls onKeyboardShown(800); a bottom of 1100 calls it again with 900, and
        // back at 2000 the zero height calls onKeyboardHidden.
        if (previousKeyboardHeight != -1 && keyboardHeight != previousKeyboardHeight) {
            if (keyboardHeight > 0) {
                keyboardShown = true;
                if (resizeListeners != null) {
                    for (OnResizeListener listener : resizeListeners) {
                        listener.onKeyboardShown(keyboardHeight);
                    }
                }
            } else {
                keyboardShown = false;
                if (resizeListeners != null) {
                    for (OnResizeListener listener : resizeListeners) {
                        listener.onKeyboardHidden();
                    }
                }
            }
        }
        previousKeyboardHeight = keyboardHeight;
    }

    public void addOnResizeListener(OnResizeListener listener) {
        if (resizeListeners == null) {
            resizeListeners = new ArrayList<>();
        }
        resizeListeners.add(listener);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }


    public interface OnResizeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }


}
