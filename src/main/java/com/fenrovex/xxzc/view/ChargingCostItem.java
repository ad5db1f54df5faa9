/*
 * Fixed-height row that shows a title, a description and a cost, with the starting text read from
 * the charging_cost styleable attributes in XML; setChargingDesc and setChargingCost replace the
 * last two afterwards.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

import com.fenrovex.xxzc.util.DensityUtil;

public class ChargingCostItem extends RelativeLayout {

    @BindView(R.id.title)
    TextView ChargingTitle;
    @BindView(R.id.desc)
    TextView ChargingNumber;
    @BindView(R.id.right_value)
    TextView ChargingCost;

    public ChargingCostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Width fills the parent; the height set next is 64 dp converted to pixels by
        // DensityUtil.dp2px.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The height is whatever DensityUtil.a returns for 64.0F, and the width fills the parent.
        params.height = DensityUtil.dp2px(context, 64.0F);
        setLayoutParams(params);
        View view = inflate(context, R.layout.layout_charging_cost_item, this);
        // inflate with this as root returns this item, so the binding looks the three text views
        // up inside it.
        ButterKnife.bind(view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.charging_cost);
        // The numbers are positions in R.styleable.charging_cost, not attribute IDs, so reordering
        // the declared attributes changes which text lands where. A missing attribute gives null.
        String title = typedArray.getString(1);
        String desc = typedArray.getString(0);
        String cost = typedArray.getString(2);
        typedArray.recycle();
        ChargingTitle.setText(title);
        ChargingNumber.setText(desc);
        ChargingCost.setText(cost);
    }

    public void setChargingDesc(String desc){
        ChargingNumber.setText(desc);
    }
    public void setChargingCost(String cost){
        ChargingCost.setText(cost);
    }
}
