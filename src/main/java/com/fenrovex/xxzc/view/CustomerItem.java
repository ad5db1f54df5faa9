/*
 * Vertical white row item that inflates layout_customer_item, binds its icon, key text and value
 * text through ButterKnife, and styles them from XML attributes. The value slot shows either an
 * image or text: setting one hides the other, and nothing here makes it visible again. One
 * QBadgeView is built at construction and attached to either the key or the value text to show a
 * red dot.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.reddot.QBadgeView;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class CustomerItem extends LinearLayout {

    @BindView(R.id.item_icon)
    ImageView   mIconView;

    @BindView(R.id.title_key)
    TextView    mKeyView;

    @BindView(R.id.value)
    TextView    mValueView;

    private QBadgeView badgeView;

    public CustomerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View view = View.inflate(context, R.layout.layout_customer_item, this);
        // Must run before the attribute reads below, because they use the bound views.
        ButterKnife.bind(view);
        initBadge();
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerItem);
        // Styleable indices: 0 key text, 1 key color, 2 key size, 3 icon, 4 value text, 5 value
        // color, 6 value size. Sizes are whole sp values defaulting to 12, colors default to
        // textGray, and -1 marks an unset resource.
        int iconResId = attrArray.getResourceId(3, -1);
        int keyResId = attrArray.getResourceId(0, -1);
        int valueResId = attrArray.getResourceId(4, -1);

        int keyTextColor = attrArray.getColor(1, getResources().getColor(R.color.textGray));
        int valueTextColor = attrArray.getColor(5, getResources().getColor(R.color.textGray));

        int keyTextSize = attrArray.getInteger(2, 12);
        int valueTextSize = attrArray.getInteger(6, 12);

        mKeyView.setTextColor(keyTextColor);
        mValueView.setTextColor(valueTextColor);
        mKeyView.setTextSize(COMPLEX_UNIT_SP, keyTextSize);
        mValueView.setTextSize(COMPLEX_UNIT_SP, valueTextSize);

        // Each of these setters ignores -1, so only attributes that were actually set change the
        // inflated defaults.
        setItemIcon(iconResId);
        setTitleKey(keyResId);
        setTitleValue(valueResId);
        attrArray.recycle();

    }

    private void initBadge() {
        badgeView = new QBadgeView(getContext());
        badgeView.setBadgeTextSize(0,true);
        badgeView.setGravityOffset(0,5,true);
        badgeView.setBadgeText(" ");
        badgeView.setBadgePadding(5,true);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
    }

    public String getTitleValue(){
        return mValueView.getText().toString();
    }

    public void setItemIcon(int resId) {
        if(resId != -1){
            mValueView.setVisibility(GONE);
            mIconView.setImageResource(resId);
        }
    }

    /**
     * 0 is View.VISIBLE's value and attaches the shared badge to the key text. Any other value
     * sets empty badge text instead. Exceptions are swallowed.
     */
    public void setKeyDotVisible(int visible) {
        try {
            if (visible == 0) {
                badgeView.bindTarget(mKeyView);
            } else {
                badgeView.setBadgeText("");
            }

        }catch (Exception e){

        }
    }

    /**
     * Works like setKeyDotVisible, but attaches the same single badge instance to the value text.
     */
    public void setRedDotVisible(int visible) {
        try {


            if (visible == 0) {
                badgeView.bindTarget(mValueView);
            } else {
                badgeView.setBadgeText("");
            }
        }catch (Exception e){

        }
    }

    public void setTitleKey(int keyResId) {
        if(keyResId != -1){
            mKeyView.setText(keyResId);
        }
    }

    /**
     * 0 is ignored, so fully transparent black cannot be set through this method.
     */
    public void setTitleKeyColor(int textColor){
        if( textColor != 0 ){
            mKeyView.setTextColor(textColor);
        }
    }

    /**
     * The single-argument TextView.setTextSize takes its value in sp.
     */
    public void setTitleKeySize( int size ){
        mKeyView.setTextSize( size );
    }

    /**
     * Showing value text hides the icon, and no method here makes the icon visible again.
     */
    public void setTitleValue(int valueResId) {
        if(valueResId != -1){
            mIconView.setVisibility(GONE);
            mValueView.setText(valueResId);
        }
    }

    public void setTitleValueColor(int textColor){
        if( textColor != 0 ){
            mValueView.setTextColor(textColor);
        }
    }

    public void setTitleValueSize( int size ){
        mValueView.setTextSize( size );
    }

    public void setTitleKey(String key) {
        mKeyView.setText(key);
    }

    public void setTitleValue(String value) {
        mValueView.setText(value);
    }

    public void setTitleValue(SpannableString value) {
        mValueView.setText(value);
    }
}
