/*
 * Lays out an icon above a label, centred vertically, filled from XML attributes at inflation; the
 * label can be changed at runtime. The constructor reads the label from styleable index 1 and an
 * icon resource from index 0.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;

public class ImageTextView extends LinearLayout {
    private ImageView icon;
    private TextView nameView;

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(context).inflate(R.layout.layout_image_text, this, true);
        icon = findViewById(R.id.item_icon);
        nameView = findViewById(R.id.item_name);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.image_text);
        String name = ta.getString(1);
        int resId = ta.getResourceId(0, -1);

        nameView.setText(name);
        // A result of -1 marks a missing icon attribute, so the layout's default image is kept.
        if (resId != -1) {
            icon.setImageResource(resId);
        }
        // The values have already been applied to the views, so the TypedArray can be recycled
        // here.
        ta.recycle();
    }

    public String getName() {
        return nameView.getText().toString();
    }

    public void setTextName(String name) {
        nameView.setText(name);
    }
}
