/*
 * Lets an enterprise user pick a reservation start and return time, then gets the current location
 * and loads the given parking lot's outlet with the cars offered for that window. The start and
 * end pickers share the startTime and endTime fields, held in epoch milliseconds, where zero means
 * not yet chosen. Each accepted pick updates the labels, and once both times are set and in order
 * it reruns the locate-then-load chain. onCreate runs that chain once before any time is chosen,
 * so the first request sends zero for both times. Tapping a car opens the apply screen with the
 * chosen window, and the back key returns RESULT_OK with should_refresh set to false.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.enterprise.EnterpriseCarListAdapter;
import com.fenrovex.xxzc.bean.carlist.CarGroupBean;
import com.fenrovex.xxzc.bean.carlist.CarItemBean;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.outlet.OutletBean;
import com.fenrovex.xxzc.bean.outlet.OutletList;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;
import org.hangar.xxzc.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseReservationOrderActivity extends BaseActivity implements  EnterpriseCarListAdapter.OnInnerClickListener{


    /**
     * Modes passed to showTimePicker and checked again in its callback to route the confirmed
     * date.
     */
    private static final int MODE_END_TIME = 1;
    private static final int MODE_START_TIME = 2;
    /**
     * Intent extra key that carries the parking lot id from start to loadOutlet.
     */
    private static final String PARKING_LOT_ID_EXTRA = "parking_lot_id";
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_start_week_time)
    TextView mTvStartWeekTime;
    @BindView(R.id.tv_please_choose_start)
    TextView mTvPleaseChooseStart;
    @BindView(R.id.tv_during_time)
    TextView mTvDuringTime;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_end_week_time)
    TextView mTvEndWeekTime;
    @BindView(R.id.tv_please_choose_end)
    TextView mTvPleaseChooseEnd;
    @BindView(R.id.lv_cars)
    ListView mLvCars;
    private MapNavDialog navDialog;
    /**
     * Chosen reservation start in epoch milliseconds; stays 0 until a start pick passes the
     * two-hour check.
     */
    private long startTime;
    /**
     * Chosen return time in epoch milliseconds; stays 0 until an end pick later than startTime is
     * accepted.
     */
    private long endTime;
    @BindView(R.id.ll_no_car_nearby)
    LinearLayout mEmptyCar;
    /**
     * Outlet coordinates as strings from the last successful load, handed to the nav dialog; null
     * before any load succeeds.
     */
    private String outletLongitude;
    private String outletLatitude;
    /**
     * Views inside the list header inflated in initViews and filled by loadOutlet.
     */
    private TextView outletNameView;
    private TextView navView;
    private TextView outletLocationView;

    private LoadingDialog loadingDialog;
    private EnterpriseCarListAdapter carAdapter;


    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Both the back key and the title back case use this, so each of them sets the same result.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("should_refresh", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Launches with startActivityForResult and request code 1001, so the caller receives the
     * result set by finishWithResult.
     */
    public static void start(Activity activity, String parkingLotId) {
        Intent intent = new Intent(activity, EnterpriseReservationOrderActivity.class);
        intent.putExtra(PARKING_LOT_ID_EXTRA, parkingLotId);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    @OnClick({R.id.ll_choose_start, R.id.ll_choose_end})
    public void onClick(View view) {
        // ll_choose_start and ll_choose_end arrive through the binding class; tv_nav arrives
        // because initViews sets this activity as the header view's listener.
        switch (view.getId()) {
            case R.id.title_back:
                finishWithResult();
                break;
            case R.id.ll_choose_start:
                showTimePicker(MODE_START_TIME);
                break;
            case R.id.ll_choose_end:
                // The end picker's lower bound is startTime, so an end cannot be chosen before a
                // start exists; the user is sent to the start picker instead.
                if (startTime == 0) {
                    ToastUtils.showShortToast("请先选择开始时间");
                    showTimePicker(MODE_START_TIME);
                } else {
                    showTimePicker(MODE_END_TIME);
                }
                break;
            case R.id.tv_nav:
                // Uses the coordinates from the last outlet load; until a load succeeds they are
                // still null.
                navDialog.setLocation(outletLatitude, outletLongitude);
                navDialog.show();
                break;
        }
    }

    /**
     * Builds and shows a year, month, day, hour and minute picker whose initial value and range
     * depend on the mode and on the times already chosen.
     */
    private void showTimePicker(final int mode) {
        Calendar selectedCal = Calendar.getInstance();
        // The default initial value is two hours from now (7,200,000 ms), which matches the rule
        // checked in onStartTimePicked.
        long timeInMillis = System.currentTimeMillis() + 7200000L;
        if (mode == MODE_END_TIME) {
            // End mode reopens one minute before an existing end, or else four minutes after the
            // start; e.g. a start of 10:00 with no end opens the picker at 10:04.
            timeInMillis = endTime > 0 ? endTime - 60000L : startTime + 240000L;
        } else if (mode == MODE_START_TIME) {
            // Start mode reopens one minute before an existing start, or else keeps the
            // now-plus-two-hours default.
            timeInMillis = startTime > 0 ? startTime - 60000L : timeInMillis;
        }
        selectedCal.setTimeInMillis(timeInMillis);

        Calendar minDate = Calendar.getInstance();
        // End picks cannot precede startTime, and start picks cannot precede now plus two hours,
        // computed at the moment the picker opens.
        minDate.setTimeInMillis(mode == MODE_END_TIME ? startTime : System.currentTimeMillis() + 7200000L);

        Calendar maxDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December: the upper bound is 31 December twenty
        // years ahead, keeping the current time of day.
        maxDate.set(maxDate.get(Calendar.YEAR) + 20, 11, 31);

        // The listener routes the confirmed date using the mode captured when the picker was
        // built.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mode == MODE_START_TIME) {
                    onStartTimePicked(date);
                } else if (mode == MODE_END_TIME) {
                    onEndTimePicked(date);
                }
            }
        }).setTitleColor(mContext.getResources().getColor(R.color.textBlack))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.textGray))
                .setTitleText(getPickerTitle(mode))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDate(selectedCal)
                .setRangDate(minDate, maxDate)
                .setItemVisibleCount(5)
                .isCenterLabel(true)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build()
                .show();
    }

    @androidx.annotation.NonNull
    private String getPickerTitle(int mode) {
        if (mode == MODE_START_TIME) {
            return "请选择开始时间";
        } else if (mode == MODE_END_TIME) {
            return "请选择归还时间";
        }
        return "";
    }

    /**
     * Accepts only a return strictly after startTime; it then shows the date, weekday and time,
     * computes the duration and reloads the outlet for the new window.
     */
    private void onEndTimePicked(Date date) {
        if (date.getTime() > startTime) {
            mTvEndDate.setText(DateUtils.formatDate("MM月dd日", date));
            mTvEndWeekTime.setText(getString(R.string.two_string_combine, DateUtils.weekdayName(date), DateUtils.formatDate("HH:mm", date)));
            endTime = date.getTime();
            mTvEndDate.setVisibility(View.VISIBLE);
            mTvEndWeekTime.setVisibility(View.VISIBLE);
            mTvPleaseChooseEnd.setVisibility(View.GONE);

            // The duration is passed as a decimal string of milliseconds; e.g. 10:00 to 12:30 the
            // next day gives 95400000.
            String duringTime = "" + (endTime - startTime);
            mTvDuringTime.setText(DateUtils.formatDaysHoursMinutes(duringTime));
            mTvDuringTime.setVisibility(View.VISIBLE);
            locateAndLoadOutlet();
        } else {
            ToastUtils.showShortToast("还车时间须晚于开始时间");
        }
    }

    private void onStartTimePicked(Date date) {
        // Requires more than two hours between the current time at confirmation and the pick. A
        // pick exactly at the picker's lower bound fails, because the current time has moved on
        // since that bound was computed.
        if (date.getTime() - System.currentTimeMillis() > 7200000L) {
            mTvStartDate.setText(DateUtils.formatDate("MM月dd日", date));
            mTvStartWeekTime.setText(getString(R.string.two_string_combine, DateUtils.weekdayName(date), DateUtils.formatDate("HH:mm", date)));
            startTime = date.getTime();
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvStartWeekTime.setVisibility(View.VISIBLE);
            mTvPleaseChooseStart.setVisibility(View.GONE);
            // A first start pick chains straight into the end picker. A later start that reaches
            // or passes the stored end forces a new end pick and skips the reload.
            if (endTime == 0) {
                showTimePicker(MODE_END_TIME);
            } else {
                if (endTime <= startTime) {
                    ToastUtils.showShortToast(getString(R.string.return_time_must_later_than_start_time));
                    showTimePicker(MODE_END_TIME);
                } else {
                    // Both times are set and in order here. The duration view is already visible
                    // from the earlier accepted end pick, so only its text changes.
                    String duringTime = "" + (endTime - startTime);
                    mTvDuringTime.setText(DateUtils.formatDaysHoursMinutes(duringTime));
                    locateAndLoadOutlet();
                }
            }
        } else {
            ToastUtils.showShortToast(getString(R.string.start_time_must_be_2_later_than_now));
        }
    }

    /**
     * The outlet header sits above the car rows, so list positions are offset by one; the adapter
     * reports car taps back through onCarClick and onReservationDescClick.
     */
    private void initViews() {
        initToolbar(true);
        navDialog = new MapNavDialog(this);
        loadingDialog = new LoadingDialog(this);

        View headerView = View.inflate(mContext, R.layout.outlet_header_new, null);
        outletNameView = headerView.findViewById(R.id.tv_outlet_name);
        outletLocationView = headerView.findViewById(R.id.tv_outlet_location);
        navView = headerView.findViewById(R.id.tv_nav);
        navView.setOnClickListener(this);
        headerView.setBackgroundResource(R.drawable.bg_item_first_in_list);
        mLvCars.addHeaderView(headerView);
        carAdapter = new EnterpriseCarListAdapter(this);
        mLvCars.setAdapter(carAdapter);
        carAdapter.setOnInnerClickListener(this);
    }

    /**
     * The loading dialog stays up through both the location lookup and the outlet request. It is
     * dismissed here on a locate failure, or otherwise in loadOutlet's callbacks.
     */
    private void locateAndLoadOutlet() {
        showDialog(loadingDialog);
        loadingDialog.show();
        startLocate(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                // Converts the located position to WGS84 before it is sent as lat and lng.
                loadOutlet(LocationHelper.toWgs84(location));
            }

            @Override
            public void onLocateFail(int errorCode) {
                dismissDialog(loadingDialog);
                handleLocateFail(errorCode);
            }
        });
    }


    /**
     * Sends the user, the lot, the WGS84 position, fixed enterprise and reservation-type flags and
     * the chosen window, then fills the header and car list from the answer.
     */
    private void loadOutlet(Wgs84Location wgs84Location) {
        String parkingLotId = getIntent().getStringExtra(PARKING_LOT_ID_EXTRA);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", UserPrefs.getUserId());

        paramMap.put("parking_lot_id", parkingLotId);
        paramMap.put("lat", wgs84Location.latitude);
        paramMap.put("lng", wgs84Location.longitude);

        paramMap.put("is_enterprise", "1");

        paramMap.put("reservation_type", "2");
        // The window is sent in whole seconds by integer division; e.g. 90,500 ms becomes 90.
        paramMap.put("time_start", "" + startTime / 1000);
        paramMap.put("time_end", "" + endTime / 1000);

        OutletApi outletApi = new OutletApi();
        mRxManager.add(outletApi.getOutletInfo(paramMap).subscribe(new ApiSubscriber<OutletBean>(this, false) {
            @Override
            protected void onSuccess(OutletBean data) {
                EnterpriseReservationOrderActivity.this.dismissDialog(loadingDialog);
                // The response holds a single outlet, so it is wrapped in a one-item OutletList
                // for the shared mapper, and the first group is that outlet.
                OutletList outletList = new OutletList();
                outletList.info = new ArrayList<>();
                outletList.info.add(data);

                List<CarGroupBean> carGroupBeanList = new CarListDataMapper().convert(outletList);
                CarGroupBean carGroup = carGroupBeanList.get(0);
                outletLongitude = carGroup.longitude;
                outletLatitude = carGroup.latitude;
                outletNameView.setText(carGroup.outletName);
                navView.setText(carGroup.outletDistance);
                outletLocationView.setText(carGroup.outletLocation);
                carAdapter.setItems(carGroup.carItemList);
                // The empty-state view shows when the outlet has no cars, including when the list
                // is null.
                mEmptyCar.setVisibility(carGroup.carItemList == null || carGroup.carItemList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onError(int code, String msg, String errorDetail) {
                EnterpriseReservationOrderActivity.this.dismissDialog(loadingDialog);
                ToastUtils.showShortToast(msg);
            }
        }));

    }

    @Override
    public void onCarClick(CarItemBean oneCarBeam) {
        // Hands the car id and the chosen window to the apply screen; if no window has been
        // chosen, both times are 0.
        EnApplyUseCarActivity.startForResult(this, oneCarBeam.car_unique_id, 2, startTime, endTime);
    }

    @Override
    public void onReservationDescClick(CarItemBean oneCarBeam) {
        ReservationInfoActivity.start(this, oneCarBeam.car_unique_id);
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_pre_order);
        ButterKnife.bind(this);
        initViews();
        // This first load runs before any time is picked, so it sends 0 for both time_start and
        // time_end.
        locateAndLoadOutlet();
    }

}
