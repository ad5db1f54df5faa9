package com.fenrovex.xxzc.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrovex.xxzc.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * FunctionLayout to show the special function area which manages different function views with
 * different function keys.
 */
public class FunctionLayout extends FrameLayout {
    /**
     * This is the sentinel for "no panel shown". No view may be registered under this key, or
     * isHidden would report true while it is shown.
     */
    public static final int NO_FUNCTION = Integer.MIN_VALUE;
    private static final String TAG = FunctionLayout.class.getCanonicalName();
    private final SparseArray<View> functionViews = new SparseArray<>();
    private OnFunctionChangeListener changeListener;
    private int currentKey = NO_FUNCTION;
    protected int functionHeight = 0;
    private List<FunctionPanelListener> panelListeners;

    public FunctionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switch to the function view with the given key.
     *
     * @param key The key.
     */
    private void switchTo(int key) {
        // For an unknown key nothing changes, not currentKey and not the listener.
        if (functionViews.get(key) == null) {
            return;
        }
        for (int k = 0; k < functionViews.size(); k++) {
            int functionKey = functionViews.keyAt(k);
            if (functionKey == key) {
                functionViews.get(functionKey).setVisibility(VISIBLE);
            } else {
                functionViews.get(functionKey).setVisibility(GONE);
            }
        }
        currentKey = key;
        // This sizes the panel to functionHeight, which stays 0 until setFunctionHeight is called.
        setVisibility(true);
        if (changeListener != null) {
            changeListener.onFunctionChanged(currentKey);
        }
    }

    /**
     * Add a new function view.
     *
     * @param key  The key.
     * @param view The layout.
     */

    public void addFunctionView(int key, View view) {
        View existView = functionViews.get(key);
        // The first view added for a key is kept. Later ones are ignored, not swapped in.
        if (existView != null) {
            // 当前函数布局已经存在，不能重复添加
            return;
        }
        functionViews.put(key, view);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // New views start GONE, so nothing shows until switchTo picks one.
        view.setVisibility(GONE);
    }

    public void addFunctionPanelListener(FunctionPanelListener listener) {
        if (panelListeners == null) {
            panelListeners = new ArrayList<>();
        }
        // Duplicates are not checked, so a listener added twice is notified twice.
        panelListeners.add(listener);
    }

    /**
     * Make all function views gone.
     */
    public void hideAll() {
        for (int k = 0; k < functionViews.size(); k++) {
            int functionKey = functionViews.keyAt(k);
            functionViews.get(functionKey).setVisibility(GONE);
        }
        currentKey = NO_FUNCTION;
        setVisibility(false);
    }

    /**
     * @return true，if no function view was shown.
     */
    public boolean isHidden() {
        return currentKey == NO_FUNCTION;
    }

    /**
     * Switch to the function view which was referenced by the key.
     * <p>
     *
     * @param key  The key.
     * @param soft Is soft keyboard show or not.
     * @param text The input field which was used to gain or clear the input focus.
     */

    public void switchFunction(int key, boolean soft, EditText text) {
        // Choosing the same key again toggles the keyboard over the current panel: it closes the
        // keyboard if shown, else opens it. The panel is left as it is.
        if (getCurrentFunctionKey() == key) {
            if (soft) {
                // 隐藏软键盘
                KeyboardUtil.hideKeyboard(getContext());
            } else {
                KeyboardUtil.showKeyboard(text);
            }
        } else {
            // The keyboard is closed before the new panel is shown. If the key has no view,
            // switchTo returns and only the keyboard closes.
            if (soft) {
                // 隐藏软键盘
                KeyboardUtil.hideKeyboard(getContext());
            }

            switchTo(key);
        }
    }

    /**
     * Set function layout height, usually set to the keyboard height.
     *
     * @param height The height.
     */
    public void setFunctionHeight(int height) {
        functionHeight = height;
    }

    /**
     * @return the current key of the shown function view.
     */
    public int getCurrentFunctionKey() {
        return currentKey;
    }


    public void removeFunctionPanelListener(FunctionPanelListener listener) {
        if (panelListeners != null && panelListeners.size() > 0) {
            panelListeners.remove(listener);
        }
    }

    /**
     * Set a listener to listen the change of the function.
     *
     * @param listener The listener.
     */
    public void setOnFunctionChangeListener(OnFunctionChangeListener listener) {
        changeListener = listener;
    }


    public void setVisibility(boolean visibility) {
        String message = "setVisibility: " + visibility;
        // The params are changed in place, and setLayoutParams at the end applies the new height.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (visibility) {
            setVisibility(VISIBLE);
            params.height = functionHeight;
            if (panelListeners != null) {
                // Listeners get onHeightChanged every time the panel is shown, even when the
                // height has not changed.
                for (final FunctionPanelListener listener : panelListeners) {
                    listener.onHeightChanged(functionHeight);
                }
            }
        } else {
            setVisibility(GONE);
            params.height = 0;
            if (panelListeners != null) {
                for (FunctionPanelListener listener : panelListeners) {
                    listener.onHidden();
                }
            }
        }
        setLayoutParams(params);
    }

    public interface OnFunctionChangeListener {
        void onFunctionChanged(int key);
    }

    public interface FunctionPanelListener {
        void onHeightChanged(int height);

        void onHidden();
    }
}
