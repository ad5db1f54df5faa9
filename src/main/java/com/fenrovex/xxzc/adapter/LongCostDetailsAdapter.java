/*
 * Supplies ListView rows of cost lines, each showing a title, an amount and a sub-title taken from
 * a CostDescBean in the inherited mList. Rows are recycled through convertView, and the ViewHolder
 * is kept in the view's tag, so view lookups happen only when a row is first inflated.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCalculatedCostBean;

import java.util.List;

@Deprecated
public class LongCostDetailsAdapter extends BaseListAdapter2<LongShortCalculatedCostBean.CostDescBean> {
    public LongCostDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with no parent and tagged with its holder; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_long_cost, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null list or a null element returns the row unchanged, so a recycled row keeps
        // whatever text it showed before.
        if (mList == null) {
            return convertView;
        }
        LongShortCalculatedCostBean.CostDescBean bean = mList.get(position);
        if (bean == null) {
            return convertView;
        }
        holder.mTvRentCostTitle.setText(bean.title);
        holder.mTvRentCost.setText(bean.value);
        holder.mTvCostTip.setText(bean.sub_title);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_rent_cost_title)
        TextView mTvRentCostTitle;
        @BindView(R.id.tv_rent_cost)
        TextView mTvRentCost;
        @BindView(R.id.tv_cost_tip)
        TextView mTvCostTip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
