/*
 * Feeds a grouped RecyclerView list in which each outlet is a header row followed by one row per
 * car parked there. Outlets accumulate through addOutlets. The group and child counts and layouts
 * feed the inherited GroupedListAdapter logic, which maps a flat adapter position to the group and
 * child indexes that onBindViewHolder uses. Header rows show the address, the name, a formatted
 * distance and a navigation button. Car rows show car details, battery level and pricing, and
 * route clicks to other screens, with the use-car button going through a login check and then
 * applyUseCar.
 */
package com.fenrovex.xxzc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.activity.ChargeStandardActivity;
import com.fenrovex.xxzc.activity.EnApplyUseCarActivity;
import com.fenrovex.xxzc.activity.LoginActivity;
import com.fenrovex.xxzc.activity.PackSelectActivity;
import com.fenrovex.xxzc.activity.ReservationInfoActivity;
import com.fenrovex.xxzc.activity.ReturnOutletsActivity;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.OutletBean;
import com.fenrovex.xxzc.bean.TransferCar;
import com.fenrovex.xxzc.flow.DepositRefundFlow;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.http.RequestManager;
import com.fenrovex.xxzc.http.api.LoginRepository;
import com.fenrovex.xxzc.util.NavigationHelper;
import com.fenrovex.xxzc.util.PrefsStore;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @file: 门店列表Adapter
 */

public class AllOutletsListAdapter extends GroupedListAdapter {

    /**
     * Only addOutlets appends to this list, and its index order is the group order used by every
     * position lookup below.
     */
    private List<OutletBean.ListBean> outlets = new ArrayList<>();

    /**
     * Set once in the constructor and compared against "personal" to choose between the individual
     * and enterprise behaviour, both when binding rows and in applyUseCar.
     */
    private String userType;    // 获取用车方式  Personal  企业用户
    private Activity activity;

    private final RequestManager httpExecutor;
    private final DepositRefundFlow useCarChecker;

    public AllOutletsListAdapter(Context context, String type) {
        super(context);
        // The cast throws ClassCastException if the context is not an Activity; the activity is
        // needed to start the other screens.
        this.activity = (Activity) context;
        // Only the string "0" maps to personal; any other value, including null, gives enterprise.
        this.userType = "0".equals(type) ? "personal" : "enterprise";

        // Both helpers are created once per adapter and shared by every use-car click;
        // httpExecutor collects the user-info request subscriptions.
        httpExecutor = new RequestManager();
        useCarChecker = new DepositRefundFlow(activity);
    }

