/*
 * Shows one car's details, fetched by the car id passed in the launch intent, and lets the owner
 * link the car to one of their groups. Each onResume clears and reseeds the group name list,
 * starts the group list request, and separately fetches the car, whose coordinates are reverse
 * geocoded into an address. The fetched car is kept in groupCarInfo, which every click handler
 * needs, so clicks do nothing until the first fetch succeeds. Choosing a group in the picker sends
 * a bind request and updates the label only when that request succeeds.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.GroupCarsListInfo;
import com.fenrovex.xxzc.bean.GroupsOfOwnerBean;
import com.fenrovex.xxzc.http.api.ApiRequest;
import com.fenrovex.xxzc.http.api.CarRequestService;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:车辆信息
 */
public class CarInfoActivity extends BaseActivity {

    @BindView(R.id.tv_plate_num) TextView mTvPlateNum;
    @BindView(R.id.tv_car_model) TextView mTvCarModel;
    @BindView(R.id.tv_car_machine_status) TextView mTvCarMachineStatus;
    @BindView(R.id.tv_battery_pct) TextView mTvBatteryPct;
    @BindView(R.id.tv_recharge_mileage) TextView mTvRechargeMileage;
    @BindView(R.id.tv_rental_mode) TextView mTvRentalMode;
    @BindView(R.id.tv_group_associated) TextView mTvGroupAssociated;
    @BindView(R.id.tv_rent_status) TextView mTvRentStatus;
    @BindView(R.id.tv_car_location) TextView mTvCarLocation;

    /**
     * Names shown in the group picker; index 0 is always the "暂不关联" entry, so picker index i maps
     * to groupOwners index i - 1.
     */
    private List<String> groupNames = new ArrayList<>();

    /**
     * Groups returned by the last successful group request, in the same order as groupNames after
     * its first entry.
     */
    private List<GroupsOfOwnerBean.GroupOwner> groupOwners;
    private CarRequestService carRequest;

    /**
     * Passes the car id under the "carUniqueId" key, which initData reads back.
     */
    public static void start(Activity activity, String carUniqueId) {
        Intent intent = new Intent(activity, CarInfoActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        activity.startActivity(intent);
    }

    private String carUniqueId;
    private GroupCarsListInfo.GroupCarInfo groupCarInfo;
    /**
     * Last picker row chosen, used as the initial selection when the picker is opened again.
     */
    private int selectedGroupIndex;
    private String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the data is refreshed when returning from the charge rule or
        // share mode screens.
        loadCarInfo();
    }

    private void initData() {
        carRequest = new CarRequestService();
        carUniqueId = getIntent().getStringExtra("carUniqueId");
    }

