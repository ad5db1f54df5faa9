/*
 * Two-state switch drawn as a single image inside a FrameLayout. A tap anywhere on the view flips
 * the state and swaps the icon, then reports the new state to the listener if one is set.
 * setStatus changes the state and icon without calling the listener, so outside code can sync the
 * switch without triggering its own callback.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenrovex.xxzc.R;

public class FakeSwitchButton extends FrameLayout implements View.OnClickListener {
    /**
     * Starts at LEFT, but the icon shows whatever the layout sets until the first toggle or
     * setStatus.
     */
    private SwitchState status = SwitchState.LEFT;

    private ImageView icon;

    private OnSwitchListener listener;

    public enum SwitchState {
        LEFT, RIGHT
    }

    public FakeSwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public FakeSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fake_switch_button, this, true);
        icon = (ImageView) findViewById(R.id.iv_status);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        toggle();
        if (listener != null) {
            listener.onSwitch(status);
        }
    }

    private void toggle() {
        // Flips LEFT to RIGHT and back. onClick reads the flipped value, so the listener gets the
        // state after the tap.
        status = status == SwitchState.LEFT ? SwitchState.RIGHT : SwitchState.LEFT;
        icon.setImageResource(status == SwitchState.LEFT ? R.drawable.ic_switch_left : R.drawable.ic_switch_right);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public void setStatus(SwitchState status) {
        this.status = status;
        icon.setImageResource(this.status == SwitchState.LEFT ? R.drawable.ic_switch_left : R.drawable.ic_switch_right);
    }

    public interface OnSwitchListener {
        void onSwitch(SwitchState status);
    }

}