    public void addOutlets(List<OutletBean.ListBean> list) {
        // A null or empty list is ignored without a refresh; otherwise the items are appended and
        // the whole list is redrawn.
        if (list != null && list.size() > 0) {
            outlets.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return outlets == null ? 0 : outlets.size();
    }

    @Override
    public int getChildCount(int position) {
        // A group whose car list is null still shows its header but no car rows.
        List<OutletBean.ListBean.CarListBean> car_list = outlets.get(position).car_list;
        return car_list == null ? 0 : car_list.size();
    }

    @Override
    public int getGroupLayoutId(int position) {
        return R.layout.item_outlets_parent;
    }

    @Override
    public int getChildLayoutId(int position) {
        return R.layout.item_specific_outlets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The row kind comes from getPositionType applied to the inherited currentPosition rather
        // than from viewType: type 0 means an outlet header, and any other value means a car row.
        if (getPositionType(currentPosition) == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_outlets_parent, parent, false);
            holder = new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_specific_outlets, parent, false);
            holder = new ContentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getPositionType(position);
        // The flat position is turned into the index of the outlet it belongs to; for a car row,
        // getChildPosition then gives the index within that outlet's car_list.
        final int groupPosition = getGroupPosition(position);
        if (type == 0) {
            TitleHolder te = (TitleHolder) holder;
            final OutletBean.ListBean outlet = outlets.get(groupPosition);
            te.tvOutletsAddress.setText(outlet.parking_lot_address);
            te.tvOutletsName.setText(outlet.parking_lot_name);
            // distance must parse as a number, or this throws. Values under 1000 are shown as a
            // whole number, truncated.
            double v = Double.parseDouble(outlet.distance);
            if (v < 1000) {
                te.tvOutletsDistance.setText("" + (int) v + "");
            } else {
                // Larger values are divided by 1000 and cut, not rounded, to two decimals. For
                // 1234 the result is 1.234, the padded string "1.2340000" is cut at the dot index
                // plus three, and 1.23 is shown. The zero padding keeps the cut in range when
                // there are fewer decimals, so 1500 gives 1.50.
                v = v / 1000;
                String str = v + "0000";
                te.tvOutletsDistance.setText(("" + str.substring(0, (v + "").indexOf(".") + 3) + ""));
            }
            te.llNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outlet captured at bind time supplies the coordinates passed to the
                    // navigation call.
                    NavigationHelper.navigate(context, "", outlet.longitude, outlet.latitude);
                }
            });
        } else {
            ContentHolder ce = (ContentHolder) holder;
            final int childPosition = getChildPosition(groupPosition, position);
            final OutletBean.ListBean outlet = outlets.get(groupPosition);
            // car_list is never null at this point for a bound row, because getChildCount reports
            // zero children when it is null.
            final OutletBean.ListBean.CarListBean car = outlet.car_list.get(childPosition);

            ce.tvCarModel.setText(car.brand + car.model);
            ce.tvCarTemplate.setText(car.license_plate);
            ce.tvCarRechargeMileage.setText(Html.fromHtml(String.format(context.getString(R.string.recharge_mileage_str), car.mileage_surplus)));
            com.bumptech.glide.Glide.with(context).load(car.main_picture).into(ce.ivCarImage);
            // soc must parse as an integer, or this throws. It picks the battery icon: 70 and
            // above is green, 30 to 69 is orange and below 30 is red, so 45 shows orange.
            int electricity = Integer.parseInt(car.soc);
            ce.tvCarType.setText(car.carriage + "" + car.seat + "");
            if (electricity >= 70) {
                ce.ivCarBatteryImg.setImageResource(R.drawable.common_tab_light_green);
            } else if (electricity >= 30) {
                ce.ivCarBatteryImg.setImageResource(R.drawable.common_tab_light_orange);
            } else {
                ce.ivCarBatteryImg.setImageResource(R.drawable.common_tab_light_red);
            }
            // When charge_status is "1", the charging icon is shown and no percent sign is added.
            // Any other value shows soc with a percent sign and hides the icon while keeping its
            // space.
            if ("1".equals(car.charge_status)) {
                ce.tvCarBatteryPercent.setText(car.soc + "");
                ce.ivIsCharging.setVisibility(View.VISIBLE);
            } else {
                ce.tvCarBatteryPercent.setText(car.soc + "%");
                ce.ivIsCharging.setVisibility(View.INVISIBLE);
            }
            // C端  不显示预约申请 或 预约审核的小红点
            if ("personal".equals(userType)) {
                ce.tvUseCarApply.setVisibility(View.GONE);
            } else {
                // Enterprise rows always show the apply view. Its count and click handler are set
                // only when use_car_apply_num is non-empty and not "0".
                ce.tvUseCarApply.setVisibility(View.VISIBLE);
                String applyNum = car.use_car_apply_num;
                if (!TextUtils.isEmpty(applyNum) && !"0".equals(applyNum)) {    // G端显示预约审核的小红点
                    ce.tvUseCarApply.setText("" + applyNum + "");
                    ce.tvUseCarApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReservationInfoActivity.start(activity, car.car_unique_id);
                        }
                    });
                } else {
                    // Holders are recycled, so clearing the text and clickability keeps a row from
                    // carrying state over from a car that had pending applications.
                    ce.tvUseCarApply.setText("");
                    ce.tvUseCarApply.setClickable(false);
                }
            }
            ce.tvChargeStandard.setText(Html.fromHtml(String.format(context.getString(R.string.charge_standard), car.starting_price, car.electricity_prices)));

            // A red_packet_car value of 1 switches the use-car button background and shows the
            // description; both branches set every affected view property, so recycled rows stay
            // consistent.
            if (car.red_packet_car == 1) {       // 红包车，停止计费说明修改；立即用车 图标修改
                ce.tvUseCar.setBackgroundResource(R.drawable.ic_usecar_redbag);
                ce.tvRedBagDesc.setVisibility(View.VISIBLE);
                ce.tvUseCar.setText("");
            } else {
                ce.tvRedBagDesc.setVisibility(View.GONE);
                ce.tvUseCar.setBackgroundResource(R.drawable.shape_use_car_circle);
                ce.tvUseCar.setText("");
            }
            ce.llReturnOutlets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // activity跳转路径
                    PrefsStore.putString(context, "home_to_act", "ChargeStandardActivity");
                    // Stores the origin screen in preferences before launching, then passes the
                    // outlet's whole car list with the tapped index so the next screen knows which
                    // car was chosen.
                    ReturnOutletsActivity.start(activity, outlet.car_list, childPosition, outlet.longitude, outlet.latitude, userType, outlet.parking_lot_name, outlet.parking_lot_address, outlet.distance, "HomeMapActivity");

                }
            });

            ce.tvChargeStandard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The charge-standard text and the red-bag description both open this screen
                    // for a result, passing the car id and red_packet_car.
                    ChargeStandardActivity.startForResult(activity, car.car_unique_id, car.red_packet_car);
                }
            });

            ce.tvRedBagDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChargeStandardActivity.startForResult(activity, car.car_unique_id, car.red_packet_car);
                }
            });

            ce.tvUseCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent("");

                    // A stored userId of "0", which is also the default when none is saved, counts
                    // as not logged in and opens login; any other value starts the apply flow.
                    String userId = PrefsStore.getString(context, "userId", "0");
                    if ("0".equals(userId)) { // 未登录
                        LoginActivity.start(activity, "");
                    } else {
                        applyUseCar(outlet, car); // 申请用车
                    }
                }
            });
        }
    }

    /**
     * Copies the outlet's location, name and address and the car into a TransferCar, then branches
     * on userType. Personal users go straight to package selection with the outlet fields and car.
     * Enterprise users first fetch their user info, and the flow continues only if
     * useCarChecker.checkUserStatus accepts it. It then opens reservation info when
     * use_car_time_conflict is "1" and the enterprise apply screen otherwise.
     */
    private void applyUseCar(OutletBean.ListBean outlet, OutletBean.ListBean.CarListBean car) {
        TransferCar transferCar = new TransferCar();
        transferCar.outletLat = outlet.latitude;
        transferCar.outLetLng = outlet.longitude;
        transferCar.distance = outlet.distance;
        transferCar.outletName = outlet.parking_lot_name;
        transferCar.outletAddress = outlet.parking_lot_address;
        transferCar.setInfo(car);

        if ("personal".equals(userType)) {
            PackSelectActivity.launchWithOutletCar(activity, outlet.parking_lot_address, outlet.parking_lot_name, outlet.distance, car);

        } else {
            // The subscription is handed to httpExecutor, and the ApiCallback built with the
            // activity reports the outcome through onSuccess or onError.
            httpExecutor.add(new LoginRepository().getUserInfo()    // 申请用车
                    .subscribe(new ApiCallback<BaseUserInfo>(activity) {

                        @Override
                        protected void onSuccess(BaseUserInfo baseApi) {
                            // 已登录用户，检查用户状态
                            if (useCarChecker.checkUserStatus(baseApi, true)) {
                                if ("1".equals(car.use_car_time_conflict)) {
                                    ReservationInfoActivity.start(activity, car.car_unique_id);
                                } else {
                                    EnApplyUseCarActivity.start(activity, transferCar, false);
                                }
                            }
                        }

                        @Override
                        protected void onError(int httpCode, String message, String errorEvent) {
                            // A failed request only shows the returned message; no screen is
                            // opened.
                            ToastUtils.showShortToast(message);
                        }
                    }));
        }
    }

    /**
     * Car-row holder. ButterKnife.bind fills these fields through the generated ContentHolder
     * binding, which requires every listed id to be present in the inflated row.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_car_pic)
        ImageView ivCarImage;

        @BindView(R.id.tv_car_model)
        TextView tvCarModel;

        @BindView(R.id.tv_car_plate)
        TextView tvCarTemplate;

        @BindView(R.id.iv_car_battery_icon)
        ImageView ivCarBatteryImg;

        @BindView(R.id.tv_car_battery_percent)
        TextView tvCarBatteryPercent;

        @BindView(R.id.tv_recharge_mileage)
        TextView tvCarRechargeMileage;

        @BindView(R.id.tv_charge_standard)
        TextView tvChargeStandard;

        /**
         * Despite its prefix this field is a TextView, and the binding looks it up as one.
         */
        @BindView(R.id.ll_return_outlets)
        TextView llReturnOutlets;

        @BindView(R.id.tv_use_car)
        TextView tvUseCar;

        @BindView(R.id.tv_use_car_apply)
        TextView tvUseCarApply;

        @BindView(R.id.iv_is_charging)
        ImageView ivIsCharging;

        @BindView(R.id.tv_car_type)
        TextView tvCarType;

        @BindView(R.id.tv_red_bag_desc)
        TextView tvRedBagDesc; // 红包车 停止计费说明

        ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Outlet header holder, bound the same way from the header row view.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_outlets_address)
        TextView tvOutletsAddress;

        @BindView(R.id.tv_outlets_name)
        TextView tvOutletsName;

        @BindView(R.id.tv_distance)
        TextView tvOutletsDistance;

        @BindView(R.id.ll_navi)
        LinearLayout llNavi;

        TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
