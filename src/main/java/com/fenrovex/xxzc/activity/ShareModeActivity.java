/*
 * Lets the user set whether a car is kept for their own use or shared for a chosen time window,
 * then saves that choice with updateShareMode. start() passes the car record and an already
 * resolved location string. loadCarInfo() reads them, takes the initial share type from the car
 * and fills the location and return-point rows, reverse-geocoding the coordinates when the
 * location arrived as "--". The switch and the two chained time pickers update shareType,
 * startDate and endDate, and the return-point screen reports back through onActivityResult into
 * carInfo.return_address. submit() then builds the request from all of that state.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.TimePickerView;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.GroupCarsListInfo;
import com.fenrovex.xxzc.network.ApiCallback;
import com.fenrovex.xxzc.network.api.CarRequestService;
import com.fenrovex.xxzc.utils.CoordinateUtil;
import com.fenrovex.xxzc.view.MySwitchButton;
import com.fenrovex.xxzc.view.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * usage:
 * 1.ShareModeActivity.start(activity, carInfo, parsedCarInfoLocation);
 */
public class ShareModeActivity extends BaseActivity {


    @BindView(R.id.switch_button)
    MySwitchButton mSwitchButton;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_available_time_period)
    RelativeLayout mRlAvailableTimePeriod;
    @BindView(R.id.tv_available_time_period)
    TextView mTvAvailableTimePeriod;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.line_under_time_period)
    View mVLineUnderTimePeriod;
    @BindView(R.id.tv_car_current_location)
    TextView mTvCarCurrentLocation;
    @BindView(R.id.tv_car_return_point)
    TextView mTvCarReturnPoint;
    @BindView(R.id.rl_return_point)
    RelativeLayout mRlReturnPoint;
    @BindView(R.id.ll_gone_when_not_share)
    LinearLayout mLlGoneWhenNotShare;

    /**
     * Deserialized from the "carInfo" extra in loadCarInfo(); submit() reads its ids and fallback
     * timestamps, and onActivityResult writes the chosen return point id into it.
     */
    private GroupCarsListInfo.GroupCarInfo carInfo;

    /**
     * self_use 自己使用
     * share_use 共享出去
     */
    private String shareType;
    /**
     * Formatted as MM-dd HH:mm for the period label only; the request uses startDate and endDate
     * instead.
     */
    private String startTimeText, endTimeText;
    /**
     * Set by the two pickers and cleared together when a picked period fails validation; submit()
     * falls back to the car's stored timestamps while either is missing.
     */
    private Date startDate, endDate;

    /***
     * 启动本类
     * 1.ShareModeActivity.start(activity, carInfo, parsedCarInfoLocation);
     * @param activity
     * @param carInfo car的信息
     * @param carInfoLoc 己经获取到的车的位置
     */
    public static void start(Activity activity, GroupCarsListInfo.GroupCarInfo carInfo, String carInfoLoc) {
        Intent intent=new Intent(activity, ShareModeActivity.class);
        intent.putExtra("carInfo", carInfo);
        intent.putExtra("parsedCarLocation", carInfoLoc);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_mode);
        ButterKnife.bind(this);
        initTitleBar();
        loadCarInfo();
        setupListeners();
    }

    private void loadCarInfo() {
        carInfo = (GroupCarsListInfo.GroupCarInfo) getIntent().getSerializableExtra("carInfo");
        String parsedCarLocation = getIntent().getStringExtra("parsedCarLocation");
        // Seeds shareType from the server, so submitting without touching the switch keeps the
        // current mode.
        shareType = carInfo.share_type;

        //车辆当前位置、车辆返还点
        updateReturnPoint(carInfo.latitude, carInfo.longitude, parsedCarLocation);
    }

    /***
     * 车辆当前位置、车辆返还点
     * @param lat
     * @param lon
     * @param parsedCarLocation
     */
    private void updateReturnPoint(String lat, String lon, String parsedCarLocation) {
        //车辆返还点
        if (!"0".equals(carInfo.return_address.id)) {  //非默认的还车点
            // Only a non-default return point (an id other than "0") replaces the row's layout
            // text.
            mTvCarReturnPoint.setText(carInfo.return_address.address);  //返回的网点名称
        }

        //车辆当前位置，未解析时通过反地理编码获取
        if (!"--".equals(parsedCarLocation)) {
            // A resolved address is shown directly, while "--" marks a location that still needs
            // lookup.
            mTvCarCurrentLocation.setText(parsedCarLocation);
        } else {
            final GeoCoder geoCoder = GeoCoder.newInstance();
            try {
                // Coordinates arrive as strings; a non-numeric value throws NumberFormatException,
                // which destroys the geocoder and leaves the location row unchanged.
                double latitude = Double.parseDouble(lat);
                double longitude = Double.parseDouble(lon);

                // The converted pair holds longitude first, so the LatLng below reads index 1 as
                // latitude and index 0 as longitude.
                double[] bdCoord2map = CoordinateUtil.convertToBaidu(longitude, latitude);
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // The geocoder is destroyed as soon as its single answer arrives, whatever
                        // the outcome.
                        geoCoder.destroy();
                        // A missing result or any error code shows "--" instead of an address.
                        if (reverseGeoCodeResult == null ||
                                reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                            mTvCarCurrentLocation.setText("--");
                            return;
                        }
                        if (null!=mTvCarCurrentLocation){
                            mTvCarCurrentLocation.setText(reverseGeoCodeResult.getAddress());
                        }
                    }
                });
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bdCoord2map[1], bdCoord2map[0])));
            } catch (NumberFormatException e) {
                geoCoder.destroy();
                e.printStackTrace();
            }
        }
    }

    private void setupListeners() {
        mSwitchButton.setOnSwitchButtonClickListener(new MySwitchButton.SwitchButtonClickListener() {
            @Override
            public void onSwitchClick() {
                // The left position means own use: the left label turns white, the right one blue,
                // the sharing options are hidden and shareType becomes "self_use". The right
                // position mirrors this with "share_use".
                if (mSwitchButton.getIsOnLeft()) {
                    mTvLeft.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvRight.setTextColor(Color.parseColor("#4097FC"));
                    mLlGoneWhenNotShare.setVisibility(View.GONE);
                    shareType = "self_use";
                } else {
                    mTvRight.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvLeft.setTextColor(Color.parseColor("#4097FC"));
                    mLlGoneWhenNotShare.setVisibility(View.VISIBLE);
                    shareType = "share_use";
                }
            }
        });

        if (carInfo != null) {
            //带入共享出去时间
            if ("share_use".equals(carInfo.share_type)) {
                // For a car that is already shared, the stored period is shown, the section is
                // made visible and the switch is moved once from its default position, so the UI
                // matches shareType.
                mLlGoneWhenNotShare.setVisibility(View.VISIBLE);
                mTvAvailableTimePeriod.setText(carInfo.use_start_time + " 至 " + carInfo.use_end_time);
                mSwitchButton.toggle();
            }
        }

        // These rows use the activity itself as their listener, so taps arrive in onClick below.
        mRlAvailableTimePeriod.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mRlReturnPoint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm: //提交
                submit();
                break;
            case R.id.rl_available_time_period: //选择共享起始结束时间
                showTimePicker(true);
                break;
            case R.id.rl_return_point:
                // The current location text is handed to the return-point screen, and its choice
                // comes back through onActivityResult.
                ReturnPointChooseActivity.start(this, carInfo, mTvCarCurrentLocation.getText().toString());
                break;
        }
    }

    /***
     * 设置共享结束和起始时间
     * @param isStart
     */
    private void showTimePicker(final boolean isStart) {

        //可选范围：今天起至2100年12月31日
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Calendar.set with year, month and day keeps the current time of day, so the earliest
        // selectable moment is now.
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
        // Month 11 is December because Calendar months count from 0.
        endCalendar.set(2100, 11, 31);

        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

                // The first pick only stores the start and opens a second picker for the end, so
                // the label changes only after both picks.
                if (isStart) {
                    startDate = date;
                    showTimePicker(false);
                } else {
                    endDate = date;
                    startTimeText = format.format(ShareModeActivity.this.startDate);
                    endTimeText = format.format(endDate);
                    // Start must not be in the past, and the period must be at least 3 h:
                    // 3*60*60*1000 = 10,800,000 ms. When a check fails, the dates are cleared and
                    // the displayed period is not updated.
                    if(startDate.getTime()-System.currentTimeMillis()<0){
                        Toast.makeText(getApplicationContext(), "共享模式开始时间不能早于当前时间", Toast.LENGTH_SHORT).show();
                        startDate = null;
                        endDate = null;
                    }else if(endDate.getTime()-startDate.getTime()<3*60*60*1000){
                        Toast.makeText(getApplicationContext(), "共享时间最低不能小于3小时哦", Toast.LENGTH_SHORT).show();
                        startDate = null;
                        endDate = null;
                    }else{
                        mTvAvailableTimePeriod.setText(startTimeText + " 至 " + endTimeText);
                    }
                }
            }
        }).setTitleBgColor(Color.parseColor("#FFFFFF")).setTitleColor(Color.parseColor("#333333"))
                .setTitleText(isStart ? "开始时间" : "结束时间").setSubmitColor(Color.parseColor("#4097FC"))
                .setSubmitText("确定").setCancelColor(Color.parseColor("#888888"))
                .setCancelText("取消").setRangDate(startCalendar, endCalendar)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build().show();
    }

    private void submit() {
        // Sharing requires a period in the label; own use skips this check and sends no times.
        if ("share_use".equals(shareType) && TextUtils.isEmpty(mTvAvailableTimePeriod.getText())) {
            ToastUtils.showShortToast("请选择共享时间段");
            return;
        }
        CarRequestService carRequestService = new CarRequestService();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("car_unique_id", carInfo.car_unique_id);
        hashMap.put("share_type", shareType);
        if ("share_use".equals(shareType)) {
            //共享给别人的时间各参数
            String use_start_timestamp;
            String use_end_timestamp;
            // Freshly picked dates are sent as Unix seconds, so 1234567890123 ms becomes
            // "1234567890". If the user never completed a valid pick, the car's previously stored
            // timestamps are sent again.
            if (this.startDate != null && startDate.getTime() != 0 && endDate != null) {
                use_start_timestamp = startDate.getTime() / 1000 + "";
                use_end_timestamp = endDate.getTime() / 1000 + "";
            } else {
                 use_start_timestamp = carInfo.use_start_timestamp;
                 use_end_timestamp = carInfo.use_end_timestamp;
            }
            hashMap.put("use_start_timestamp", use_start_timestamp);
            hashMap.put("use_end_timestamp", use_end_timestamp);

            // A null return address is treated as an empty id, which matches neither special
            // value.
            String return_point_id = carInfo.return_address == null ? "" : carInfo.return_address.id;

            // For return point id "-1" the current location text is sent as the address; other ids
            // add no address field.
            if ("-1".equals(return_point_id)) {
                hashMap.put("address", mTvCarCurrentLocation.getText().toString());
            }
        }

        RequestHelper.add(
                carRequestService
                        .updateShareMode(hashMap)
                        .subscribe(new ApiCallback<BaseResultBean>(mContext) {
                            @Override
                            protected void onSuccess(BaseResultBean bean) {
                                ToastUtils.showShortToast(bean.msg);
                                // The screen closes only on success, so a failed save keeps the
                                // user's choices for another try.
                                ShareModeActivity.this.finish();
                            }

                            @Override
                            protected void onFailure(int status, String msg, String eCode) {
                                ToastUtils.showShortToast(msg);
                            }
                        })
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying both extras is treated as a return-point choice; requestCode and
        // resultCode are not checked.
        if (null != data) {
            if (data.hasExtra("returnPoint") && data.hasExtra("returnPointId")) {
                String returnPoint = data.getStringExtra("returnPoint");
                // The id is also written into carInfo.return_address so submit() sees a "-1"
                // choice, while id "0" shows the default-point text instead of a name.
                String returnPointId = data.getStringExtra("returnPointId");

                //在UI中显示还车点选择后的结果
                if (!"0".equals(returnPointId)) {
                    mTvCarReturnPoint.setText(returnPoint);
                } else {
                    mTvCarReturnPoint.setText("默认取车点为还车点");
                }
                //记录还车点并保存修改
                carInfo.return_address.id = returnPointId;
            }
        }
    }

}
