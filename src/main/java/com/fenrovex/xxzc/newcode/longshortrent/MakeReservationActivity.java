/*
 * Runs the screen for booking one car type either by the day or by the month, using a ViewPager of
 * two pages whose tabs switch the cost, tips and contract area shown below it. Time choices come
 * from option pickers built on shared lists: shortDateList and timeList back the daily pick-up and
 * return pickers, and longStartDateList and pickerMillis back the monthly start picker. Each
 * confirmed choice updates rentTimeBean for the pager and asks the server for a new price.
 * Submitting posts a daily order or a monthly application; a daily order opens PayDialog, whose
 * results lead to a server check, confirmation dialogs or a result screen. The car detail response
 * supplies detailBean and franchiseeId, which submitting, the contract link and the outlet list
 * rely on.
 */
package com.fenrovex.xxzc.newcode.longshortrent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.LongRentPayResultActivity;
import com.fenrovex.xxzc.activity.longShortRent.LongRentOrderDetailActivity;
import com.fenrovex.xxzc.activity.PaySuccessActivity;
import com.fenrovex.xxzc.activity.ReturnOutletsActivity;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.ReservePagerAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCalculatedCostBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortDetailBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortRentTimeBean;
import com.fenrovex.xxzc.bean.longshortrent.PreviousCanceledBean;
import com.fenrovex.xxzc.dialog.PayDialog;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.bean.CreateLongShortResult;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.LongRentCostDescDialog;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.fenrovex.xxzc.util.PreferenceUtil;
import org.hangar.xxzc.view.ExpandableTextView;

/**
 * Serves as the pager adapter's listener for time, option and outlet rows and as PayDialog's
 * result listener, so both flows call back into this activity.
 */
