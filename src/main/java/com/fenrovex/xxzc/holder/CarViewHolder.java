/*
 * Fills one car row in an expandable outlet list. bindCar writes the model, plate, range, battery
 * level and pricing, then picks either the personal-rent layout in bindGroupInfo or the plain
 * outlet layout. setCallbacks has to be called before a click arrives, because onViewClicked maps
 * the adapter position through the outlet adapter to a group and child index to find the car. Each
 * visibility choice is set in both of its branches, because a recycled holder keeps whatever state
 * the previous car left.
 */
package com.fenrovex.xxzc.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.base.ExpandableOutletAdapter;
import com.fenrovex.xxzc.bean.outlet.CarBean;
import com.fenrovex.xxzc.bean.outlet.OutletBean;
import com.fenrovex.xxzc.callback.CarCallbacks;

public class CarViewHolder extends RecyclerView.ViewHolder {
  private final Context context;
  private CarCallbacks callbacks;
  /**
   * Turns the flat adapter position back into an outlet (group) index and a car (child) index.
   */
  private ExpandableOutletAdapter<OutletBean, OutletViewHolder, CarViewHolder> outletAdapter;
  @BindView(R.id.iv_car_battery_icon) ImageView mIvCarBatteryIcon;
  @BindView(R.id.tv_car_battery_percent) TextView mTvCarBatteryPercent;
  @BindView(R.id.ll_battery) LinearLayout mLlBattery;
  @BindView(R.id.tv_recharge_mileage) TextView mTvRechargeMileage;
  @BindView(R.id.tv_red_bag_desc) TextView mTvRedBagDesc;
  @BindView(R.id.iv_car_pic) ImageView mIvCarPic;
  @BindView(R.id.tv_use_car) TextView mTvUseCar;
  @BindView(R.id.tv_use_car_apply) TextView mTvUseCarApply;
  @BindView(R.id.tv_car_model) TextView mTvCarModel;
  @BindView(R.id.tv_car_type) TextView mTvCarType;
  @BindView(R.id.tv_car_plate) TextView mTvCarPlate;
  @BindView(R.id.tv_charge_standard) TextView mTvChargeStandard;
  @BindView(R.id.tv_car_group_name) TextView mTvCarGroupName;
  @BindView(R.id.ll_group_info) LinearLayout mLlGroupInfo;
  @BindView(R.id.line_under_group_info) View mVLineUnderGroupInfo;
  @BindView(R.id.tv_car_use_status) TextView mTvCarUseStatus;
  @BindView(R.id.tv_available_time_period) TextView mTvAvailableTimePeriod;
  @BindView(R.id.iv_is_charging) ImageView mIvIsCharging;
  @BindView(R.id.tv_bottom_group_tips) TextView mTvBottomGroupTips;
  @BindView(R.id.tv_join_now) TextView mTvJoinNow;
  @BindView(R.id.ll_group_join_desc) LinearLayout mLlGroupJoinDesc;
  @BindView(R.id.ll_return_outlets) TextView mLlReturnOutlets;
  @BindView(R.id.tv_recharge_mileage_2) TextView mTvRechargeMileage2;

  public CarViewHolder(View itemView) {
    super(itemView);
    context = itemView.getContext();
    ButterKnife.bind(this, itemView);
  }

  @OnClick({R.id.tv_car_model, R.id.iv_car_pic, R.id.ll_group_info, R.id.tv_car_plate,
      R.id.tv_use_car, R.id.ll_group_join_desc, R.id.ll_return_outlets})
  public void onViewClicked(View view) {
    // getAdapterPosition gives the flat row position, which the outlet adapter splits into group
    // and child indices.
    ExpandableOutletAdapter.ItemPosition itemPosition =
        outletAdapter.getPosition(getAdapterPosition());
    int groupPosition = itemPosition.groupPosition;
    int childPosition = itemPosition.childPosition;
    // Returns when no child index is given (-1), before car_list.get would be called with it.
    if (childPosition == -1) {
      return;
    }
    // The car is read from the outlet's car_list instead of being stored on the holder, so it
    // follows the adapter's current data.
    CarBean car = outletAdapter.getGroup(groupPosition).car_list.get(childPosition);
    if (callbacks != null) {
      switch (view.getId()) {
        case R.id.tv_use_car:
          if ("PersonalRent".equals(car.rent_type) && car.is_in_group && !"1".equals(car.use_status)
              && "2".equals(car.use_status)) {
          }
          break;
        default:
          break;
      }
    }
  }

