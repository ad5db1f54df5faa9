/*
 * Custom button that inflates a title, an optional left icon and a background container,
 * configured from the CommonBottomButton styleable attributes. Its enabled state is a private flag
 * that only dims or restores the title. isEnabled and setEnabled are overridden without calling
 * super, so the View's own enabled flag stays as inflated.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

public class CommonBottomButton extends FrameLayout {
    boolean enabledState;
    @BindView(R.id.tv_bt_title)
    TextView mTvBtTitle;
    @BindView(R.id.iv_left)
    ImageView mIvIconLeft;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;

    public CommonBottomButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.common_bottom_button, this);
        ButterKnife.bind(view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonBottomButton);

        // Indices are positions in the styleable, not attribute IDs. The defaults are: -1 means no
        // title, 0 means no icon, enabled is false, and the background falls back to
        // selector_solid_blue_rect_button_r.
        int title = typedArray.getResourceId(3, -1);
        boolean enabled = typedArray.getBoolean(2, false);
        int id = typedArray.getResourceId(1, 0);
        int background = typedArray.getResourceId(0, R.drawable.selector_solid_blue_rect_button_r);
        if (title != -1) {
            mTvBtTitle.setText(title);
        }
        // The icon is made visible only when one is given; otherwise its visibility comes from the
        // layout.
        if (id != 0) {
            mIvIconLeft.setVisibility(View.VISIBLE);
            mIvIconLeft.setImageResource(id);
        }
        // A disabled button draws the title at half opacity and an enabled one at full; setEnabled
        // applies the same rule.
        mTvBtTitle.setAlpha(enabled ? 1.0f : 0.5F);


        mLlButton.setBackgroundResource(background);
        enabledState = enabled;
        typedArray.recycle();
    }

    @Override
    public boolean isEnabled() {
        return enabledState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mTvBtTitle.setAlpha(enabled ? 1.0f : 0.5F);
        enabledState = enabled;
    }

    public void setText(String title) {
        mTvBtTitle.setText(title);
    }

    public void setText(@StringRes int text) {
        mTvBtTitle.setText(text);
    }
}
