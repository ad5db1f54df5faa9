/*
 * Lists xiang money entries using the same row layout as transaction details: the type description
 * sits top left, the creation time below it and the amount on the right. getView recycles rows
 * through the ViewHolder kept in each view's tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.XiangMoneyInfo;

public class XiangMoneyListAdapter extends BaseListAdapter2<XiangMoneyInfo> {
    public XiangMoneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_transaction_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        XiangMoneyInfo data = getItem(position);
        holder.tvLeftTop.setText(data.money_type_desc);
        // create_time is shown as given, with no date formatting.
        holder.tvLeftBottom.setText(data.create_time);
        holder.tvRight.setText(data.money_num);
        // The colour is set only for a non-null amount. A minus sign selects recharge_color and
        // anything else colorPrimary, while a null amount leaves the text colour unchanged.
        if (data.money_num != null) {
            if (data.money_num.contains("-")) {
                holder.tvRight.setTextColor(mContext.getResources().getColor(R.color.recharge_color));
            } else {
                holder.tvRight.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_left_top)
        TextView tvLeftTop;
        @BindView(R.id.tv_left_bottom)
        TextView tvLeftBottom;
        @BindView(R.id.tv_right)
        TextView tvRight;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
