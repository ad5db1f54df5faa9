/*
 * Red-envelope popup whose share and cancel buttons and back key report to a RedBagListener, and
 * which passes the on-screen position of its envelope image to that listener once layout has run.
 * Tapping a button does nothing, not even dismissing, while no listener is set.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;

import java.util.Arrays;

public class RedBagDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "TripDetailRedBagDialog";

    public RedBagDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
    }

    /**
     * location receives the image's x and y on screen in pixels and is handed to the listener as
     * is.
     */
    private void notifyLocation(ImageView iv) {
        int[] location = new int[2];
        iv.getLocationOnScreen(location);
        String message = "onCreate: " + Arrays.toString(location);
        if (listener == null) {
            return;
        }
        listener.onLocationReady(location);
    }

    private RedBagListener listener;

    public void setListener(RedBagListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener == null) {
            return;
        }
        listener.onCancel();
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        dismiss();
        switch (view.getId()) {
            case R.id.share_red_bag:
                listener.onShare();
                break;
            case R.id.cancel:
                listener.onCancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trip_detail_red_bag);
        ImageView iv = findViewById(R.id.iv_red_bag);
        TextView tvShare = findViewById(R.id.share_red_bag);
        TextView tvCancel = findViewById(R.id.cancel);

        // Posting defers the position lookup until the image has been measured and placed, since a
        // direct call here would run before layout.
        iv.post(() -> notifyLocation(iv));

        // Only the buttons and the back key close this dialog.
        setCanceledOnTouchOutside(false);
        tvShare.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public interface RedBagListener {
        void onLocationReady(int[] location);

        void onShare();

        void onCancel();
    }
}
