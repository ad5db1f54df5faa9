/*
 * Draws the middle level of a payment detail, where each row has optional left and right labels
 * and an optional nested list of time periods. A null label hides its view, and a null or empty
 * inner list hides the nested list. Each bind gives the nested FullHeightListView a fresh
 * InnerListAdapter over that row's inner_list.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.PaymentDetailFinalBean;
import com.fenrovex.xxzc.view.FullHeightListView;

import java.util.List;

/**
 * 支付详情费用类型的列表二级适配器
 */
class PaymentDetailMidAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, because getCount and getView read it directly.
     */
    private List<PaymentDetailFinalBean.MidListBean> midList;

    public PaymentDetailMidAdapter(Context context, List<PaymentDetailFinalBean.MidListBean> midList) {
        this.context = context;
        this.midList = midList;
    }

    @Override
    public int getCount() {
        return midList.size();
    }

    @Override
    public Object getItem(int position) {
        return midList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MidViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new MidViewHolder();
            view = View.inflate(context, R.layout.item_payment_detail_desc, null);
            holder.leftText = view.findViewById(R.id.tv_mid_left);
            holder.rightText = view.findViewById(R.id.tv_mid_right);
            holder.timeList = view.findViewById(R.id.lv_time_period_desc);

            view.setTag(holder);
        } else {
            holder = (MidViewHolder) convertView.getTag();
        }

        PaymentDetailFinalBean.MidListBean midBean = midList.get(position);
        String left = midBean.mid_left;
        String right = midBean.mid_right;
        List<PaymentDetailFinalBean.MidListBean.InnerListBean> timePeriods = midBean.inner_list;

        // Each field sets its visibility in both branches, so a recycled row does not keep a label
        // from the item it showed before.
        if (left != null) {
            holder.leftText.setVisibility(View.VISIBLE);
            holder.leftText.setText(left);
        } else {
            holder.leftText.setVisibility(View.GONE);
        }

        if (right != null) {
            holder.rightText.setVisibility(View.VISIBLE);
            // Appends the currency unit, so a mid_right of "12.50" shows as "12.50元".
            holder.rightText.setText(right+ "元");
        } else {
            holder.rightText.setVisibility(View.GONE);
        }

        // A new adapter on every bind ties the nested list to this row's periods. An empty list is
        // hidden the same way as null.
        if (timePeriods != null && timePeriods.size() > 0) {
            holder.timeList.setVisibility(View.VISIBLE);
            holder.timeList.setAdapter(new InnerListAdapter(context, timePeriods));
        } else {
            holder.timeList.setVisibility(View.GONE);
        }

        return view;
    }

    static class MidViewHolder {
        TextView leftText, rightText;
        FullHeightListView timeList;
    }
}
