/*
 * Lists car reservation entries in a ListView-style adapter built on BaseListAdapter2, showing the
 * applicant name and a description per row, plus a call button. getView tags the call button with
 * the row index. onClick, shared by every call button, reads that index back to find the entry in
 * mList. It then passes that entry's mobile number and mContext to PhoneUtils.dial.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;
import com.fenrovex.xxzc.util.PhoneUtils;

/**
 * desc  : 预约信息
 */

public class ReservationInfoAdapter extends BaseListAdapter2<CarApplyBean.ListBean> implements View.OnClickListener {

    public ReservationInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            // With a null parent, the row root's layout attributes from the XML are not applied.
            convertView = View.inflate(mContext, R.layout.item_en_reservation_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        CarApplyBean.ListBean listBean = mList.get(i);
        viewHolder.mTvUserName.setText(listBean.user_name);
        viewHolder.mTvReservedTime.setText(listBean.desc);
        viewHolder.mTvCall.setOnClickListener(this);
        // The button is retagged on every getView, so a recycled row's button points at its new
        // position.
        viewHolder.mTvCall.setTag(i);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        // The index is resolved at click time, so it must still be a valid position in mList when
        // the button is tapped.
        CarApplyBean.ListBean listBean = mList.get(tag);
        PhoneUtils.dial(listBean.user_mobile, mContext);
    }

    static class ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_reserved_time)
        TextView mTvReservedTime;
        @BindView(R.id.tv_call)
        TextView mTvCall;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
