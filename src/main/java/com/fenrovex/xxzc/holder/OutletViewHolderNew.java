/*
 * Shows an outlet header row (name, location, distance) above its group of cars and reports taps
 * on the distance text as a group click. ButterKnife.bind in the constructor fills the annotated
 * fields and wires onViewClicked. setListeners supplies the callback and GroupAdapter that the
 * click reads, so it must run before any tap.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.decoration.GroupAdapter;
import com.fenrovex.xxzc.bean.carlist.CarGroupBean;
import com.fenrovex.xxzc.carcontrol.CarItemCallback;

public class OutletViewHolderNew extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_outlet_name) TextView mTvOutletName;
    @BindView(R.id.tv_outlet_location) TextView mTvOutletLocation;
    @BindView(R.id.ll_header_all) LinearLayout mLlHeaderAll;
    @BindView(R.id.tv_nav) TextView mTvNav;
    @BindView(R.id.v_title_divider) View mVTitleDivider;

    private CarItemCallback listener;

    private GroupAdapter<CarGroupBean, OutletViewHolderNew, NearCarListHolder> groupAdapter;

    public OutletViewHolderNew(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_nav)
    public void onViewClicked() {
        // The header's position is used only for its group index, and the group is fetched from
        // the adapter at tap time rather than kept from bindOutlet.
        GroupAdapter.GroupPosition groupPosition = groupAdapter.getPosition(getAdapterPosition());
        int groupIndex = groupPosition.groupIndex;
        listener.onGroupClicked(groupAdapter.getGroup(groupIndex));
    }

    public void bindOutlet(CarGroupBean groupBean) {
        mTvOutletName.setText(groupBean.outletName);
        mTvNav.setText(groupBean.outletDistance);
        mTvOutletLocation.setText(groupBean.outletLocation);
        // INVISIBLE keeps the divider's height, so group-car headers keep the same spacing while
        // the line itself is hidden.
        mVTitleDivider.setVisibility(groupBean.isGroupCar ? View.INVISIBLE : View.VISIBLE);
    }

    public void setListeners(CarItemCallback listener, GroupAdapter<CarGroupBean, OutletViewHolderNew, NearCarListHolder> groupAdapter) {
        this.listener = listener;
        this.groupAdapter = groupAdapter;
    }
}
