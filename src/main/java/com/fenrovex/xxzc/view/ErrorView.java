/*
 * Vertical white placeholder that shows an error image above a message, with the content pushed
 * down by 100dp of top padding. It inflates layout_error_view and binds both views via
 * ButterKnife. It applies the message (index 0) and the icon (index 1) from XML when they are set,
 * and offers setters to change them later.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.fenrovex.xxzc.util.DensityUtil;

public class ErrorView extends LinearLayout {

    private Context     context;

    @BindView(R.id.error_pic)
    ImageView   mErrorPic;

    @BindView(R.id.error_msg)
    TextView    mErrorTips;

    public ErrorView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, DensityUtil.dp2px(context, 100F), 0, 0 );
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View view = View.inflate(context, R.layout.layout_error_view, this);
        ButterKnife.bind(view);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.error_item);
        // The -1 defaults keep the layout's own text and image when an attribute is absent.
        int errorMsgResId = attrArray.getResourceId(0, -1);
        int errorIconResId = attrArray.getResourceId(1, -1);

        if( errorMsgResId != -1 ){
            mErrorTips.setText(errorMsgResId);
        }

        if( errorIconResId != -1 ) {
            mErrorPic.setImageResource(errorIconResId);
        }

        attrArray.recycle();
    }

    public void setErrorMsg( String msg ){
        mErrorTips.setText( msg );
    }

    public void setErrorPic( int resId ){
        mErrorPic.setImageResource( resId );
    }

    public void setErrorPic( String url ){

    }

    /**
     * Sets the top padding, not a margin, to `margin` dp converted through DensityUtil.dp2px,
     * replacing the initial 100dp. Left, right and bottom padding are set to 0; for example, 40
     * gives 40dp of top padding.
     */
    public void setMarginTop( int margin ){
        setPadding( 0, DensityUtil.dp2px( context, margin), 0, 0 );
    }

    public void setErrorMsg( int resId ){
        mErrorTips.setText( resId );
    }
}
