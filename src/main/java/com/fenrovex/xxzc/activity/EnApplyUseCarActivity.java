/*
 * Screen where a user applies to use one car on an enterprise account: it shows the car's details,
 * lets the user pick business or personal use, choose reasons and a return time (plus a start time
 * when the order type is 2), then creates the order. onCreate reads the intent extras, builds the
 * views and loads the car detail and both reason lists together, and the matching list is copied
 * into the shown tags whenever the use type changes. Pressing apply builds the reason text,
 * validates times and reasons, converts times to seconds and asks for fine-location permission
 * through the permission helper. Only once a location fix arrives is the order submitted. Leaving
 * by back returns RESULT_OK with should_refresh set to false.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.carInfo.CarDetailInfo;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;
import com.fenrovex.xxzc.bean.enterprise.ApplyReasonData;
import com.fenrovex.xxzc.bean.enterprise.EnApplyReasonBean;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.order.CreateOrderParams;
import com.fenrovex.xxzc.carcontrol.RentOrderHandler;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.EnterpriseApplyApi;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.util.KeyboardUtil;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hangar.xxzc.view.LoadingDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

@RuntimePermissions
public class EnApplyUseCarActivity extends BaseActivity {
    /**
     * Picker codes that showTimePicker and its select callback compare against to tell the start
     * picker (1) from the return picker (2).
     */
    private static final int REQUEST_START_TIME = Codes.FIRST;
    private static final int REQUEST_END_TIME = Codes.SECOND;

    @BindView(R.id.bt_apply)
    CommonBottomButton mBtApply;
    @BindView(R.id.iv_battery_img)
    ImageView mIvBatterImg;
    @BindView(R.id.iv_car_img)
    ImageView mIvCarImg;
    @BindView(R.id.iv_for_business)
    ImageView mIvForBusiness;
    @BindView(R.id.iv_for_personal)
    ImageView mIvForPersonal;
    @BindView(R.id.line_under_time_begin)
    View mLineUnderTimeBegin;
    @BindView(R.id.line_under_time_end)
    View mLineUnderTimeEnd;
    @BindView(R.id.line_under_use_type)
    View mLineUnderUseType;
    @BindView(R.id.ll_apply_reason)
    LinearLayout mLlApplyReason;
    @BindView(R.id.ll_for_business)
    LinearLayout mLlForBusiness;
    @BindView(R.id.ll_for_personal)
    LinearLayout mLlForPersonal;
    @BindView(R.id.ll_return_outlets)
    LinearLayout mLlReturnOutlets;
    @BindView(R.id.ll_time_begin)
    LinearLayout mLlTimeBegin;
    @BindView(R.id.ll_time_end)
    LinearLayout mLlTimeEnd;
    @BindView(R.id.ll_use_type)
    LinearLayout mLlUseType;
    @BindView(R.id.tfl_apply_reasons)
    TagFlowLayout mTflApplyReasons;
    @BindView(R.id.tv_battery_value)
    TextView mTvBatteryValue;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_ele_price)
    TextView mTvElePrice;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.tv_reservation_desc)
    TextView mTvReservationDesc;
    @BindView(R.id.tv_return_point_count)
    TextView mTvReturnPointCount;
    @BindView(R.id.tv_time_begin)
    TextView mTvTimeBegin;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.tv_time_price)
    TextView mTvTimePrice;
    @BindView(R.id.et_other_reason)
    EditText mEtOtherReason;

    /**
     * Shown while a location fix is pending and dismissed in both location callbacks.
     */
    private LoadingDialog loadingDialog;
    private String carUniqueId;
    private OutletApi carDetailRepository;
    private EnterpriseApplyApi applyReasonRepository;
    private CarListDataMapper carDataMapper;
    private RentOrderHandler orderService;
    private String enRentType = BUSINESS_TYPE;
    /**
     * Backing list of the reason tag adapter; refreshReasons refills it in place, so the adapter
     * must keep this same list object.
     */
    private List<EnApplyReasonBean> displayReasons = new ArrayList();
    /**
     * Reason lists for each use type, filled from the server response in the zip callback of
     * loadData.
     */
    private List<EnApplyReasonBean> personalReasons = new ArrayList();
    private List<EnApplyReasonBean> businessReasons = new ArrayList();
    private TagAdapter reasonAdapter;
    /**
     * Descriptions of the currently checked tags, rebuilt from positions on every selection change
     * and cleared whenever the tag list is refilled.
     */
    private List<String> selectedReasons = new ArrayList();

    /**
     * Set only by a successful location fix; submitOrder reads it, so submitOrder must not run
     * before that callback.
     */
    private Wgs84Location wgs84Location;
    public static final String BUSINESS_TYPE = "business";
    public static final String PERSONAL_TYPE = "personal";

    /**
     * True only when orderType is 2; then both a start and a return time are required, otherwise
     * only a return time.
     */
    private boolean hasTimeRange;
    private int orderType;//用车类型
    /**
     * Epoch milliseconds; 0 means not chosen yet and is what checkTimeValid tests for.
     */
    private long startTime;
    private long endTime;
    /**
     * Second-based strings sent with the order, produced by formatTimeParams just before the
     * location request.
     */
    private String enTimeStart;
    private String enTimeEnd;
    private String applyDesc;

    private LocationHelper locationHelper;

    /**
     * Uses request code 1001 so the caller receives the result set by finishWithResult.
     */
    public static void startForResult(Activity context, String carUniqueId, int orderType, long startTime, long endTime) {
        Intent intent = new Intent(context, EnApplyUseCarActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivityForResult(intent, 1001);
    }

    public static void start(Context context, String carUniqueId, int orderType, long startTime, long endTime) {
        Intent intent = new Intent(context, EnApplyUseCarActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    /**
     * Appends a bean with only desc set to the other-reason text; buildApplyDesc and
     * checkReasonsValid match that same resource text to swap in or require the typed reason.
     */
    private void addOtherReasonOption() {
        EnApplyReasonBean enApplyReasonBean = new EnApplyReasonBean();
        enApplyReasonBean.desc = getString(R.string.other_reason);
        displayReasons.add(enApplyReasonBean);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through finishWithResult so a caller waiting for a result gets
        // RESULT_OK rather than a cancelled result.
        finishWithResult();
    }

    /**
     * 带结果退出
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("should_refresh", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 检查事由填写完整性
     *
     * @return true 无效，false 有效
     */
    private boolean checkReasonsValid() {
        // Nothing selected fails; other-reason selected with blank input after trim fails; any
        // other non-empty selection passes. For example, selecting only other-reason and typing
        // spaces shows the input prompt and returns true.
        if (selectedReasons.size() > 0) {
            if (selectedReasons.contains(getString(R.string.other_reason))) {
                if (TextUtils.isEmpty(mEtOtherReason.getText().toString().trim())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_apply_reason));
                    return true;
                }
            }
            return false;
        }
        ToastUtils.showShortToast(R.string.please_choose_apply_reason);
        return true;
    }

    /**
     * 检查时间填写完整性
     *
     * @return true 无效，false 有效
     */
    private boolean checkTimeValid() {
        // With a time range both ends must be set and the start is checked first, so a missing
        // start hides a missing end; without a range the start is ignored.
        if (hasTimeRange) {
            if (startTime == 0) {
                ToastUtils.showShortToast("请选择用车开始时间");
                return true;
            }
            if (endTime == 0) {
                ToastUtils.showShortToast("请选择用车归还时间");
                return true;
            }
        } else {
            if (endTime == 0) {
                ToastUtils.showShortToast("请选择用车归还时间");
                return true;
            }
        }
        return false;
    }

    /**
     * 用户填写完整性检查通过之后，提交订单
     */
    private void submitOrder() {

        // Location comes from the fix stored just before this call; the times are the second
        // strings and applyDesc the joined reason text set by the apply click.
        CreateOrderParams createOrderParams = new CreateOrderParams();
        createOrderParams.carUniqueId = carUniqueId;
        createOrderParams.reservationType = orderType + "";
        createOrderParams.rentType = "enterprise";
        createOrderParams.lat = wgs84Location.latitude;
        createOrderParams.lng = wgs84Location.longitude;

        createOrderParams.enRentType = enRentType;
        createOrderParams.en_time_start = enTimeStart;
        createOrderParams.en_time_end = enTimeEnd;
        createOrderParams.en_apply_desc = applyDesc;
        createOrderParams.reservationType = orderType + "";
        // The order handler performs the request; nothing here waits for or inspects its outcome.
        orderService.createOrder(createOrderParams);
    }

    /**
     * 毫秒转秒
     */
    private void formatTimeParams() {
        // Integer division drops the millisecond part, e.g. 90500 ms becomes "90"; an unset time
        // of 0 becomes "0".
        enTimeStart = (startTime / 1000) + "";
        enTimeEnd = (endTime / 1000) + "";
    }

    private void setEndTime(Date date) {
        // Keeps the raw millisecond value for validation and shows the date in the same pattern
        // used for the start time.
        endTime = date.getTime();
        mTvTimeEnd.setText(com.fenrovex.common.lib.util.DateUtils.formatDate(
                "MM月dd日 EEEE HH:mm", date));
    }

    private String buildApplyDesc() {
        // Joins reasons in selection order with a comma after each, replacing the other-reason
        // entry with the trimmed typed text.
        StringBuilder reasons = new StringBuilder();
        for (String str : selectedReasons) {
            if (getString(R.string.other_reason).equals(str)) {
                str = mEtOtherReason.getText().toString().trim();
            }
            reasons.append(str).append(",");
        }
        // The field briefly holds the string with its trailing comma; the apply click overwrites
        // it with the returned value.
        applyDesc = reasons.toString().trim();
        // Drops the final comma: selections A and B give "A,B," and return "A,B"; no selection
        // gives an empty string, and the guard avoids substring(0, -1).
        return applyDesc.substring(0, applyDesc.length() > 0 ? applyDesc.length() - 1 : applyDesc.length());
    }

    private void initData() {
        locationHelper = new LocationHelper(mContext);
        UserPrefs.saveHomeShouldRefresh(false);
        // A missing orderType defaults to 1, which means no start time; a missing time extra
        // defaults to 0, i.e. not chosen.
        orderType = getIntent().getIntExtra("orderType", 1);
        hasTimeRange = orderType == 2;
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        carUniqueId = getIntent().getStringExtra("carUniqueId");
        carDetailRepository = new OutletApi();
        applyReasonRepository = new EnterpriseApplyApi();
        carDataMapper = new CarListDataMapper();
        orderService = new RentOrderHandler(this);
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("收费标准");
        // Preset times from the intent are written to the rows only in range mode; outside it a
        // preset endTime still counts as chosen in checkTimeValid though its text is not set here.
        if (hasTimeRange) {
            mLlTimeBegin.setVisibility(View.VISIBLE);
            mLineUnderTimeBegin.setVisibility(View.VISIBLE);
            if (startTime != 0) {
                mTvTimeBegin.setText(DateUtils
                        .formatTimestamp("MM月dd日 EEEE HH:mm", startTime));
            }
            if (endTime != 0) {
                mTvTimeEnd.setText(DateUtils.formatTimestamp("MM月dd日 EEEE HH:mm",
                        endTime));
            }
        } else {
            mLlTimeBegin.setVisibility(View.GONE);
            mLineUnderTimeBegin.setVisibility(View.GONE);
        }
        // Each tag is inflated from item_flow and shows the bean's desc; the adapter reads
        // displayReasons, so it stays empty until loadData refills that list.
        reasonAdapter = new TagAdapter<EnApplyReasonBean>(displayReasons) {
            @Override
            public View getView(FlowLayout parent, int position, EnApplyReasonBean o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow, mTflApplyReasons, false);
                tv.setText(o.desc);
                return tv;
            }
        };

        mTflApplyReasons.setAdapter(reasonAdapter);


        // Selection arrives as a set of positions into displayReasons; the descs are copied so
        // later checks and the joined text work on strings.
        mTflApplyReasons.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectedReasons.clear();
                for (Integer integer : selectPosSet) {
                    selectedReasons.add(displayReasons.get(integer).desc);
                }
                Logger2.debug("selected...reasons...", selectedReasons.toString());
                // Visibility of the input field follows these two literal spellings of the
                // other-reason text.
                if (selectedReasons.contains("其他事由")
                        || selectedReasons.contains("其它事由")) {
                    mEtOtherReason.setVisibility(View.VISIBLE);
                } else {
                    mEtOtherReason.setVisibility(View.GONE);
                }
            }
        });

    }

    private void loadData() {
        // Car detail is observed on the main thread; zip emits once both requests have returned
        // and the combiner does all the binding, so onSuccess has nothing left to do.
        final Observable<CarDetailInfo> carDetailObservable = carDetailRepository.getCarDetail(carUniqueId, 0)
                .observeOn(AndroidSchedulers.mainThread());
        final Observable<ApplyReasonData> applyReasonsObservable = applyReasonRepository.getApplyReasons();
        Observable<Object> all = Observable.zip(carDetailObservable, applyReasonsObservable, new Func2<CarDetailInfo, ApplyReasonData,
                Object>() {
            @Override
            public Object call(CarDetailInfo carDetailInfo, ApplyReasonData applyReasonData) {
                businessReasons.clear();
                businessReasons.addAll(applyReasonData.enterprise_rent_car_order_cause);
                personalReasons.clear();
                personalReasons.addAll(applyReasonData.enterprise_rent_car_order_private_cause);
                bindCarInfo(carDetailInfo);
                refreshReasons();
                // The return value is unused; the empty string only satisfies the Object result
                // type.
                return "";
            }
        });
        mRxManager.add(all.subscribe(new ApiSubscriber<Object>(mContext) {
            @Override
            protected void onSuccess(Object data) {

            }


            @Override
            protected void onError(int code, String msg, String e) {
                // An error from either request ends the zip, so the message is shown and the
                // screen closes without partial data.
                ToastUtils.showShortToast(msg);
                finish();
            }
        }));
    }

    /**
     * Fills the car card; battery colour and icon come from the mapper using soc and whether
     * charge_status equals 1.
     */
    private void bindCarInfo(CarDetailInfo carDetailInfo) {
        mTvPlate.setText(carDetailInfo.license_plate);
        mTvCarModel.setText(getString(R.string.two_string_combine,
                carDetailInfo.brand, carDetailInfo.model));
        mTvMileage.setText("续航" + carDetailInfo.mileage_surplus + "km");
        mTvCarType.setText(carDetailInfo.carriage + "厢" + carDetailInfo.seat + "座");
        Glide.with(mAppContext).load(carDetailInfo.main_picture).into(mIvCarImg);
        mTvBatteryValue.setText(getString(R.string.percent, carDetailInfo.soc + ""));
        mTvBatteryValue.setTextColor(carDataMapper.getBatteryPercentColor(carDetailInfo.soc, carDetailInfo.charge_status == 1));
        mIvBatterImg.setImageResource(carDataMapper.getBatteryIcon(carDetailInfo.soc, carDetailInfo.charge_status == 1));
        mTvTimePrice.setText(getString(R.string.some_yuan_per_hour, carDetailInfo.starting_price));
        mTvElePrice.setText(getString(R.string.some_yuan_per_du, carDetailInfo.electricity_prices));
        mTvReturnPointCount.setText(getString(R.string.return_point_count, carDetailInfo.rlt_parking_lot_count));
        // The reservation note is made visible only when the count is positive; this method never
        // hides it.
        if (carDetailInfo.use_car_apply_num > 0) {
            mTvReservationDesc.setVisibility(View.VISIBLE);
            mTvReservationDesc.setText(getString(R.string.reservation_number, carDetailInfo.use_car_apply_num));
        }
    }

    private void refreshReasons() {
        // The shown tags follow enRentType: business reasons for BUSINESS_TYPE, personal reasons
        // otherwise; the other-reason option comes last.
        if (BUSINESS_TYPE.equals(enRentType)) {
            displayReasons.clear();
            displayReasons.addAll(businessReasons);
        } else {
            displayReasons.clear();
            displayReasons.addAll(personalReasons);
        }
        addOtherReasonOption();
        // Selection is reset because selectedReasons described tags of the list just replaced;
        // notifyDataChanged makes the flow layout redraw from displayReasons.
        selectedReasons.clear();
        reasonAdapter.notifyDataChanged();
    }

    private void showTimePicker(final int pickerType) {
        Logger2.debug("picker-init-start---", System.currentTimeMillis() + "");
        // The earliest selectable moment is now plus two hours (7,200,000 ms), or now when logging
        // is enabled; the latest is December 31 twenty years ahead, since Calendar months count
        // from 0 and 11 is December.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int delay = 2;
        if (Logger2.isLogEnabled()) {
            delay = 0;
        }
        startDate.setTimeInMillis(System.currentTimeMillis() + delay * 60 * 60 * 1000);
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);
        Logger2.debug("picker-init-end---", System.currentTimeMillis() + "");
        // The chosen date is routed by pickerType: start picks go through onStartTimeSelected,
        // return picks are stored directly. The wheels run from year to minute, with seconds
        // hidden.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (pickerType == REQUEST_START_TIME) {
                    onStartTimeSelected(date);
                } else if (pickerType == REQUEST_END_TIME) {
                    setEndTime(date);
                }
            }
        }).setTitleColor(Color.parseColor("#252F3A"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setSubmitColor(Color.parseColor("#4097FC"))
                .setCancelColor(Color.parseColor("#9EA3A7"))
                .setTitleText(getTimePickerTitle(pickerType))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setItemVisibleCount(5)
                .isCenterLabel(true)
                .build()
                .show();
    }

    /**
     * 用车开始时间选择回调
     */
    private void onStartTimeSelected(Date date) {
        // The start must be strictly more than two hours ahead (no margin when logging is
        // enabled); a pick whose difference from the current clock is exactly two hours or less is
        // refused with a toast.
        long delay = 2 * 60 * 60 * 1000;
        if (Logger2.isLogEnabled()) {
            delay = 0;
        }
        if (date.getTime() - System.currentTimeMillis() > delay) {
            startTime = date.getTime();
            mTvTimeBegin.setText(com.fenrovex.common.lib.util.DateUtils.formatDate("MM月dd日 EEEE HH:mm", date));
            // When no return time is set yet, the return picker opens right away to chain the two
            // choices.
            if (endTime == 0) {
                showTimePicker(REQUEST_END_TIME);
            }
        } else {
            ToastUtils.showShortToast(R.string.start_time_must_be_2_later_than_now);
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void requestLocation() {
        // Reached only through the permission helper once the permission is granted; the dialog
        // covers the wait for a fix and is dismissed on both outcomes.
        showDialog(loadingDialog);
        locationHelper.requestLocation(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                dismissDialog(loadingDialog);
                // The fix is converted to WGS84 before storing, because the order takes lat and
                // lng from this value.
                wgs84Location = LocationHelper.toWgs84(location);
                submitOrder();
            }

            @Override
            public void onLocateFail(int errCode) {
                dismissDialog(loadingDialog);
                // Failure goes to the inherited handler and no order is submitted.
                handleLocateFail(errCode);
            }
        });
    }

    @Override
    @OnClick({R.id.bt_apply, R.id.ll_for_personal, R.id.ll_for_business, R.id
            .ll_return_outlets, R.id.tv_reservation_desc, R.id.ll_time_begin, R.id.ll_time_end})
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this);
        switch (v.getId()) {
            // Choosing personal always refills the tags and clears the selection, even if personal
            // was already chosen.
            case R.id.ll_for_personal:
                mIvForBusiness.setImageResource(R.drawable.check_dot_unchecked);
                mIvForPersonal.setImageResource(R.drawable.check_dot_checked);
                enRentType = PERSONAL_TYPE;
                refreshReasons();
                break;
            case R.id.ll_time_begin:
                showTimePicker(REQUEST_START_TIME);
                break;
            case R.id.ll_time_end:
                // In range mode a return time cannot be picked before a start time, so the start
                // picker opens instead.
                if (startTime == 0 && hasTimeRange) {
                    ToastUtils.showShortToast("请先选择开始时间");
                    showTimePicker(REQUEST_START_TIME);
                } else {
                    showTimePicker(REQUEST_END_TIME);
                }
                break;
            case R.id.ll_for_business:
                mIvForBusiness.setImageResource(R.drawable.check_dot_checked);
                mIvForPersonal.setImageResource(R.drawable.check_dot_unchecked);
                // Icons are updated first; if business was already chosen the method returns so
                // current selections survive.
                if (BUSINESS_TYPE.equals(enRentType)) {
                    return;
                }
                enRentType = BUSINESS_TYPE;
                refreshReasons();
                break;
            case R.id.bt_apply:
                // The description is built first, then times and reasons are validated, then times
                // converted to seconds; the permission helper then calls requestLocation, which
                // submits once a location arrives.
                applyDesc = buildApplyDesc();
                if (checkTimeValid()) return;
                if (checkReasonsValid()) return;
                formatTimeParams();
                EnApplyUseCarPermissions.requestLocation(this);
                break;
            case R.id.ll_return_outlets:
                ReturnOutletsActivity.launch(this, carUniqueId, 3);
                break;
            case R.id.tv_reservation_desc:
                ReservationInfoActivity.start(this, carUniqueId);
                break;
            case R.id.title_back:
                // Leaving from the title back control gives the same result as the back key.
                finishWithResult();
                break;
            case R.id.right_title:
                // Opens the fee rules web page with this car's id appended as a query parameter.
                WebViewNewActivity.start(this,
                        "https://web.carshare.example/web/v3/instructions/car_charge_standard?car_unique_id=" + carUniqueId);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the init calls; initData sets hasTimeRange used by initViews,
        // and initViews creates the reasonAdapter that the loadData callback refreshes.
        setContentView(R.layout.activity_en_apply_use_car);
        ButterKnife.bind(this);
        initToolbar(true);
        initData();
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the permission helper, which dispatches to the methods
        // annotated for fine location.
        EnApplyUseCarPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocationRationale() {
        // Used after the user chose never to ask again, so a dialog explains the need in place of
        // the system prompt.
        showPermissionDialog(R.string.location_permission_request_msg);
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied() {
        ToastUtils.showShortToast("无定位权限，定位失败");
    }

    private String getTimePickerTitle(int pickerType) {
        if (pickerType == REQUEST_START_TIME) {
            return "请选择开始时间";
        } else if (pickerType == REQUEST_END_TIME) {
            return "请选择归还时间";
        }
        // Any other picker type gets an empty title.
        return "";
    }

    /**
     * Holds the two picker codes copied into REQUEST_START_TIME and REQUEST_END_TIME; their values
     * only need to differ from each other.
     */
    public class Codes {
        public static final int FIRST = 1;
        static final int SECOND = 2;
    }
}
