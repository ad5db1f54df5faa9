/*
 * Shows one outlet row in a grouped list. bindData fills in the name and a distance text. A click
 * on the navigation area resolves the row's group through the adapter and hands that group to the
 * listener. setCallbacks must run before any click, because the click handler uses both stored
 * references.
 */
package com.fenrovex.xxzc.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.grouped.GroupedRecyclerAdapter;
import com.fenrovex.xxzc.bean.carlist.CarGroupBean;
import com.fenrovex.xxzc.bean.outlet.OutletBean;
import com.fenrovex.xxzc.listener.OnOutletClickListener;

public class OutletViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_outlets_name)
    TextView mTvOutletsName;
    @BindView(R.id.tv_bottom)
    TextView mTvDistance;
    private GroupedRecyclerAdapter<CarGroupBean, OutletViewHolderNew, CarViewHolderNew> adapter;
    private OnOutletClickListener callback;


    public OutletViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.ll_navi)
    public void onViewClicked() {
        // Turns the flat adapter position into a group position, so the callback gets the
        // CarGroupBean of this row's group.
        GroupedRecyclerAdapter.ItemPosition preposition = adapter.getItemPosition(getAdapterPosition());
        callback.onOutletClick(adapter.getGroup(preposition.groupPosition));
    }

    public void setCallbacks(OnOutletClickListener callback, GroupedRecyclerAdapter<CarGroupBean, OutletViewHolderNew, CarViewHolderNew> adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    public void bindData(OutletBean outlet, int position) {
        mTvOutletsName.setText(outlet.title);
        // Parsed before the share_car check, so those rows also need a numeric distance string;
        // parseDouble throws on any other input.
        double showDistance = Double.parseDouble(outlet.distance);
        String dis = "距您";
        // Below 1000 the value is truncated to whole metres; for example, 850.7 gives 距您850m.
        if (showDistance < 1000) {
            dis += ((int) showDistance + "m");
        } else {
            showDistance = showDistance / 1000;
            // The appended zeros ensure two digits after the point before cutting. For example,
            // 1234.5 becomes 1.2345, then "1.23450000", cut to "1.23", and 2000 gives "2.00".
            // Further digits are dropped, not rounded.
            String disStr = showDistance + "0000";
            // keep two decimal places
            disStr = disStr.substring(0, disStr.indexOf(".") + 3);
            dis += (disStr + "km");
        }
        if ("share_car".equals(outlet.data_type)) {
            mTvDistance.setText("");
        } else {
            mTvDistance.setText(dis);
        }
    }

}
