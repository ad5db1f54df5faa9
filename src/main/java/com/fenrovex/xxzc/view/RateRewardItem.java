/*
 * A vertical item that inflates a two-text layout into itself and fills it from the rateItem
 * attributes given in XML: an optional left icon, a left text and a right text. Once it is built,
 * only the left text can be changed.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.xxzc.R;

public class RateRewardItem extends LinearLayout {
    private TextView leftItem, rightItem;

    public RateRewardItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this as the root attaches the layout's children here, so the returned
        // view is where both TextViews are found.
        View view = View.inflate(context, R.layout.layout_rate_reward_item, this);
        leftItem = (TextView) view.findViewById(R.id.left_item);
        rightItem = (TextView) view.findViewById(R.id.right_item);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.rateItem);
        // Attributes are read by index. The default of -1 means no icon was given, and then the
        // left text gets no drawable.
        int leftIcon = array.getResourceId(0, -1);
        String left = array.getString(1);
        String right = array.getString(2);
        if (leftIcon != -1)
            leftItem.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
        leftItem.setText(left);
        rightItem.setText(right);
        array.recycle();
    }

    public void setLeftNum(String num) {
        leftItem.setText(num);
    }

    /**
     * This overload accepts styled text, so spans such as colors or sizes in the number are kept.
     */
    public void setLeftNum(Spanned num) {
        leftItem.setText(num);
    }
}