    private void loadCarInfo() {

        // The list is rebuilt from scratch on each load so groups are not appended twice across
        // resumes.
        groupNames.clear();
        groupNames.add(0, "暂不关联");
        loadGroups();

        RequestHelper.addSubscription(new ApiRequest().getCarInfo(carUniqueId).subscribe(new ApiCallback<GroupCarsListInfo.GroupCarInfo>(mContext) {
            @Override
            protected void onSuccess(GroupCarsListInfo.GroupCarInfo data) {

                // A new geocoder per load; it is destroyed either in the result callback or in the
                // catch block when parsing fails.
                final GeoCoder geoCoder = GeoCoder.newInstance();
                groupCarInfo = data;

                String latitude = groupCarInfo.latitude;
                String longitude = groupCarInfo.longitude;
                try {
                    // Double.parseDouble throws NumberFormatException on malformed text and
                    // NullPointerException on null, both caught below.
                    double lat = Double.parseDouble(latitude);
                    double lng = Double.parseDouble(longitude);
                    // The result array holds longitude at index 0 and latitude at index 1, hence
                    // the swapped reads on the next two lines.
                    double[] bd09 = CoordinateConverter.toBd09(lng, lat);
                    lat = bd09[1];
                    lng = bd09[0];

                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            // The geocoder is single use, so it is released as soon as its one
                            // result arrives.
                            geoCoder.destroy();
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                //详细地址获取失败
                                mTvCarLocation.setText("--");
                            } else if (mTvCarLocation != null) {
                                //详细地址获取成功
                                mTvCarLocation.setText(result.getAddress());
                            }
                        }
                    });

                    // Asynchronous; the address fills in later through the listener, after
                    // showCarInfo has already drawn the other fields.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
                } catch (NumberFormatException | NullPointerException e) {
                    geoCoder.destroy();
                    e.printStackTrace();
                }
                // Runs whether or not the coordinates parsed, so bad coordinates only leave the
                // location row unchanged.
                showCarInfo(groupCarInfo);
            }


        }));
    }

    private void loadGroups() {

        RequestHelper.addSubscription(carRequest.getOwnerGroups().subscribe(new ApiCallback<GroupsOfOwnerBean>(mContext) {
            @Override
            protected void onSuccess(GroupsOfOwnerBean data) {
                // An empty or null list leaves groupOwners as it was and the picker with only the
                // placeholder entry.
                if (data.list != null && data.list.size() > 0) {
                    groupOwners = data.list;
                    for (GroupsOfOwnerBean.GroupOwner owner : data.list) {
                        groupNames.add(owner.group_name);
                    }
                }
            }

            @Override
            protected void onError(int code, String message, String error) {
                ToastUtils.showShortToast(message);
            }
        }));
    }



    private void showCarInfo(GroupCarsListInfo.GroupCarInfo info) {
        mTvPlateNum.setText(info.license_plate);
        mTvCarModel.setText(info.brand + info.model);
        mTvCarMachineStatus.setText("1".equals(info.network_status) ? "在线" : "离线");

        Log.d(tag, "租用状态:" + info.use_status);
        // use_status "1" or "2" shows the renter's nickname; any other value, including null,
        // shows idle.
        String status = "1".equals(info.use_status) || "2".equals(info.use_status) ? "用户 " + info.nickname+ " 在租中" : "空闲";
        mTvRentStatus.setText(status);

        mTvBatteryPct.setText(info.soc + "%");
        mTvRechargeMileage.setText(info.mileage_surplus + "公里");
        // A null group name shows the same placeholder text as the picker's first entry.
        if (info.group_name == null) {
            mTvGroupAssociated.setText( "暂不关联");
        } else {
            mTvGroupAssociated.setText("" + info.group_name);
        }

        // share_type values other than "self_use" and "share_use" leave the mode row empty.
        String rentalMode = "";
        if ("self_use".equals(info.share_type)) {
            rentalMode = "自用模式";
        } else if ("share_use".equals(info.share_type)) {
            rentalMode = "共享模式";
        }
        mTvRentalMode.setText(rentalMode);


    }

    @OnClick({R.id.rl_charge_standard, R.id.rl_associate_with_group, R.id.rl_rental_mode})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores clicks until the car has loaded, since every branch reads groupCarInfo.
        if (groupCarInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_charge_standard:
                GroupChargeRuleEditActivity.start(this, groupCarInfo.car_unique_id);
                break;
            case R.id.rl_associate_with_group:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                                selectedGroupIndex = option1;
                                // The placeholder row sends an empty group number; otherwise row
                                // 2, for example, maps to groupOwners.get(1).
                                String groupNum = "暂不关联".equals(groupNames.get(option1)) ? "" :
                                        groupOwners.get(option1 - 1).group_num;
                                associateGroup(groupNum, groupNames.get(option1));
                            }
                        })
                        .setLinkage(false)
                        .setTitleText("关联团体")
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setDividerType(WheelView.DividerType.FILL)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setSelectOptions(selectedGroupIndex)
                        .build();

                // The picker shows groupNames as it stands at click time, so groups still loading
                // are not listed yet.
                pvOptions.setPicker(groupNames);
                pvOptions.show();
                break;
            case R.id.rl_rental_mode:
                ShareModeActivity.start(this, groupCarInfo, mTvCarLocation.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 关联团体
     */
    private void associateGroup(String groupNum, final String name) {

        // Binds the car to groupNum, where an empty value corresponds to the placeholder choice.
        RequestHelper.addSubscription(carRequest.bindCarToGroup(groupCarInfo.car_unique_id, groupNum).subscribe(new ApiCallback<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean data) {
                ToastUtils.showShortToast(data.msg);
                // The label changes only after the server accepts the binding; on error it keeps
                // the previous group.
                mTvGroupAssociated.setText(name);
            }

            @Override
            protected void onError(int code, String message, String error) {
                ToastUtils.showShortToast(message);
            }

        }));
    }
}
