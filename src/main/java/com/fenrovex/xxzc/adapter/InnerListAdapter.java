/*
 * Package-private adapter for a fixed list of inner payment-detail lines, each shown as a left
 * label and a right amount followed by 元. The list is handed over once in the constructor and kept
 * by reference; nothing here changes it or calls notifyDataSetChanged. Rows reuse inflated views
 * through a holder kept in the view's tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.PaymentDetailFinalBean;

import java.util.List;

class InnerListAdapter extends BaseAdapter {

    private List<PaymentDetailFinalBean.MidListBean.InnerListBean> innerList;

    private Context context;

    public InnerListAdapter(Context context, List<PaymentDetailFinalBean.MidListBean.InnerListBean> innerList) {
        this.context = context;
        this.innerList = innerList;
    }

    @Override
    public int getCount() {
        // Relies on the constructor having been given a non-null list.
        return innerList.size();
    }

    @Override
    public Object getItem(int i) {
        // There is no range check here, so callers must pass a position inside the list.
        return innerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        InnerViewHolder holder;
        if (view == null) {
            holder = new InnerViewHolder();
            view = View.inflate(context, R.layout.item_time_period_blue_desc, null);
            holder.leftView = (TextView) view.findViewById(R.id.tv_inner_left);
            holder.rightView = (TextView) view.findViewById(R.id.tv_inner_right);
            view.setTag(holder);
        } else {
            holder = (InnerViewHolder) view.getTag();
        }

        PaymentDetailFinalBean.MidListBean.InnerListBean bean = innerList.get(position);
        String left = bean.inner_left;
        String right = bean.inner_right;

        // Each side is hidden only when its value is null; an empty string keeps the view visible
        // but blank. Visibility is set on every bind because rows are recycled.
        if (left != null) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.leftView.setText(left);
        } else {
            holder.leftView.setVisibility(View.GONE);
        }

        if (right != null) {
            holder.rightView.setVisibility(View.VISIBLE);
            // For example, an inner_right of "12.5" shows as "12.5元".
            holder.rightView.setText(right + "元");
        } else {
            holder.rightView.setVisibility(View.GONE);
        }

        return view;
    }

    static class InnerViewHolder {
        TextView leftView;
        TextView rightView;
    }
}
