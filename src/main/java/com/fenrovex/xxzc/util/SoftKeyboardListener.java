/*
 * Detects the soft keyboard showing or hiding from height changes of an Activity's content view.
 * The constructor finds android.R.id.content and registers this object as a global layout
 * listener. onGlobalLayout stores the first nonzero height as the baseline, and on each later
 * change tells the listener whether the height now differs from that baseline and by how much.
 * unregisterLayoutListener removes the registration only on API 16 and above.
 */
package com.fenrovex.xxzc.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听键盘弹入弹出状态
 */

public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ListenerHandler";

    private View           rootView;
    private int            lastHeight;
    /**
     * First nonzero height of the content view, taken as the height with the keyboard hidden.
     */
    private int            initialHeight;
    private KeyboardChangeListener listener;

    /**
     * A null activity leaves rootView null, so nothing is registered and unregistering does
     * nothing.
     */
    public SoftKeyboardListener(Activity context) {
        if (context == null) {
            return;
        }
        rootView = findContentView(context);
        if (rootView != null) {
            registerLayoutListener();
        }
    }

    private void registerLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity content) {
        return content.findViewById(android.R.id.content);
    }

    public void unregisterLayoutListener() {
        if (rootView != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    public void setListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int height = rootView.getHeight();
        // Heights of 0 seen before layout are skipped so they never become the baseline.
        if (height == 0) {
            return;
        }
        boolean heightChanged = false;
        if (lastHeight == 0) {
            lastHeight = height;
            initialHeight = height;
        } else if (lastHeight != height) {
            lastHeight = height;
            heightChanged = true;
        }

        // Changes that happen before setListener still update lastHeight but are not reported.
        if (heightChanged && listener != null) {
            boolean isShow = false;
            int keyHeight = 0;
            // For example, baseline 1800 and new height 1000 report isShow true with
            // keyboardHeight 800; going back to 1800 reports false and 0.
            if (initialHeight != height) {
                isShow = true;
                keyHeight = initialHeight - height;
            }
            listener.onKeyboardChanged(isShow, keyHeight);
        }
    }

    public interface KeyboardChangeListener {
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }
}