  public void setCallbacks(CarCallbacks callbacks,
      ExpandableOutletAdapter<OutletBean, OutletViewHolder, CarViewHolder> outletAdapter) {
    this.callbacks = callbacks;
    this.outletAdapter =outletAdapter;
  }

  public void bindCar(CarBean car) {
    // Brand and model are joined with no separator.
    mTvCarModel.setText(car.brand + car.model);
    Glide.with(context).load(car.main_picture).into(mIvCarPic);
    // Shows the carriage and seat counts, so carriage 2 and seat 5 gives "2厢5座".
    mTvCarType.setText(car.carriage + "厢" + car.seat + "座");
    mTvCarPlate.setText(car.license_plate);
    // The recharge_mileage_str format receives the remaining mileage and is rendered as HTML. The
    // second mileage view shows the same value as plain text, and the rent-type branch below
    // leaves only one of the two visible.
    mTvRechargeMileage.setText(Html.fromHtml(
        String.format(context.getString(R.string.recharge_mileage_str), car.mileage_surplus)));
    mTvRechargeMileage2.setText("续航" + car.mileage_surplus + "公里");

    //充电状态
    int soc = Integer.parseInt(car.soc);
    // soc is parsed as an int just above, so a non-numeric value throws NumberFormatException. A
    // value of 70 or more picks the green icon, 30 to 69 picks orange, and anything below 30 picks
    // red, so 45 gives orange.
    if (soc >= 70) {
      mIvCarBatteryIcon.setImageResource(R.drawable.common_tab_light_green);
    } else if (soc >= 30) {
      mIvCarBatteryIcon.setImageResource(R.drawable.common_tab_light_orange);
    } else {
      mIvCarBatteryIcon.setImageResource(R.drawable.common_tab_light_red);
    }
    // charge_status "1" adds the charging label and shows the charging icon. INVISIBLE rather than
    // GONE keeps the icon's space in the layout.
    if ("1".equals(car.charge_status)) {
      mTvCarBatteryPercent.setText(car.soc + "% 充电中");
      mIvIsCharging.setVisibility(View.VISIBLE);
    } else {
      mTvCarBatteryPercent.setText(car.soc + "%");
      mIvIsCharging.setVisibility(View.INVISIBLE);
    }

    //收费标准
    mTvChargeStandard.setText(Html.fromHtml(
        String.format(context.getString(R.string.charge_standard), car.starting_price,
            car.electricity_prices)));
    // The apply button is hidden on every bind; nothing in this holder shows it.
    mTvUseCarApply.setVisibility(View.GONE);
    // A red_packet_car of 1 gives the use button the red-bag background with no text and shows the
    // red-bag description. Any other value restores the round button with the 用车 text.
    if (1 == car.red_packet_car) {
      mTvUseCar.setBackgroundResource(R.drawable.ic_usecar_redbag);
      mTvRedBagDesc.setVisibility(View.VISIBLE);
      mTvUseCar.setText("");
    } else {
      mTvRedBagDesc.setVisibility(View.GONE);
      mTvUseCar.setTextColor(Color.parseColor("#4097FC"));
      mTvUseCar.setBackgroundResource(R.drawable.shape_use_car_circle);
      mTvUseCar.setText("用车");
    }

    //【区分个人车】
    if ("PersonalRent".equals(car.rent_type)) {
      // Personal-rent cars get the group info, a status tag and the plain-text mileage. Other cars
      // hide the group views and show the return-outlet entry and the HTML mileage.
      bindGroupInfo(car);
    } else {
      mTvCarUseStatus.setVisibility(View.GONE);
      mTvRechargeMileage2.setVisibility(View.GONE);
      mTvRechargeMileage.setVisibility(View.VISIBLE);

      mLlGroupInfo.setVisibility(View.GONE);
      mVLineUnderGroupInfo.setVisibility(View.GONE);
      mLlGroupJoinDesc.setVisibility(View.GONE);
      mLlReturnOutlets.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 个人车绑定
   */
  private void bindGroupInfo(final CarBean car) {
    mTvCarUseStatus.setVisibility(View.VISIBLE);
    mLlGroupInfo.setVisibility(View.VISIBLE);
    mVLineUnderGroupInfo.setVisibility(View.VISIBLE);
    mLlGroupJoinDesc.setVisibility(View.VISIBLE);
    mLlReturnOutlets.setVisibility(View.GONE);
    mTvCarGroupName.setText(car.group_name);
    int color = Color.parseColor("#333333");
    int background = R.drawable.transparent;
    String use_status = "";
    // use_status "1" or "2" greys out the use button for every personal car, and group members
    // also get the red 在租 tag. Any other status gives members the green 空闲 tag and the normal
    // button, while non-members keep the default tag: empty text, #333333 and a transparent
    // background.
    if ("1".equals(car.use_status) || "2".equals(car.use_status)) {
      mTvUseCar.setTextColor(Color.parseColor("#DDDDDD"));
      mTvUseCar.setBackgroundResource(R.drawable.shape_use_car_circle_grey);
      if (car.is_in_group) {
        use_status = "在租";
        color = Color.parseColor("#FF042B");
        background = R.drawable.bg_rec_red_radius;
      }
    } else {
      if (car.is_in_group) {
        use_status = "空闲";
        color = Color.parseColor("#00A51F");
        background = R.drawable.bg_rec_green_radius;
        mTvUseCar.setTextColor(Color.parseColor("#4097FC"));
        mTvUseCar.setBackgroundResource(R.drawable.shape_use_car_circle);
      }
    }
    mTvCarUseStatus.setText(use_status);
    mTvCarUseStatus.setTextColor(color);
    mTvCarUseStatus.setBackgroundResource(background);

    mTvRechargeMileage2.setVisibility(View.VISIBLE);
    mTvRechargeMileage.setVisibility(View.GONE);
    // use_end_time is shown as given after the fixed sharing-end label.
    mTvAvailableTimePeriod.setText("共享结束时间：" + car.use_end_time);

    // Members see the return address unless return_address is null, has id "-1" or has an empty
    // address; non-members always get the bottom tip.
    if (car.is_in_group) {
      mTvJoinNow.setVisibility(View.GONE);
      if (car.return_address != null) {
        if ("-1".equals(car.return_address.id) || TextUtils.isEmpty(car.return_address.address)) {
          mTvBottomGroupTips.setVisibility(View.GONE);
        } else {
          mTvBottomGroupTips.setVisibility(View.VISIBLE);
          mTvBottomGroupTips.setText("还车点：" + car.return_address.address);
        }
      } else {
        mTvBottomGroupTips.setVisibility(View.GONE);
      }
    } else {
      mTvBottomGroupTips.setVisibility(View.VISIBLE);
      // This overrides the button styling set above, so non-members always see the grey use
      // button.
      mTvUseCar.setTextColor(Color.parseColor("#DDDDDD"));
      mTvUseCar.setBackgroundResource(R.drawable.shape_use_car_circle_grey);
      // A pending application hides the join button and shows the waiting-for-review tip;
      // otherwise the join button is shown with the not-yet-joined tip.
      if (car.is_applying_group) {
        mTvJoinNow.setVisibility(View.GONE);
        mTvBottomGroupTips.setText("*亲,您已申请加入,请等待审核哦～");
      } else {
        mTvJoinNow.setVisibility(View.VISIBLE);
        mTvBottomGroupTips.setText("*亲,您还没有入团哦～");
      }
    }
  }
}
