/*
 * Horizontal row of icon, title and value text inflated from layout_group_incoming_item. The icon
 * and title are set once from XML attributes. setValueWithTrend and setItemValueColor update the
 * value afterwards, and the value carries a right-side arrow chosen by the trend.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;

import com.fenrovex.xxzc.util.DensityUtil;

public class GroupIncomingItem extends LinearLayout {

    private ImageView                           iconView;

    private TextView                            titleView;

    private TextView                            valueView;

    public GroupIncomingItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View view = View.inflate(context, R.layout.layout_group_incoming_item, this);
        iconView = (ImageView) view.findViewById(R.id.item_icon);
        titleView = (TextView) view.findViewById(R.id.item_title);
        valueView = (TextView) view.findViewById(R.id.item_value);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.group_incoming);
        // Index 0 is the icon, -1 when unset so the layout image stays. Index 1 is the title,
        // which may be null and then shows as empty text.
        int iconResId = attrArray.getResourceId(0, -1);
        String title = attrArray.getString(1);
        attrArray.recycle();

        if(iconResId != -1) {
            iconView.setImageResource(iconResId);
        }

        // The margins are changed after inflation, so this code replaces the top, bottom and left
        // values from the layout file.
        LayoutParams lps = (LayoutParams) iconView.getLayoutParams();
        lps.topMargin = lps.bottomMargin = lps.rightMargin;
        lps.leftMargin = DensityUtil.dp2px(getContext(), 12);
        iconView.setLayoutParams(lps);
        titleView.setText(title);
    }

    /**
     * trend -1 gives the down arrow, 1 the up arrow, and any other value removes the right
     * drawable (0). For example, trend 0 shows the value with no arrow.
     */
    public void setValueWithTrend( String value, int trend ){
        valueView.setText(value);
        int rightDrawable = R.drawable.ic_group_incoming_down;
        if( trend == -1 ){
            rightDrawable = R.drawable.ic_group_incoming_down;
        }else if(trend == 1){
            rightDrawable = R.drawable.ic_group_incoming_up;
        }else{
            rightDrawable = 0;
        }
        valueView.setCompoundDrawablesWithIntrinsicBounds( 0,0,rightDrawable,0);
    }

    /**
     * Takes a color resource id, not a color int; it is resolved through getResources().
     */
    public void setItemValueColor( int colorResId ){
        valueView.setTextColor(getResources().getColor(colorResId));
    }
}
