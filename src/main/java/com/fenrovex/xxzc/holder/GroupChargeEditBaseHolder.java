/*
 * Base list row for editable group charge rules. It binds a title, a header layout and a toggle,
 * and routes taps on the header to onHeaderClick, which subclasses override to call the shared
 * listener with a row type.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

public class GroupChargeEditBaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int TYPE_COUPON=1;
    public static final int TYPE_PACKAGE=2;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_pack_header)
    LinearLayout mLlPackHeader;
    @BindView(R.id.switch_button)
    public ToggleButton mSwitchButton;

    protected OnItemActionListener listener;

    protected GroupChargeEditBaseHolder(View itemView, OnItemActionListener listener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.listener=listener;
        // Binding has to come first, since mLlPackHeader stays null until ButterKnife fills it.
        mLlPackHeader.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_pack_header:
                onHeaderClick();
                break;
        }
    }

    /**
     * Empty here, so an instance that doesn't override it ignores header taps.
     */
    protected void onHeaderClick(){}

    public interface OnItemActionListener{
        void onAction(int position, int type);
    }
}
