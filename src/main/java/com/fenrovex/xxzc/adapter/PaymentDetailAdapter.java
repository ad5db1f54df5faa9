/*
 * Renders payment detail sections as AdapterView rows, each with an optional left text, an
 * optional right text and an optional nested list of middle entries. The list passed to the
 * constructor is kept as given and read directly by getCount, getItem and getView. Each bind
 * builds a new PaymentDetailMidAdapter for the nested FullHeightListView.
 */
package com.fenrovex.xxzc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.PaymentDetailFinalBean;
import com.fenrovex.xxzc.view.FullHeightListView;

import java.util.List;

/**
 * 支付明细适配器
 */
public class PaymentDetailAdapter extends BaseAdapter {

    private List<PaymentDetailFinalBean> paymentDetails;
    private Activity activity;

    public PaymentDetailAdapter(Activity activity, List<PaymentDetailFinalBean> paymentDetails) {
        this.activity = activity;
        this.paymentDetails = paymentDetails;
    }

    @Override
    public int getCount() {
        return paymentDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return paymentDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PaymentDetailViewHolder holder;
        if (convertView == null) {
            //启用缓存对象
            holder = new PaymentDetailViewHolder();
            convertView = View.inflate(activity.getApplicationContext(), R.layout.item_order_payment_detail, null);
            holder.leftText = (TextView) convertView.findViewById(R.id.tv_outer_left);
            holder.rightText = (TextView) convertView.findViewById(R.id.tv_outer_right);
            holder.detailList = (FullHeightListView) convertView.findViewById(R.id.lv_payment_detail_desc);
            convertView.setTag(holder);
        } else {
            holder = (PaymentDetailViewHolder) convertView.getTag();
        }
        final String outer_left = paymentDetails.get(position).outer_left;
        String outer_right = paymentDetails.get(position).outer_right;
        final List<PaymentDetailFinalBean.MidListBean> mid_list = paymentDetails.get(position).mid_list;

        // A null side text hides its view with GONE, removing it from the layout; an empty string
        // still shows the view.
        if (outer_left != null) {
            holder.leftText.setVisibility(View.VISIBLE);
            holder.leftText.setText("" + outer_left);
        } else {
            holder.leftText.setVisibility(View.GONE);
        }
        if (outer_right != null) {
            holder.rightText.setVisibility(View.VISIBLE);
            holder.rightText.setText("" + outer_right);
        } else {
            holder.rightText.setVisibility(View.GONE);
        }

        // A null or empty middle list hides the nested list; otherwise a new adapter replaces any
        // adapter left on a recycled row.
        if (mid_list != null && mid_list.size() > 0) {
            holder.detailList.setVisibility(View.VISIBLE);
            holder.detailList.setAdapter(new PaymentDetailMidAdapter(activity, mid_list));
        } else {
            holder.detailList.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches one row's three child views, stored as the row view's tag.
     */
    static class PaymentDetailViewHolder {
        TextView leftText;
        TextView rightText;
        FullHeightListView detailList;
    }
}
