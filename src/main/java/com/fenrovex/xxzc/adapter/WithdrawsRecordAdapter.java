/*
 * Renders withdrawal records in a list. Each row shows the amount, the creation time and a status
 * label whose text and colour depend on the status code. Rows are recycled through the ViewHolder
 * stored in each view's tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.group.WithDrawalRecordInfo;

public class WithdrawsRecordAdapter extends BaseListAdapter2<WithDrawalRecordInfo> {
    public WithdrawsRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_withdraws_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WithDrawalRecordInfo datas = getItem(position);
        holder.mTvTitle.setText("提现：" + datas.amount + "元");
        // create_time is in seconds and is multiplied by 1000 to get milliseconds. The long
        // literal makes the product a long, so large timestamps do not overflow int arithmetic.
        String endTime = DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", datas.create_time * 1000L);
        holder.mTvTime.setText(endTime);
        String payState = "";
        // Accent colour is the default. Status 0 keeps it with the processing label, 1 switches to
        // recharge_color with the withdrawn label and 2 to theme_red with the rejected label. Any
        // other code shows an empty label in the accent colour.
        int color = mContext.getResources().getColor(R.color.colorAccent);
        switch (datas.status) {
            case 0:
                payState = "处理中";
                break;
            case 1:
                payState = "已提现";
                color = mContext.getResources().getColor(R.color.recharge_color);
                break;
            case 2:
                payState = "已驳回";
                color = mContext.getResources().getColor(R.color.theme_red);
                break;
        }
        holder.mTvStatus.setText(payState);
        holder.mTvStatus.setTextColor(color);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
