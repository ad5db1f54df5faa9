/*
 * A single-line notice bar, 30 dp high, that shows a message. It carries an order type, a tag from
 * the caller and a priority for whatever code manages a set of notices. setNotice fills in the
 * text and these values. adjustMargins adds 12 dp side and top margins and relies on the
 * LinearLayout params set in the constructor.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

import com.fenrovex.xxzc.util.DensityUtil;

public class OrderNoticeView extends LinearLayout {

    /**
     * Values offered for orderType; nothing in this class checks that orderType is one of them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    private int priority;
    private TextView noticeText;
    public int orderType;
    private Context context;
    public Object noticeTag;

    public OrderNoticeView(Context context) {
        super(context);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shape_half_textblack_solid);
        // Because params are set here, adjustMargins can cast them to LinearLayout.LayoutParams,
        // as long as a parent does not replace them when it adds the view.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this.context, 30)));
        // Inflating into this makes the layout's views children of the bar, so notice_tips is
        // found on the returned view.
        View view = View.inflate(context, R.layout.layout_order_notice_item, this);
        noticeText = view.findViewById(R.id.notice_tips);
    }

    public void setNotice(int orderType, Object tag, String noticeDetail) {
        // The tag is kept as given, so the caller can identify this notice later through the
        // public noticeTag field.
        this.noticeTag = tag;
        this.orderType = orderType;
        noticeText.setText(noticeDetail);
    }

    public void adjustMargins() {
        int verticalMargin = DensityUtil.dp2px(context, 12);
        int horizontalMargin = DensityUtil.dp2px(context, 12);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
        setLayoutParams(layoutParams);
    }

    public int getOrderType() {
        return orderType;
    }

    public int getpriority() {
        return priority;
    }

    public void setpriority(int priority) {
        this.priority = priority;
    }

}
