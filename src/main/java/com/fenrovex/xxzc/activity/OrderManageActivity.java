/*
 * Shows a paged list of earnings orders for one period type, filtered by car plate and, for the
 * cumulative and unsettled types, by a chosen year and month. The type and an optional plate come
 * from the launching intent. loadOrders turns them into a start and end date and requests the
 * current page, and it fetches the car list once so the plate picker can be filled. Each filter
 * change resets the page to 1 and bumps a generation counter before reloading, so late responses
 * from the old filter are dropped. Scrolling to the end requests the next page, and tapping an
 * order opens its trip detail.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.GroupOrderAdapter;
import com.fenrovex.xxzc.bean.group.GroupOrder;
import com.fenrovex.xxzc.bean.group.GroupOrderDetail;
import com.fenrovex.xxzc.bean.group.PossessCarData;
import com.fenrovex.xxzc.bean.group.PossessCarInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.MonthRangeUtils;
import com.fenrovex.xxzc.view.SillyListView;
import com.fenrovex.xxzc.view.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderManageActivity extends BaseActivity implements SillyListView.OnLoadMoreListener, AdapterView.OnItemClickListener {
    private static final String TAG = "OrderManageActivity";

    private static final int TYPE_TOTAL = 1;// 累计收益明细
    private static final int TYPE_UNSETTLED = 2;// 待结算收益明细
    private static final int TYPE_YESTERDAY = 3;// 昨日收益明细
    private static final int TYPE_LAST_WEEK = 4;// 上周收益明细
    private static final int TYPE_LAST_MONTH = 5;// 上月收益明细
    @Retention(RetentionPolicy.SOURCE)
    @interface DateType{}

    @BindView(R.id.lv_orders_list)
    SillyListView mLvOrdersList;
    @BindView(R.id.tv_date_filter)
    TextView mTvDateFilter;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.tv_car_filter)
    TextView mTvCarFilter;
    /**
     * Next page number to request: it starts at 1 and only advances after a successful response
     * with a non-null list, so a failed request retries the same page.
     */
    private int page = 1;
    // Incremented whenever a filter changes, so responses to requests made before it are ignored.
    private int filterGeneration;
    private GroupOrderAdapter orderAdapter;
    private GroupApi orderApi;
    /**
     * Defaults to 0 when the intent carries no "type" extra; 0 matches no TYPE_* value, so the
     * title falls back to "收益明细", the month filter is hidden and buildDateRange sends "0" for both
     * bounds.
     */
    @DateType private int dateType;// see TYPE_* constants
    private String filterYear;
    private String filterMonth;
    /**
     * Null means all cars; it holds the bare plate, without the bind status shown in picker
     * labels.
     */
    private String plateFilter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OrderManageActivity.class));
    }

    /**
     * The "type" and "plate" extras written here are the keys readIntentExtras reads back.
     */
    public static void launchWithFilter(Activity activity, int type, String fullPlate){
        Intent intent = new Intent(activity, OrderManageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("plate", fullPlate);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind and before initViews, which reads the bound views.
        // readIntentExtras also runs before initViews because the title, filter visibility and
        // labels depend on dateType and plateFilter.
        initToolbar(true);

        orderApi = new GroupApi();

        readIntentExtras();

        initViews();

        loadOrders();

    }

    private void readIntentExtras() {
        dateType = getIntent().getIntExtra("type", 0);
        plateFilter = getIntent().getStringExtra("plate");

        // Only these two types filter by month, so the month filter starts at the current year and
        // month; Calendar.MONTH is zero-based, hence the +1.
        if(dateType == TYPE_TOTAL || dateType == TYPE_UNSETTLED) {
            filterYear = "" + Calendar.getInstance().get(Calendar.YEAR);
            filterMonth = "" + (Calendar.getInstance().get(Calendar.MONTH)+1);
        }
    }

    private void initViews() {
        mTitleView.setText(getTitleForType(dateType));
        orderAdapter = new GroupOrderAdapter(mContext);
        mLvOrdersList.setAdapter(orderAdapter);
        mLvOrdersList.setOnItemClickListener(this);
        mLvOrdersList.setLoadMoreListener(this);
        mLvOrdersList.setEmptyView(mLlNoInfo);
        if(dateType != TYPE_UNSETTLED && dateType != TYPE_TOTAL){// 隐藏月份筛选
            mTvDateFilter.setVisibility(View.GONE);
        }else{// 累计或待结算
            mTvDateFilter.setVisibility(View.VISIBLE);
            mTvDateFilter.setText(getString(R.string.year_month, filterYear, filterMonth));
        }
        mTvCarFilter.setText(TextUtils.isEmpty(plateFilter) ? "全部车辆" : plateFilter);
    }

    /**
     * The generation is captured when the request is made. A response whose generation no longer
     * matches filterGeneration belongs to a filter the user has since changed, so it leaves the
     * list untouched.
     */
    private void loadOrders() {
        String[] dateRange = buildDateRange();
        String startDate = dateRange[0], endDate = dateRange[1];
        final int generation = filterGeneration;
        mRxManager.add(orderApi.getGroupOrderDetail(dateType, plateFilter, startDate, endDate, page)
                .subscribe(new ApiSubscriber<GroupOrderDetail>(mContext) {
                    @Override
                    protected void onSuccess(GroupOrderDetail orderDetail) {
                        if(generation != filterGeneration) return;
                        List<GroupOrder> items = orderDetail.list;
                        if(items == null) return;
                        // Page 1 replaces the whole list and re-enables loading more. On later
                        // pages an empty result marks the end of the data instead of appending.
                        if(page == 1){
                            orderAdapter.setItems(items);
                            mLvOrdersList.resetLoadMoreState();
                            mLvOrdersList.setNoMoreData(false);
                        }else{
                            if(items.size() > 0) {
                                orderAdapter.addItems(items);
                                mLvOrdersList.resetLoadMoreState();
                            }else{
                                mLvOrdersList.setNoMoreData(true);
                            }
                        }
                        page++;
                    }

                    @Override
                    protected void onError(int errorCode, String message, String data) {
                        ToastUtils.showShortToast(message);
                        // The error toast is always shown, but the list's load-more state is only
                        // reset for the current filter.
                        if(generation == filterGeneration) mLvOrdersList.resetLoadMoreState();
                    }
                }));

        // The car list is fetched once per activity; until it arrives, showPlatePicker does
        // nothing.
        if(possessCars != null) return;// 只有在未加载车辆数据时才请求接口
        mRxManager.add(orderApi.getPossessCarData()
                .subscribe(new ApiSubscriber<PossessCarData>(this) {
                    @Override
                    protected void onSuccess(PossessCarData data) {
                        possessCars = data.list;
                    }

                    @Override
                    protected void onError(int errorCode, String message, String data) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    @androidx.annotation.NonNull
    private String[] buildDateRange() {
        String startDate;
        String endDate;
        if(dateType == TYPE_TOTAL || dateType == TYPE_UNSETTLED) {
            String[] monthRange = MonthRangeUtils.getMonthRange(filterYear, filterMonth);
            startDate = monthRange[0];
            endDate = monthRange[1];
        }else{
            long start = 0, end = 0;
            if(dateType == TYPE_YESTERDAY) {// 前一天
                Calendar todayStart = Calendar.getInstance();
                // Day-of-month minus 1 relies on the lenient Calendar, so on the 1st it rolls back
                // to the last day of the previous month. set() does not clear milliseconds, but
                // the division by 1000 drops them.
                todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH),
                        todayStart.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                start = todayStart.getTimeInMillis() / 1000L;
                String startLog = "start: " + todayStart.getTime().toString();
                // The calendar was moved to yesterday's midnight, so it is reset to now before
                // yesterday's 23:59:59 is computed.
                todayStart.setTimeInMillis(System.currentTimeMillis());
                todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH),
                        todayStart.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
                end = todayStart.getTimeInMillis() / 1000L;
                String endLog = "end: " + todayStart.getTime().toString();
            }else if(dateType == TYPE_LAST_WEEK){// 上周
                Calendar monday = Calendar.getInstance();
                // With Monday as the first day of the week, stepping back 7 days and then setting
                // DAY_OF_WEEK to Monday lands on the Monday of last week.
                monday.setFirstDayOfWeek(Calendar.MONDAY);
                monday.add(Calendar.DATE, -7);
                monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                monday.set(Calendar.HOUR_OF_DAY, 0);
                monday.set(Calendar.MINUTE, 0);
                monday.set(Calendar.SECOND, 0);
                start = monday.getTimeInMillis() / 1000L;
                String startLog = "start " + monday.getTime().toString();
                // Adding a week to that Monday's midnight and subtracting one second gives the
                // last second of last week's Sunday.
                monday.add(Calendar.DATE, 7);
                monday.add(Calendar.SECOND, -1);// 上周日23:59:59
                end = monday.getTimeInMillis() / 1000L;
                String endLog = "end " + monday.getTime().toString();
            }else if(dateType == TYPE_LAST_MONTH){// 上月
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                start = calendar.getTimeInMillis() / 1000L;
                String startLog = "start " + calendar.getTime().toString();
                // Adding one month to the first of last month and subtracting one second gives the
                // last second of last month. Setting day 1 first avoids day clamping when today is
                // the 31st.
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.SECOND, -1);
                end = calendar.getTimeInMillis() / 1000L;
                String endLog = "end " + calendar.getTime().toString();
            }

            startDate = String.valueOf(start);
            endDate = String.valueOf(end);
        }
        return new String[] {startDate, endDate};
    }

    @OnClick({R.id.tv_date_filter, R.id.tv_car_filter})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the two filter views are dispatched here.
        super.onClick(view);

        switch (view.getId()){
            case R.id.tv_date_filter:
                showDatePicker();
                break;
            case R.id.tv_car_filter:
                showPlatePicker();
                break;
        }
    }

    private void showPlatePicker() {
        // 车辆数据尚未加载时无法选择
        if(possessCars == null) return;
        // The arrow points up while the picker is open, and resetCarFilterArrow restores it on
        // dismiss.
        mTvCarFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_up, 0);
        com.bigkoo.pickerview.view.OptionsPickerView dialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, this::onPlateSelected)
                .setLineSpacingMultiplier(2.0F).setContentTextSize(18).setSubmitColor(0xff4697fc).setCancelColor(0xff9ea3a7)
                .setTitleSize(17).setTitleText("选择车辆").setTitleColor(0xff252f3a).setTitleBgColor(0xffffffff)
                .setSelectOptions(findPlateIndex())
                .isCenterLabel(true).build();
        dialog.setPicker(buildPlateOptions(), null, null);
        dialog.show();
        dialog.setOnDismissListener(this::resetCarFilterArrow);
    }

    /**
     * Option 0 is "全部车辆", so car i sits at option i + 1. With no plate filter, or a plate not in
     * the list, the result is 0.
     */
    private int findPlateIndex() {
        int index = 0;
        for (int i = 0; i < possessCars.size(); i++) {
            PossessCarInfo possessCarInfo = possessCars.get(i);
            if(plateFilter == null) break;
            if(plateFilter.equals(possessCarInfo.plate)){
                index = 1 + i;
            }
        }
        return index;
    }

    private List<String> plateOptions;
    /**
     * 构造车辆选项
     */
    private List<String> buildPlateOptions() {
        // The labels are built once from possessCars and reused on every later open.
        if(plateOptions != null && plateOptions.size() > 0) return plateOptions;
        if(plateOptions == null) plateOptions = new ArrayList<>();
        plateOptions.add("全部车辆");
        for (PossessCarInfo possessCar : possessCars) {
            // Each label is the plate followed by bindStatusDesc, but selection maps back through
            // the index, so only the plate is stored.
            plateOptions.add(possessCar.plate + possessCar.bindStatusDesc);
        }
        return plateOptions;
    }

    private void onPlateSelected(int index1, int index2, int index3, View view) {
        // The page and generation are reset before the reload, so the request starts from page 1
        // and responses still in flight for the old plate are ignored.
        page = 1;
        filterGeneration++;
        if(index1 == 0){// 全部车辆
            plateFilter = null;
            mTvCarFilter.setText("全部车辆");
        }else {
            // The index is shifted by one because option 0 is the "all cars" entry.
            PossessCarInfo possessCar = possessCars.get(index1 - 1);
            plateFilter = possessCar.plate;
            mTvCarFilter.setText(possessCar.plate);
        }
        loadOrders();
    }

    private void resetCarFilterArrow(Object o) {
        mTvCarFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_down, 0);
    }

    private List<PossessCarInfo> possessCars;

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the adapter count is past the last order item, so no order is
        // opened.
        if(position == orderAdapter.getCount()) return;
        GroupOrder groupOrder = (GroupOrder) orderAdapter.getItem(position);
        TripItemDetailActivity.start(this, groupOrder.order_sn);

    }
    private void showDatePicker() {
        mTvDateFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_up, 0);

        Calendar startCal = Calendar.getInstance();// 当前时间
        // Despite its name, this is the earliest selectable date and the picker's lower bound.
        // startCal is both the initial selection and the upper bound.
        Calendar endCal = Calendar.getInstance();// 最早可选时间
        endCal.set(2016, 1, 1);

        com.bigkoo.pickerview.view.TimePickerView dialog = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            Logger2.debug("timeeeee", date.getYear() + "---" + date.getMonth());
            // Date.getYear counts from 1900 and getMonth from zero, so both are shifted into a
            // calendar year and a 1-based month, the format readIntentExtras uses.
            filterYear = "" + (date.getYear() + 1900);
            filterMonth = "" + (date.getMonth() + 1);
            page = 1;
            filterGeneration++;
            mTvDateFilter.setText(getString(R.string.year_month, filterYear, filterMonth));
            loadOrders();

        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLineSpacingMultiplier(2.0F)
                .setLabel("年", "月", "日", "时", "分", "")
                .setBgColor(-1)
                .setSubmitColor(Color.parseColor("#4097FC"))
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#888888"))
                .setCancelText("取消")
                .setDividerType(WheelView.DividerType.FILL).setDividerColor(Color.parseColor("#DDDDDD"))
                .setTitleBgColor(0xffffffff)
                .setTitleSize(17)
                .setTitleText("选择时间")
                .setContentTextSize(18)
                .setDate(startCal)
                .setRangDate(endCal, startCal)
                .setBackgroundId(0)
                .isDialog(true)
                .isCenterLabel(true)
                .build();
        dialog.setOnDismissListener(this::resetDateFilterArrow);
        // Back cannot cancel the dialog; it closes through its own buttons, and the dismiss
        // listener resets the arrow.
        dialog.setKeyBackCancelable(false);
        dialog.show();
    }

    private void resetDateFilterArrow(Object o) {
        mTvDateFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_down, 0);
    }

    /**
     * Maps each TYPE_* value to its page title; any other value gets the generic title.
     */
    private String getTitleForType(int type) {
        switch (type){
            case TYPE_LAST_MONTH:
                return "上月收益明细";
            case TYPE_LAST_WEEK:
                return "上周收益明细";
            case TYPE_YESTERDAY:
                return "昨日收益明细";
            case TYPE_TOTAL:
                return "累计收益明细";
            case TYPE_UNSETTLED:
                return "待结算收益明细";
        }
        return "收益明细";
    }

}
