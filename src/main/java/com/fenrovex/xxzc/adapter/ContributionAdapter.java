/*
 * Lists contribution entries, one row each with the entry's type description, its creation time
 * and its score. Rows are recycled through a ViewHolder kept in the row view's tag. The three
 * fields are rewritten for every position, so nothing from a previously shown entry remains.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.DevoteListBean;
import com.fenrovex.xxzc.util.DateFormatUtils;

/**
 * 贡献值适配器
 */
public class ContributionAdapter extends BaseListAdapter2<DevoteListBean.DevoteInfo> {


    public ContributionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            convertView = View.inflate(mContext, R.layout.layout_devote_value_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DevoteListBean.DevoteInfo devoteInfo = getItem(position);
        holder.mTaskTitle.setText(devoteInfo.type_desc);
        // create_time is in seconds and is converted to milliseconds; the 1000L forces long
        // arithmetic, because any value above 2,147,483 would overflow an int when multiplied by
        // 1000.
        holder.mTaskTime.setText(DateFormatUtils.formatYearSecond(devoteInfo.create_time * 1000L));
        // For example, a score of 5 shows as "5分".
        holder.mTaskValue.setText(devoteInfo.score + "分");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.task_title)
        TextView mTaskTitle;
        @BindView(R.id.task_time)
        TextView mTaskTime;
        @BindView(R.id.task_value)
        TextView mTaskValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