public class MakeReservationActivity extends BaseActivity implements ReservePagerAdapter.OnPickerClickListener, PayDialog.OnPayListener {
    private static final String TAG = MakeReservationActivity.class.getSimpleName();
    /**
     * These rent type values select the branch in loadCost; the short value is also sent as
     * rentcar_type with daily orders.
     */
    private static final String RENT_TYPE_SHORT = "short_rent";
    private static final String RENT_TYPE_LONG = "long_rent";
    public static final String EXTRA_CAR_TYPE_ID = "long_short_car_type_id";
    /**
     * onActivityResult uses these request codes to tell the daily outlet, monthly outlet and
     * contract results apart.
     */
    private static final int REQUEST_PARKING_SHORT  = 10001;
    private static final int REQUEST_PARKING_LONG   = 10002;
    private static final int REQUEST_CONTRACT       = 10003;
    /**
     * Zero-based index in the 1–12 month picker; the API receives index + 1, so 0 means one month.
     */
    private int longMonthIndex;
    /**
     * The whole monthly cost response is kept so that the cost description dialog can show its
     * detail.
     */
    private LongShortCalculatedCostBean longCostBean;
    private String carTypeId;
    @BindView(R.id.etv_use_car_alert)
    ExpandableTextView mEtvUseCarAlert;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_car_engine)
    TextView mTvCarEngine;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_daily_price)
    TextView mTvDailyPrice;
    @BindView(R.id.tv_monthly_price)
    TextView mTvMonthlyPrice;
    @BindView(R.id.vp_time_picker_trigger)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @Nullable
    @BindView(R.id.tab_daily)
    TabItem mTabDaily;
    @Nullable
    @BindView(R.id.tab_monthly)
    TabItem mTabMonthly;
    @BindView(R.id.tv_left_value)
    TextView mTvTotalCost;
    @BindView(R.id.tv_cost_title)
    TextView mTvCostTitle;
    @BindView(R.id.tv_tips_title)
    TextView mTvTipsTitle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.iv_cost_question)
    ImageView mIbCostQuestion;
    @BindView(R.id.ll_contract_area)
    LinearLayout mLlContractArea;
    /**
     * Time-of-day column of the daily pickers, rebuilt by buildTimeOptions; picked indices are
     * mapped back to HH:mm strings through it.
     */
    private ArrayList<String> timeList          = new ArrayList<>();
    /**
     * Scratch list filled by buildDayMillis and returned to buildDateOptions.
     */
    private ArrayList<Long> pickUpMillisList    = new ArrayList<>();
    /**
     * Copy of the pick-up day list; showShortRentPicker compares the remembered day with its last
     * index.
     */
    private ArrayList<Long> shortDayMillis      = new ArrayList<>();
    /**
     * Copy of the return day list, used the same way for pickerType 2.
     */
    private ArrayList<Long> longDayMillis       = new ArrayList<>();
    /**
     * Millis of the 27 days after selectedLongStartMillis, so option i of the monthly start picker
     * maps to entry i - 1.
     */
    private ArrayList<Long> pickerMillis        = new ArrayList<>();
    /**
     * Display strings of the monthly start picker, one per option including the header day.
     */
    private ArrayList<String> longStartDateList = new ArrayList<>();
    /**
     * Full year, month, day and weekday strings of the daily day column; joined with a timeList
     * entry they parse with dateTimeFormat.
     */
    private ArrayList<String> shortDateList     = new ArrayList<>();
    private PayDialog payDialog;
    private ConfirmDialog abandonPayDialog;
    /**
     * Order id reported by PayDialog and used to open the result screen.
     */
    private String payOrderId;
    /**
     * Order number of the last daily order created here; queryPayResult and the order detail
     * dialogs read it.
     */
    private String orderSn;

    /**
     * Opens the screen for one car type; loadCarDetail reads the id back from EXTRA_CAR_TYPE_ID.
     */
    public static void start(Context context, String carTypeId) {
        Intent intent = new Intent(context, MakeReservationActivity.class);
        intent.putExtra(EXTRA_CAR_TYPE_ID, carTypeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsr_reserve_car);
        ButterKnife.bind(this);
        initToolbar(true);
        // initData has to run first because initTabs formats dates and fills rentTimeBean.
        // initTabs in turn sets shortStartMillis and shortEndMillis, which the first cost request
        // in loadCarDetail sends.
        initData();
        initTabs();
        loadCarDetail();
    }

    private LongShortApi longShortApi;
        private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat monthDayFormat;
    private SimpleDateFormat weekTimeFormat;

    /**
     * Creates the API client, the date formats and the shared rentTimeBean. Because the formats
     * produce Chinese month, day and weekday text, a string from one format can only be found in a
     * list built by another format with the same pattern, as syncPickerIndex does with
     * dateWeekFormat.
     */
    private void initData() {
        longShortApi = new LongShortApi();
        dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm", Locale.CHINA);
        monthDayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        weekTimeFormat = new SimpleDateFormat("E HH:mm", Locale.CHINA);
        dateWeekFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        longDateFormat = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
        rentTimeBean = new LongShortRentTimeBean();
    }


    private ReservePagerAdapter pagerAdapter;
    private void initTabs() {
        // The adapter receives this activity as its click listener; setupWithViewPager then
        // creates one tab per page.
        pagerAdapter = new ReservePagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
        // Extending ViewPagerOnTabSelectedListener leaves the page switch to super.onTabSelected,
        // so getCurrentItem below already reports the new page.
        mTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                updateTabTitles(tab);
                // Page 0 is daily rent: it shows the contract area, the last daily total and the
                // expandable use instructions.
                if (mViewPager.getCurrentItem() == 0) {
                    mLlContractArea.setVisibility(View.VISIBLE);
                    mIbCostQuestion.setVisibility(View.GONE);
                    mTvCostTitle.setText("总计");
                    mTvTotalCost.setText(shortTotalCost);
                    mTvTipsTitle.setText("用车说明");
                    mEtvUseCarAlert.setVisibility(View.VISIBLE);
                    mTvTips.setVisibility(View.GONE);
                    if (detailBean != null && detailBean.detail != null)
                        mEtvUseCarAlert.setText(detailBean.detail.use_car_instructions);
                } else {
                    // Page 1 is monthly rent: it shows the cost question icon and plain tips
                    // instead.
                    mLlContractArea.setVisibility(View.GONE);
                    mIbCostQuestion.setVisibility(View.VISIBLE);
                    mTvCostTitle.setText("预计费用");
                    mTvTipsTitle.setText("温馨提示：");
                    mEtvUseCarAlert.setVisibility(View.GONE);
                    mTvTips.setVisibility(View.VISIBLE);
                    if (detailBean != null && detailBean.detail != null)
                        mTvTips.setText(detailBean.detail.long_use_car_instructions);
                    // The first visit to the monthly page fetches its cost, because loadCarDetail
                    // only priced the page shown at start. Later visits reuse longTotalCost, which
                    // each monthly picker choice refreshes. firstLoad is cleared even when
                    // carTypeId is empty.
                    if (firstLoad) {
                        if (!TextUtils.isEmpty(carTypeId))
                            loadCost(carTypeId, RENT_TYPE_LONG, false);
                        firstLoad = false;
                    } else {
                        mTvTotalCost.setText(longTotalCost);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }
        });
        // When the text collapses again, the three-line limit and the end ellipsis are restored.
        mEtvUseCarAlert.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (!isExpanded) {
                    textView.setMaxLines(3);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
        // The listener added above fires only on later selections, so the titles for the opening
        // tab are styled here; initDefaultTime then fills in the default times.
        updateTabTitles(mTabs.getTabAt(0));
        initDefaultTime();

    }

    /**
     * Sets the default daily window and the monthly start before the user touches a picker.
     */
    private void initDefaultTime() {
        buildDateOptions(1); // 数据顺序有依赖（日期数据要在时间数据之前）
        // Passing 1 drops the slots before the earliest pick-up time, so timeList.get(0) below is
        // that earliest slot and selectedTime starts with it.
        buildTimeOptions(1, true);
        // Integer division by a day's millis truncates to a UTC day boundary. If now is 2.5 days
        // after the epoch, adding a day gives 3.5 and the result is exactly 3 days. That boundary
        // is local midnight only where the device zone is UTC.
        selectedLongStartMillis = (System.currentTimeMillis() + 24 * 60 * 60 * 1000) / 1000 / 60 / 60 / 24 * 24 * 60 * 60 * 1000;
        longStartDateText = longDateFormat.format(selectedLongStartMillis);
        // Both halves use the same patterns as dateTimeFormat, so the joined string parses back to
        // the first day at its first slot. If parsing fails, shortStartMillis keeps its previous
        // value.
        String startTime = shortDateList.get(0) + " " + timeList.get(0);
        try {
            shortStartMillis = dateTimeFormat.parse(startTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String shortStartDate = monthDayFormat.format(shortStartMillis);
        String shortStartTime = weekTimeFormat.format(shortStartMillis);
        // The default return is exactly two days later, which matches the "2天" duration written
        // below.
        shortEndMillis = shortStartMillis + 2 * 24 * 60 * 60 * 1000;
        String shortEndDate = monthDayFormat.format(shortEndMillis);
        String shortEndTime = weekTimeFormat.format(shortEndMillis);
        rentTimeBean.shortRentStartDate = shortStartDate;
        rentTimeBean.shortRentEndDate = shortEndDate;
        rentTimeBean.shortRentStartWeekTime = shortStartTime;
        rentTimeBean.shortRentEndWeekTime = shortEndTime;
        rentTimeBean.shortRentDuration = "2天";
        rentTimeBean.longRentStartDate = longStartDateText;
        rentTimeBean.longRentDuration = "1个月";
        pagerAdapter.setRentTimeBean(rentTimeBean);
    }

    /**
     * Restyles both tab titles for the selected position. Both labels are bold, and only the sizes
     * change: the selected tab's label is 16dp with its bracket part at 14dp, while the other tab
     * uses 14dp and 12dp. The second AbsoluteSizeSpan argument true means dip units.
     */
    private void updateTabTitles(TabLayout.Tab item) {
        int pos = item.getPosition();
        String dailyRentString = "日租 (2-29天)";
        SpannableString dailyRent = new SpannableString(dailyRentString);
        dailyRent.setSpan(new AbsoluteSizeSpan(pos == 0 ? 16 : 14, true), dailyRentString.indexOf("日"), dailyRentString.indexOf("租") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dailyRent.setSpan(new StyleSpan(Typeface.BOLD), dailyRentString.indexOf("日"), dailyRentString.indexOf("租") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dailyRent.setSpan(new AbsoluteSizeSpan(pos == 0 ? 14 : 12, true), dailyRentString.indexOf("("), dailyRentString.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String monthRentString = "月租 (一个月以上)";
        SpannableString monthRent = new SpannableString(monthRentString);
        // These end offsets are taken from dailyRentString. Both strings have 租 at index 1 and )
        // at index 9, so each span covers the label (0–2) and the bracket part (3–10) of its own
        // string.
        monthRent.setSpan(new AbsoluteSizeSpan(pos == 1 ? 16 : 14, true), monthRentString.indexOf("月"), dailyRentString.indexOf("租") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthRent.setSpan(new StyleSpan(Typeface.BOLD), monthRentString.indexOf("月"), dailyRentString.indexOf("租") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthRent.setSpan(new AbsoluteSizeSpan(pos == 1 ? 14 : 12, true), monthRentString.indexOf("("), dailyRentString.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setText(pos == 0 ? dailyRent : monthRent);
        // The other tab is restyled too, so its sizes drop back when the selection moves away.
        TabLayout.Tab anotherIndex = mTabs.getTabAt(pos == 0 ? 1 : 0);
        if (anotherIndex != null)
            anotherIndex.setText(pos == 0 ? monthRent : dailyRent);
    }

    private boolean firstLoad = true;
    private LongShortDetailBean detailBean;
    private String franchiseeId;
    /**
     * Reads the car type id, requests the cost for the page shown (daily at start) and then
     * requests the car detail, which is stored in detailBean.
     */
    private void loadCarDetail() {
        carTypeId = getIntent().getStringExtra(EXTRA_CAR_TYPE_ID);
        loadCost(carTypeId, mViewPager.getCurrentItem() == 0 ? RENT_TYPE_SHORT : RENT_TYPE_LONG, false);
        mRxManager.add(longShortApi.getLongShortDetail(carTypeId).subscribe(new ApiSubscriber<LongShortDetailBean>(this) {
            @Override
            protected void onSuccess(LongShortDetailBean data) {
                if (data != null) {
                    detailBean = data;
                    showCarDetail(data.detail);
                }
            }

            @Override
            protected void onError(int errorCode, String msg, String data) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private String shortTotalCost;
    private String longTotalCost;
    /**
     * Prices the current choice. Daily sends start and end as epoch seconds and stores the text in
     * shortTotalCost. Monthly sends the month count (longMonthIndex + 1) and keeps the whole bean
     * for the cost dialog. Either success writes the total view directly, and the tab listener
     * later restores the value for the page shown. Picker choices pass isLoading true and the
     * first loads pass false.
     */
    private void loadCost(String carTypeId, String rentType, boolean isLoading) {
        if (RENT_TYPE_SHORT.equals(rentType)) {
            mRxManager.add(longShortApi.calculateLongShortCostDetail(rentType, carTypeId, shortStartMillis / 1000 + "", shortEndMillis / 1000 + "").subscribe(
                    new ApiSubscriber<LongShortCalculatedCostBean>(this, isLoading) {
                @Override
                protected void onSuccess(LongShortCalculatedCostBean data) {
                    shortTotalCost = data.cost;
                    mTvTotalCost.setText(data.cost);
                }

                @Override
                protected void onError(int errorCode, String msg, String data) {
                    ToastUtils.showShortToast(msg);
                }
            }));
        } else {
            mRxManager.add(longShortApi.calculateLongShortCost(carTypeId, (longMonthIndex + 1) + "").subscribe(new ApiSubscriber<LongShortCalculatedCostBean>(this, isLoading) {
                @Override
                protected void onSuccess(LongShortCalculatedCostBean data) {
                    longCostBean = data;
                    longTotalCost = data.cost;
                    mTvTotalCost.setText(data.cost);
                }

                @Override
                protected void onError(int errorCode, String msg, String data) {
                    ToastUtils.showShortToast(msg);
                }
            }));
        }
    }

    /**
     * Fills the header views from the detail; franchisee_id is kept because the outlet list is
     * opened with it.
     */
    private void showCarDetail(LongShortDetailBean.DetailBean carBean) {
        if (carBean != null) {
            Glide.with(this).load(carBean.car_main_picture).into(mIvCar);
            mTvCarType.setText(getString(R.string.car_seat_carriage, carBean.car_carriage, carBean.car_seat));
            mTvCarModel.setText(getString(R.string.two_string_combine, carBean.car_brand, carBean.car_model));
            mTvCarEngine.setText(carBean.car_type);
            mTvCarMileage.setText("续航" + carBean.mileage_max + "km");
            mTvDailyPrice.setText(carBean.day_price);
            mTvMonthlyPrice.setText(carBean.month_price);
            mEtvUseCarAlert.setText(carBean.use_car_instructions);
            franchiseeId = carBean.franchisee_id;
        }
    }

    @OnClick({R.id.tv_confirm_order, R.id.tv_contract, R.id.iv_cost_question})
    @Override
    public void onClick(View view) {
        // BaseActivity's own onClick runs first, then the three bound views are handled.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm_order:
                // 0 means no continue_order flag is sent; showContinueOrderDialog resubmits with
                // 1.
                submitOrder(0);
                break;
            case R.id.iv_cost_question:
                showCostDescription();
                break;
            case R.id.tv_contract:
                // The contract link needs the car type id from the detail, so nothing happens
                // until the detail has loaded.
                if (detailBean == null || detailBean.detail == null)
                    break;
                String contractBaseUrl = "https://rental.example/web/v3/rental_terms/long_short_contract?";
                // The link carries the car type id as long_short_charge_standard_id plus the user
                // id. The contract screen returns contract_sn through onActivityResult, and
                // submitOrder then sends it.
                contractBaseUrl += "long_short_charge_standard_id=" + detailBean.detail.long_short_car_type_id;
                contractBaseUrl += "&user_id=" + UserPrefs.getUserId();
                WebViewNewActivity.startForResult(MakeReservationActivity.this, contractBaseUrl, REQUEST_CONTRACT);
                break;
        }
    }

    /**
     * Only the monthly cost response carries the breakdown shown here; until it arrives, a toast
     * appears instead.
     */
    private void showCostDescription() {
        if (longCostBean != null && longCostBean.detail != null) {
            LongRentCostDescDialog dialog = new LongRentCostDescDialog(this, longCostBean);
            dialog.show();
        } else {
            ToastUtils.showShortToast("无数据");
        }
    }

    /**
     * Last scrolled positions of the pick-up picker (short*) and the return picker (long*); here
     * the long names belong to pickerType 2, not to monthly rent.
     */
    private int shortDayIndex;
    private int shortTimeIndex;
    private int longDayIndex;
    private int longTimeIndex;
    /**
     * HH:mm the user last chose in a daily picker; when the time column is rebuilt for another
     * day, this time is reselected if it still exists.
     */
    private String selectedTime;
    /**
     * Builds and posts the reservation for the page shown, and a user id of "0" opens login
     * instead. Daily needs shortParkingLotId and sends pick-up and return in seconds plus
     * rentcar_type. Monthly needs longParkingLotId and sends the start, scheduled_months and
     * month_price. Null values are left out of the map, contract_sn is sent only when non-empty
     * and continue_order only when nonzero.
     */
    private void submitOrder(final int continueOrder) {
        final int currentItem = mViewPager.getCurrentItem();
        if ("0".equals(UserPrefs.getUserId())) {
            LoginActivityNew.startLoginActivity(mContext, 1);
            return;
        }
        if (detailBean == null || detailBean.detail == null)
            return;
        String url = "";
        String rentcarType = null;
        String price = null;
        String parkingLotId = null;
        String scheduledPickUpTime = null;
        String scheduledReturnTime = null;
        String scheduledMonths = null;
        String monthPrice = null;
        if (currentItem == 0) {
            if (TextUtils.isEmpty(shortParkingLotId)) {
                ToastUtils.showShortToast("请选择取车网点");
                return;
            }
            url = "/api/v3/long_short_order/create_long_short_order";
            rentcarType = RENT_TYPE_SHORT;
            price = detailBean.detail.day_price;
            parkingLotId = shortParkingLotId;
            scheduledPickUpTime = shortStartMillis / 1000 + "";
            scheduledReturnTime = shortEndMillis / 1000 + "";
        } else {
            if (TextUtils.isEmpty(longParkingLotId)) {
                ToastUtils.showShortToast("请选择取车网点");
                return;
            }
            url = "/api/v3/long_rent_apply/create_long_rent_apply";
            price = detailBean.detail.month_price;
            parkingLotId = longParkingLotId;
            // Index 0 of the start picker is selectedLongStartMillis; pickerMillis holds the rest.
            scheduledPickUpTime = (longStartIndex == 0 ? selectedLongStartMillis : pickerMillis.get(longStartIndex - 1)) / 1000 + "";
            scheduledMonths = (longMonthIndex + 1) + "";
            monthPrice = detailBean.detail.month_price;
        }
        final LongShortApi longShortApi = new LongShortApi();
        Map<String, String> map = new HashMap<>();
        map.put("franchisee_id", detailBean.detail.franchisee_id);
        map.put("long_short_car_type_id", detailBean.detail.long_short_car_type_id);
        map.put("price", price);
        map.put("parking_lot_id", parkingLotId);
        map.put("scheduled_pick_up_time", scheduledPickUpTime);
        if (rentcarType != null)
            map.put("rentcar_type", rentcarType);
        // 短租
        if (scheduledReturnTime != null)
            map.put("scheduled_return_time", scheduledReturnTime);
        // 长租
        if (scheduledMonths != null)
            map.put("scheduled_months", scheduledMonths);
        if (monthPrice != null)
            map.put("month_price", monthPrice);
        if (!TextUtils.isEmpty(contractSn))
            map.put("contract_sn", contractSn);
        if (continueOrder != 0)
            map.put("continue_order", continueOrder + "");

        mRxManager.add(longShortApi.createLongShortOrderLegacy(url, map).subscribe(new ApiSubscriber<CreateLongShortResult>(mContext) {
            @Override
            protected void onSuccess(CreateLongShortResult data) {
                // A daily order goes on to payment: the reused PayDialog shows the last daily
                // total, counts down payable_time (cast to int) and carries order_sn, which
                // queryPayResult also uses.
                if (currentItem == 0) {
                    orderSn = data.order_sn;
                    MakeReservationActivity.this.ensurePayDialog();
                    payDialog.setMoney(shortTotalCost);
                    payDialog.initCountDown((int) data.payable_time);
                    payDialog.setOrderId(data.order_sn);
                    payDialog.showWithCountDown();
                } else {
                    ToastUtils.showSuccessToast("预约成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }

            @Override
            protected void onError(int errorCode, String msg, String data) {
                // For codes 2004 and 2005 the error data is JSON holding an earlier order's
                // order_sn, which the dialog offers to open. If that JSON fails to parse, only the
                // stack trace is printed and no message is shown.
                if (errorCode == 2004 || errorCode == 2005) {
                    try {
                        Gson gson = new Gson();
                        PreviousCanceledBean bean = gson.fromJson(data, PreviousCanceledBean.class);
                        showContinueOrderDialog(msg, bean.order_sn, errorCode);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }
        }));
    }

    /**
     * The positive button resubmits the same form with continue_order=1. The negative button opens
     * the earlier order: code 2004 opens the monthly order detail and 2005 opens the payment
     * success page marked "ShortOrder".
     */
    private void showContinueOrderDialog(String toastStr, final String orderSn, final int code) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessage(toastStr);
        dialog.setPosText("继续下单");
        dialog.setNegText("查看详情");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                submitOrder(1);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                if (code == 2004) {
                    LongRentOrderDetailActivity.start(MakeReservationActivity.this, orderSn);
                } else if (code == 2005) {
                    PaySuccessActivity.start(MakeReservationActivity.this, orderSn, false, "ShortOrder");
                }
            }
        });
    }

    /**
     * Keeps one PayDialog per activity: an existing dialog is dismissed and reused, and a new one
     * is created once and wired to onPayResult.
     */
    private void ensurePayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (payDialog == null) {
            payDialog = new PayDialog(this);
            payDialog.setOnPayListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //切回应用时，若已支付成功，重置标记并跳转结果页
        Boolean isWalletPaySuccess = (Boolean) PreferenceUtil.get(this.mContext, "isPaySuccess", false);
        if (isWalletPaySuccess) {
            PreferenceUtil.put(this.mContext, "isPaySuccess", false);
            // payOrderId is whatever the last onPayResult call stored; finish then closes this
            // screen.
            LongRentPayResultActivity.start(this, payOrderId);
            finish();
        }
    }

    /**
     * Routes PayDialog results: -2 asks the server about the order, 0 asks whether to abandon
     * payment and 1 opens the result page. Any other status is ignored. The order id is stored
     * first because onResume and the success dialog read it.
     */
    @Override
    public void onPayResult(int status, String orderId) {
        payOrderId = orderId;
        if (status == -2) {
            queryPayResult();
        } else if (status == 0) {
            showAbandonPayDialog();
        } else if (status == 1) {
            LongRentPayResultActivity.start(this, orderId);
            finish();
        }
    }

    /**
     * Asks the server to auto-cancel orderSn. Success means the order was cancelled, so the
     * expired dialog shows. Error 1001 is treated as already paid and its message goes into the
     * success dialog, while other errors are toasted. Nothing is sent when there is no order
     * number.
     */
    private void queryPayResult() {
        if (!TextUtils.isEmpty(orderSn)) {
            mRxManager.add(new OrderApi().autoCancelLongOrder(orderSn).subscribe(new ApiSubscriber<BaseResultBean>(mContext, false) {
                @Override
                protected void onSuccess(BaseResultBean data) {
                    showOrderExpiredDialog();
                }

                @Override
                protected void onError(int errorCode, String msg, String data) {
                    if (errorCode == 1001) {
                        showPaySuccessDialog(msg);
                    } else {
                        ToastUtils.showShortToast(msg);
                    }
                }
            }));
        }
    }

    /**
     * The dialog is stored in abandonPayDialog so that onDestroy can dismiss it; confirming opens
     * the result page and closes this screen.
     */
    private void showPaySuccessDialog(String toastStr) {
        abandonPayDialog = new ConfirmDialog(this);
        abandonPayDialog.setDialogTitle("支付成功");
        abandonPayDialog.setMessage(toastStr);
        abandonPayDialog.setPosText("我知道了");
        abandonPayDialog.show();
        abandonPayDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                abandonPayDialog.dismiss();
                LongRentPayResultActivity.start(MakeReservationActivity.this, payOrderId);
                finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Confirming opens the cancelled order's detail while this screen stays open.
     */
    public void showOrderExpiredDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDialogTitle("订单已取消");
        dialog.setMessage("已超过支付时效，订单已自动取消");
        dialog.setPosText("确定");
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dismissDialog(dialog);
                LongRentOrderDetailActivity.start(MakeReservationActivity.this, orderSn);
            }

            @Override
            public void onNegative() {

            }
        });
        dialog.show();
    }

    /**
     * "继续支付" reopens PayDialog with its countdown; "放弃" opens the order detail and closes this
     * screen.
     */
    private void showAbandonPayDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDialogTitle("确认放弃支付吗？");
        dialog.setIconRes(R.drawable.ic_dialog_alert);
        dialog.setMessage("超过订单支付时效后，订单将会被取消，请尽快完成支付。");
        dialog.setPosText("继续支付");
        dialog.setNegText("放弃");
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dismissDialog(dialog);
                payDialog.showWithCountDown();
            }

            @Override
            public void onNegative() {
                dismissDialog(dialog);
                LongRentOrderDetailActivity.start(MakeReservationActivity.this, orderSn);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onShortRentTimeClick(int index) {
        // 点击后先选取车的时间
        if (index == 1) {
            // Row 1 is the pick-up time and row 2 the return time; any other index does nothing.
            showShortRentPicker(1);
        } else if (index == 2) {
            showShortRentPicker(2);
        }
    }

    @Override
    public void onLongRentOptionClick(int index) {
        // 长租
        if (index == 3) {
            // Rows 3 (start date) and 4 (term) open the monthly picker; any other index is
            // ignored.
            showLongRentPicker(3);
        } else if (index == 4) {
            showLongRentPicker(4);
        }
    }

    @Override
    public void onParkingLotClick(int index) {
        // Index 0 is the daily outlet row and any other index counts as monthly; the request code
        // decides which field the result fills.
        ReturnOutletsActivity.launchForResult(this, franchiseeId, index == 0 ? REQUEST_PARKING_SHORT : REQUEST_PARKING_LONG);
    }

    /**
     * Display state shared with the pager adapter; the code here sets fields and then notifies the
     * adapter or hands the bean over again.
     */
    private LongShortRentTimeBean rentTimeBean;
    /**
     * Monthly start shown as picker option 0, the UTC day boundary about one day ahead that
     * initDefaultTime computes.
     */
    private long selectedLongStartMillis;
    private String longStartDateText;
    private SimpleDateFormat longDateFormat;
    /**
     * Selected option in the monthly start picker: 0 means selectedLongStartMillis, and i means
     * pickerMillis.get(i - 1).
     */
    private int longStartIndex;

    /**
     * Type 3 picks the start date from buildLongDayOptions and type 4 picks a term of 1 to 12
     * months, with the last choice preselected. Confirming writes the display text into
     * rentTimeBean, stores the index, refreshes the pager and reprices with isLoading true.
     */
    private void showLongRentPicker(final int pickerType) {
        optionsPicker = new OptionsPickerBuilder(MakeReservationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (pickerType == 3) {
                    rentTimeBean.longRentStartDate = longStartDateList.get(options1);
                    longStartIndex = options1;
                } else if (pickerType == 4) {
                    rentTimeBean.longRentDuration = (options1 + 1) + "个月";
                    longMonthIndex = options1;
                }
                pagerAdapter.notifyDataSetChanged();
                // 重新获取价格
                loadCost(carTypeId, RENT_TYPE_LONG, true);
            }
        }).setTitleColor(getResources().getColor(R.color.title_black))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.titleGray))
                .setTitleText(pickerType == 3 ? "请选择取车时间" : "请选择租期")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setOutSideCancelable(true)
                .setSelectOptions(pickerType == 3 ? longStartIndex : longMonthIndex)
                .build();
        // The start list is rebuilt on every open, which also refills pickerMillis and
        // longStartDateList so their indices line up with the options shown.
        optionsPicker.setNPicker(pickerType == 3 ? buildLongDayOptions() : buildMonthOptions(), null, null);
        optionsPicker.show();
    }

    /**
     * Twelve options from "1个月" to "12个月"; option i means i + 1 months.
     */
    private List buildMonthOptions() {
        ArrayList<String> timeList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            timeList.add((i + 1) + "个月");
        }
        return timeList;
    }

    /**
     * Returns 28 days: the header day selectedLongStartMillis followed by 27 more, one day apart.
     * For a header day D the list runs from D to D+27.
     */
    private List buildLongDayOptions() {
        ArrayList<String> timeList = new ArrayList<>();
        long dateMillis = selectedLongStartMillis;
        pickerMillis.clear();
        longStartDateList.clear();
        //开始添加长租的起租时间 header部分
        String headerItem = longDateFormat.format(dateMillis);
        timeList.add(headerItem);
        longStartDateList.add(headerItem);
        final long dayMillis = 24 * 60 * 60 * 1000;
        for (int i = 0; i < 27; i++) {
            dateMillis = dateMillis + dayMillis;
            String dateTime = longDateFormat.format(dateMillis);
            pickerMillis.add(dateMillis);
            timeList.add(dateTime);
            longStartDateList.add(dateTime);
        }
        return timeList;
    }


    private OptionsPickerView optionsPicker;
    private int pickerShortDayIndex;
    private int pickerShortTimeIndex;
    private long shortStartMillis;
    private long shortEndMillis;
    /**
     * Shows the daily picker, type 1 for pick-up and type 2 for return. Its day column comes from
     * buildDateOptions and its time column from buildTimeOptions, and both overwrite shared lists,
     * so the confirm and scroll callbacks read the lists as last rebuilt. Confirming a pick-up
     * sets the return to two days later and opens the return picker at once, and every dismissal
     * reprices.
     */
    private void showShortRentPicker(final int pickerType) {
        Log.d(TAG, "showPicker: lastIndex" + currentPickerIndex + ":" + lastTimeIndex);
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The trackers are reset so the next picker starts detecting transitions from day
                // 0.
                currentPickerIndex = 0;
                lastTimeIndex = 0;
                String shortRentStartDate;
                String shortRentStartWeekTime;
                String shortRentEndDate;
                String shortRentEndWeekTime;
                // The picked day string and slot join into the dateTimeFormat pattern so they
                // parse back to epoch millis.
                String dateTime = shortDateList.get(options1) + " " + timeList.get(options2);
                if (pickerType == 1) {
                    try {
                        Date startDate = dateTimeFormat.parse(dateTime);
                        shortStartMillis = startDate.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    shortRentStartDate = monthDayFormat.format(shortStartMillis);
                    shortRentStartWeekTime = weekTimeFormat.format(shortStartMillis);
                    // A new pick-up resets the return to exactly two days later, the shortest span
                    // the return day list offers.
                    shortEndMillis = shortStartMillis + 2 * 24 * 60 * 60 * 1000;
                    shortRentEndDate = monthDayFormat.format(shortEndMillis);
                    shortRentEndWeekTime = weekTimeFormat.format(shortEndMillis);
                    LongShortRentTimeBean bean = new LongShortRentTimeBean();
                    // 设置信息后选择还车时间
                    rentTimeBean.shortRentStartDate = shortRentStartDate;
                    rentTimeBean.shortRentStartWeekTime = shortRentStartWeekTime;
                    rentTimeBean.shortRentEndDate = shortRentEndDate;
                    rentTimeBean.shortRentEndWeekTime = shortRentEndWeekTime;
                    rentTimeBean.shortRentDuration = "2天";
                    pagerAdapter.setRentTimeBean(rentTimeBean);
                    // Chains straight into the return picker, whose day list starts at the new
                    // pick-up plus two days.
                    showShortRentPicker(2);
                } else {
                    try {
                        Date endDate = dateTimeFormat.parse(dateTime);
                        shortEndMillis = endDate.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    shortRentEndDate = monthDayFormat.format(shortEndMillis);
                    shortRentEndWeekTime = weekTimeFormat.format(shortEndMillis);
                    // Partial days count as whole days: a pick-up on Monday at 10:00 and a return
                    // on Thursday at 11:00 differ by about 3.04 days, giving "4天".
                    int rentDays = (int) Math.ceil((shortEndMillis - shortStartMillis) / 1000.0 / 60 / 60 / 24);
                    rentTimeBean.shortRentEndDate = shortRentEndDate;
                    rentTimeBean.shortRentEndWeekTime = shortRentEndWeekTime;
                    rentTimeBean.shortRentDuration = rentDays + "天";
                    pagerAdapter.setRentTimeBean(rentTimeBean);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int new_option1_index, int new_option2_index, int options3) {
                Log.d(TAG, "onOptionsSelectChanged: " + new_option1_index + "," + new_option2_index);
                currentPickerIndex = pickerType == 1 ? shortDayIndex : longDayIndex;
                lastTimeIndex = pickerType == 1 ? shortTimeIndex : longTimeIndex;
                Log.d(TAG, "onOptionsSelectChanged: " + currentPickerIndex + "," + lastTimeIndex);
                // Moving from the first day to a middle day restores the full 09:00–19:00 column
                // (type 0), and the remembered time is reselected when present.
                if (new_option1_index != 0 && new_option1_index != shortDateList.size() - 1 && currentPickerIndex == 0) {
                    Log.d(TAG, "onOptionsSelectChanged: 第一项到其他项");
                    optionsPicker.setNPicker(buildDateOptions(pickerType), buildTimeOptions(0, false), null);
                    if (timeList.contains(selectedTime)) {
                        new_option2_index = timeList.indexOf(selectedTime);
                        optionsPicker.setSelectOptions(new_option1_index, new_option2_index);
                    }
                }
                else if (new_option1_index == 0 && currentPickerIndex != 0) {
                    Log.d(TAG, "onOptionsSelectChanged: 其他项到第一项");
                    optionsPicker.setNPicker(buildDateOptions(pickerType), buildTimeOptions(1, false), null);
                    if (timeList.contains(selectedTime)) {
                        new_option2_index = timeList.indexOf(selectedTime);
                        optionsPicker.setSelectOptions(new_option1_index, new_option2_index);
                    } else {
                        new_option2_index = 0;
                        optionsPicker.setSelectOptions(new_option1_index, new_option2_index);
                        selectedTime = timeList.get(new_option2_index);
                    }
                }
                else if (new_option1_index == shortDateList.size() - 1
                        && currentPickerIndex != shortDateList.size() - 1) {
                    Log.d(TAG, "onOptionsSelectChanged: 其他项到最后项");
                    optionsPicker.setNPicker(buildDateOptions(pickerType), buildTimeOptions(2, false), null);
                    if (timeList.contains(selectedTime)) {
                        new_option2_index = timeList.indexOf(selectedTime);
                        optionsPicker.setSelectOptions(new_option1_index, new_option2_index);
                    } else {
                        new_option2_index = timeList.size() - 1;
                        optionsPicker.setSelectOptions(new_option1_index, new_option2_index);
                        selectedTime = timeList.get(new_option2_index);
                    }
                }
                else if (new_option1_index != shortDateList.size() - 1
                        && currentPickerIndex == shortDateList.size() - 1) {
                    Log.d(TAG, "onOptionsSelectChanged: 最后项到其他项");
                    optionsPicker.setNPicker(buildDateOptions(pickerType), buildTimeOptions(0, false), null);
                    if (timeList.contains(selectedTime)) {
                        new_option2_index = timeList.indexOf(selectedTime);
                        optionsPicker.setSelectOptions(new_option1_index, new_option2_index);
                    }
                }
                // A time scroll on the same day records that time as the one to keep; a day change
                // leaves it alone unless a branch above had to force a slot.
                if (new_option1_index == currentPickerIndex && new_option2_index != lastTimeIndex) {
                    selectedTime = timeList.get(new_option2_index);
                }
                // The indices are stored per picker type so that reopening the picker can choose
                // the matching time column.
                if (pickerType == 1) {
                    shortDayIndex = new_option1_index;
                    shortTimeIndex = new_option2_index;
                } else {
                    longDayIndex = new_option1_index;
                    longTimeIndex = new_option2_index;
                }
                currentPickerIndex = new_option1_index;
                lastTimeIndex = new_option2_index;
                Log.d(TAG, "onOptionsSelectChanged: " + shortDayIndex + "," + shortTimeIndex + "  " + longDayIndex + "," + longTimeIndex);
            }
        }).setTitleColor(getResources().getColor(R.color.title_black))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.titleGray))
                .setTitleText(pickerType == 1 ? "请选择取车时间" : "请选择还车时间")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setOutSideCancelable(true)
                .build();
        // Chooses the initial time column from the remembered day. It is 1 when that day is the
        // first, and 2 when it is the last entry of that type's day list from the previous build.
        // Otherwise the full column is used.
        int timeType = 0;
        timeType = (pickerType == 1 ? shortDayIndex : longDayIndex) == 0 ? 1 : timeType;
        timeType = pickerType == 1 && shortDayIndex == shortDayMillis.size() - 1 ? 2 : timeType;
        timeType = pickerType == 2 && longDayIndex == longDayMillis.size() - 1 ? 2 : timeType;
        // Arguments are evaluated left to right, so the day list and earliestPickUpMillis are
        // rebuilt before the time column reads them.
        optionsPicker.setNPicker(buildDateOptions(pickerType), buildTimeOptions(timeType, true), null);
        optionsPicker.show();
        // This runs after buildTimeOptions because that call also writes pickerShortTimeIndex; the
        // initial selection then follows the current start or return.
        syncPickerIndex(pickerType);
        optionsPicker.setSelectOptions(pickerShortDayIndex, pickerShortTimeIndex);
        // Each dismissal reprices the daily window and clears the transition trackers.
        optionsPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object options1) {
                // 请求时价格
                loadCost(carTypeId, RENT_TYPE_SHORT, true);
                currentPickerIndex = 0;
                lastTimeIndex = 0;
            }
        });
    }

    /**
     * Finds the current start (type 1) or return (type 2) in the rebuilt day and time lists. If
     * either is missing, for example a time dropped from the column, the previous index is kept.
     */
    private void syncPickerIndex(int pickerType) {
        long displayLastMillis = pickerType == 1 ? shortStartMillis : shortEndMillis;
        String pickerDisplay = dateWeekFormat.format(displayLastMillis);
        String endTimeFormat = timeFormat.format(displayLastMillis);
        if (shortDateList.contains(pickerDisplay)) {
            pickerShortDayIndex = shortDateList.indexOf(pickerDisplay);
        }
        if (timeList.contains(endTimeFormat)) {
            pickerShortTimeIndex = timeList.indexOf(endTimeFormat);
        }
    }

    private SimpleDateFormat dateWeekFormat;
    /**
     * For pick-up this is the first bookable slot, and for return it is the pick-up plus two days;
     * buildDayMillis sets it and buildTimeOptions reads its clock time.
     */
    private long earliestPickUpMillis;
    private SimpleDateFormat timeFormat;
    /**
     * Day and time indices last seen by the scroll listener, used to detect day transitions.
     */
    private int currentPickerIndex;
    private int lastTimeIndex;
    /**
     * Fills shortDateList with full date strings for the given picker type and returns the same
     * dates for display. The display text cuts everything up to 年, leaving month, day and weekday.
     */
    private List<String> buildDateOptions(int timeType) {
        shortDateList.clear();
        SimpleDateFormat dateWeekFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA);
        ArrayList<Long> dayMillis = buildDayMillis(timeType);
        for (int i = 0; i < dayMillis.size(); i++) {
            shortDateList.add(dateWeekFormat.format(dayMillis.get(i)));
        }
        ArrayList<String> displayList = new ArrayList<>();
        for (int i = 0; i < shortDateList.size(); i++) {
            String dateWeekString = shortDateList.get(i);
            dateWeekString = dateWeekString.substring(dateWeekString.indexOf("年")+1);
            displayList.add(dateWeekString);
        }
        return displayList;
    }

    /**
     * Builds 21 half-hour slots from 09:00 to 19:00 and sets pickerShortTimeIndex to i when slot i
     * + 1 equals the clock time of earliestPickUpMillis. If no slot matches, such as at 09:00, the
     * value from an earlier call remains.
     */
    private List buildTimeOptions(int currentIndex, boolean setDateString) {
        timeList.clear();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        try {
            String currentTime = timeFormat.format(earliestPickUpMillis);
            final long timeMillis = timeFormat.parse("09:00").getTime();
            long currentMillis = timeMillis;
            String timeString;
            timeList.add("09:00");
            for (int i = 0; i < 20; i++) {
                currentMillis += 30 * 60 * 1000;
                timeString = timeFormat.format(currentMillis);
                timeList.add(timeString);
                if (currentTime.equals(timeString)) {
                    pickerShortTimeIndex = i;
                    if (setDateString) {
                        selectedTime = currentTime;
                    }
                }
            }
            // Type 1 keeps the matched slot and those after it, while type 2 keeps slots up to and
            // including the match. For an earliest time of 13:00 (slot 8, i = 7), type 1 leaves
            // 13:00–19:00 and type 2 leaves 09:00–13:00.
            if (currentIndex == 1) {
                timeList.subList(0, pickerShortTimeIndex+1).clear();
                pickerShortTimeIndex = 0;
            }
            else if (currentIndex == 2) {
                timeList.subList(pickerShortTimeIndex+2, timeList.size()).clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeList;
    }

    /**
     * Rounds now up to the next :00 or :30 and then builds the day list. Pick-up (type 1) starts
     * at the earliest slot and holds 29 days. Return starts at pick-up plus two days and keeps 28
     * days after trimming, so a return falls 2 to 29 days after pick-up. Each entry keeps the same
     * clock time.
     */
    private ArrayList<Long> buildDayMillis(int currentIndex) {
        pickUpMillisList.clear();
        // 获取当前时间
        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
        SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.CHINA);
        String minutePickUpTimeStr = minuteFormat.format(currentTimeInMillis);
        // 获取分钟 舍去秒 判断是否为0
        int minute = Integer.parseInt(minutePickUpTimeStr);
        // 1-29--拨到30分
        // 30-59--拨到整点
        if (minute != 0) {
            // Seconds are not cleared, so 10:17:42 becomes 10:30:42; the later HH:mm formatting
            // hides them.
            if (minute < 30) {
                long minute2Millis = 60 * 1000;
                currentTimeInMillis = currentTimeInMillis + (30 - minute) * minute2Millis;
            } else {
                long minute2Millis = 60 * 1000;
                currentTimeInMillis = currentTimeInMillis + (60 - minute) * minute2Millis;
            }
        }
        if (currentIndex == 1) {
            earliestPickUpMillis = currentTimeInMillis;
            int validSubmitCount = 0;
            boolean isValid = false;
            // Steps forward in half hours until 12 steps fall within business hours. From 10:30
            // this gives 16:30. From 17:00, the steps 17:30–19:00 count four and the next day's
            // 09:30–13:00 count eight, giving 13:00.
            while (validSubmitCount < 12) {
                earliestPickUpMillis += 30 * 60 * 1000;
                isValid = isWithinBusinessHours(earliestPickUpMillis);
                if (isValid)
                    validSubmitCount++;
            }
        } else {
            earliestPickUpMillis = shortStartMillis + 2 * 24 * 60 * 60 * 1000;
        }
        long dateStartMillis = earliestPickUpMillis;
        pickUpMillisList.add(dateStartMillis);
        // One start entry plus 28 steps gives 29 pick-up days; plus 29 steps gives 30 return days
        // before the trim.
        int countSum = currentIndex == 1 ? 28 : 29;
        for (long i = 0; i < countSum; i++) {
            dateStartMillis = dateStartMillis + 24 * 60 * 60 * 1000;
            pickUpMillisList.add(dateStartMillis);
        }
        // 还车日期去掉最后两项
        if (currentIndex == 2) {
            try {
                // Removing the last two entries leaves 28 return days.
                pickUpMillisList.subList(pickUpMillisList.size()-2, pickUpMillisList.size()).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return list goes to longDayMillis and the pick-up list to shortDayMillis, where
            // showShortRentPicker checks their sizes.
            longDayMillis.clear();
            longDayMillis.addAll(pickUpMillisList);
        } else {
            shortDayMillis.clear();
            shortDayMillis.addAll(pickUpMillisList);
        }
        return pickUpMillisList;
    }

    /**
     * 在营业时间内
     */
    private boolean isWithinBusinessHours(long minuteTimeMillis) {
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date startDate = null;
        Date endDate = null;
        Date currentDate = null;
        try {
            startDate = hourFormat.parse("09:00");
            endDate = hourFormat.parse("19:00");
            currentDate = hourFormat.parse(hourFormat.format(minuteTimeMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        return (currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)) || (currentCalendar.getTimeInMillis() / 60000) == ( endCalendar.getTimeInMillis() / 60000);
    }

    /**
     * Outlet ids that submitOrder requires for the monthly and daily page respectively.
     */
    private String longParkingLotId;
    private String shortParkingLotId;
    private String shortParkingLotName;
    private String longParkingLotName;
    /**
     * Starts empty, so no contract_sn is sent until the contract screen returns one.
     */
    private String contractSn = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data counts, so a cancelled screen leaves the old choice. Outlet
        // results store the id and put the address into rentTimeBean, the contract result stores
        // contract_sn, and the pager is refreshed after any such result.
        if (resultCode == RESULT_OK && data != null) {
            String parkingId = data.getStringExtra("parking_id");
            String address = data.getStringExtra("parking_lot_address");
            switch (requestCode) {
                case REQUEST_PARKING_SHORT:
                    shortParkingLotId = parkingId;
                    shortParkingLotName = address;
                    rentTimeBean.shortParkingLotName = shortParkingLotName;
                    break;
                case REQUEST_PARKING_LONG:
                    longParkingLotId = parkingId;
                    longParkingLotName = address;
                    rentTimeBean.longParkingLotName = longParkingLotName;
                    break;
                case REQUEST_CONTRACT:
                    contractSn = data.getStringExtra("contract_sn");
                    break;
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog held in abandonPayDialog and dismisses and releases PayDialog
        // before the activity is torn down.
        dismissDialog(abandonPayDialog);
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.release();
        }
        super.onDestroy();
    }
}
