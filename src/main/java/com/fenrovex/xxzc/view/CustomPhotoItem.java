/*
 * Fixed-height photo tile, full width and 102dp tall, that inflates layout_custom_photo_item into
 * itself. The constructor fills the cover image and the label (text with a left icon) from XML
 * attributes. Later setters change the label's icon and text, and bindIconClick gives the label an
 * id and a click listener. getCoverView hands out the image view so callers can load pictures into
 * it themselves.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;

public class CustomPhotoItem extends RelativeLayout {

    private ImageView   coverView;

    private TextView    iconView;

    public CustomPhotoItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px( context, 102F));
        setLayoutParams(params);

        View root = View.inflate(context, R.layout.layout_custom_photo_item, this);
        coverView = root.findViewById(R.id.pic_cover);
        iconView = root.findViewById(R.id.photo_icon);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.photo_item);
        // Styleable indices: 0 is the cover, 1 the icon and 2 the text. The -1 default lets the
        // cover keep its layout image when unset, and an icon of 0 means no left drawable.
        int coverResId = ta.getResourceId(0, -1);
        int iconResId = ta.getResourceId(1, 0);
        String textValue = ta.getString(2);
        iconView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0 ,0,0);
        iconView.setText(textValue);
        if( coverResId != -1 ) {
            coverView.setImageResource(coverResId);
        }
        ta.recycle();
    }


    /**
     * Replaces the label's own id with btnId, so a shared listener can tell tiles apart by the
     * clicked view's id. Afterwards findViewById(R.id.photo_icon) no longer finds the label.
     */
    public void bindIconClick(int btnId, OnClickListener listener){
        if( iconView != null) {
            iconView.setId(btnId);
            iconView.setOnClickListener(listener);
        }
    }

    public void setImageCover(String imgUrl){

    }

    public ImageView getCoverView() {
        return coverView;
    }

    public void setTextIcon( int resId ){
        iconView.setCompoundDrawablesWithIntrinsicBounds(resId, 0 ,0,0);
    }

    public void setTextValue(String text) {
        iconView.setText(text);
    }
}
