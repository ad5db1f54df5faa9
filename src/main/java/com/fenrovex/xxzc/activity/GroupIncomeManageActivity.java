/*
 * Income dashboard showing summary amounts with trends, the withdrawable totals and a list of
 * incomes per car. loadIncome sends two independent requests: one fills the summary through
 * showIncome, and the other fills the carIncomes list behind PossessCarIncomeAdapter or shows a
 * no-car tip. A tap on a summary item opens OrderManageActivity with a filter code, a tap on a car
 * opens it with that car's plate, and the withdraw button opens IncomeToBalanceActivity. The
 * EventBus registration lasts from onCreate to onDestroy, and event 1008 marks the screen for a
 * reload in onResume.
 */
package com.fenrovex.xxzc.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.group.PossessCarIncomeAdapter;
import com.fenrovex.xxzc.bean.GroupIncomeBean;
import com.fenrovex.xxzc.bean.group.CarIncome;
import com.fenrovex.xxzc.bean.group.PossessCarIncomes;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.GroupIncomingItem;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupIncomeManageActivity extends BaseActivity {
    @BindView(R.id.atv_total_income_not_draw_out)
    AutofitTextView mAtvTotalIncomeNotDrawOut;
    @BindView(R.id.atv_can_draw_out)
    AutofitTextView mAtvCanDrawOut;
    @BindView(R.id.tv_draw_out_cash)
    TextView mTvDrawOutCash;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.cumulative_income)
    GroupIncomingItem mTotalIncoming;
    @BindView(R.id.last_week_income)
    GroupIncomingItem mWeekIncoming;
    @BindView(R.id.last_month_income)
    GroupIncomingItem mMonthIncoming;
    @BindView(R.id.yesterday_income)
    GroupIncomingItem mDayIncoming;
    @BindView(R.id.rv_possess_cars)
    RecyclerView mRvPossessCars;
    @BindView(R.id.no_possess_car_tips)
    LinearLayout mLlNoPossessCarTips;
    @BindView(R.id.tv_no_possess_car_tips)
    TextView mTvNoPossessCarTips;
    /**
     * The adapter receives this exact list in initPossessCarList, so it must be changed in place
     * with clear and addAll, never replaced; otherwise the adapter would keep showing the old
     * list.
     */
    private List<CarIncome> carIncomes = new ArrayList<>();
    private PossessCarIncomeAdapter possessCarAdapter;
    /**
     * Holds the last summary passed to showIncome and is overwritten on each load.
     */
    GroupIncomeBean  incomeBean;

    /**
     * Set by event code 1008 (income moved to the balance). It makes the next onResume reload
     * without the loading flag.
     */
    private boolean refreshOnResume;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_income_manage);
        ButterKnife.bind(this);
        initToolbar(false);
        registerEventBus();
        initPossessCarList();
        // The first load passes true to the summary's ApiSubscriber; the car-list request always
        // passes false.
        loadIncome(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once set, the flag is never cleared, so every later resume reloads both requests.
        if (refreshOnResume) loadIncome(false);
    }

    private void registerEventBus() {
        // The registration stays active while the screen is paused, so the event handler only sets
        // a flag and the reload waits for onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so the default EventBus no longer holds this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadIncome(boolean loading) {
        GroupApi api = new GroupApi();
        mRxManager.add(api.getGroupIncome()
                .subscribe(new ApiSubscriber<GroupIncomeBean>(mContext, loading) {
                    @Override
                    protected void onError(int statusCode, String msg, String errorEn) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onSuccess(GroupIncomeBean resultBean) {
                        showIncome(resultBean);
                    }
                }));

        mRxManager.add(api.getPossessCarIncomes()
                .subscribe(new ApiSubscriber<PossessCarIncomes>(this, false) {
                    @Override
                    protected void onSuccess(PossessCarIncomes resultBean) {
                        if (resultBean == null) return;
                        List<CarIncome> list = resultBean.list;
                        // A null or empty list shows the tip layout and returns without touching
                        // carIncomes or the adapter.
                        if (list == null || list.size() == 0) {
                            //no car tips
                            mLlNoPossessCarTips.setVisibility(View.VISIBLE);
                            List<String> cs = resultBean.customerServicePhone;
                            // The tip text is replaced only when at least one phone number
                            // arrives; the first number is formatted into no_possess_car_tip, and
                            // otherwise the layout's own text stays.
                            if (cs != null && cs.size() != 0) {
                                mTvNoPossessCarTips.setText(getString(R.string.no_possess_car_tip, cs.get(0)));
                            }
                            return;
                        }
                        mLlNoPossessCarTips.setVisibility(View.GONE);
                        // The old size is read before clear(), since the size is 0 afterwards. For
                        // example, 3 old cars and 2 new ones give notifyItemRangeRemoved(0, 3) and
                        // then notifyItemRangeInserted(0, 2), which keeps RecyclerView's count in
                        // step with the list.
                        if (carIncomes.size() > 0) {
                            int removedCount = carIncomes.size();
                            carIncomes.clear();
                            possessCarAdapter.notifyItemRangeRemoved(0, removedCount);
                        }
                        carIncomes.addAll(list);
                        possessCarAdapter.notifyItemRangeInserted(0, list.size());
                    }
                }));
    }

    private void initPossessCarList() {
        mRvPossessCars.setLayoutManager(new LinearLayoutManager(this));
        possessCarAdapter = new PossessCarIncomeAdapter(carIncomes);
        // A row click passes that row's CarIncome to openCarOrders.
        possessCarAdapter.setOnItemClickListener(income -> openCarOrders(income));
        mRvPossessCars.setAdapter(possessCarAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // If the drawable resolves to null, the decoration keeps its default divider.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_normal_divider,
                null);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mRvPossessCars.addItemDecoration(itemDecoration);
    }

    private void openCarOrders(CarIncome income) {
        // Uses the same filter code as the cumulative item, narrowed by the car's plate.
        OrderManageActivity.launchWithFilter(this, 1, income.plate);
    }

    private void showIncome(GroupIncomeBean incomeBean) {
        this.incomeBean = incomeBean;
        mTvNotice.setText(incomeBean.notice);
        // yesterday, week and month are dereferenced with no null check, so the response must
        // carry all three.
        mDayIncoming.setValueWithTrend(incomeBean.yesterday.amount, incomeBean.yesterday.up);
        mWeekIncoming.setValueWithTrend(incomeBean.week.amount, incomeBean.week.up);
        mMonthIncoming.setValueWithTrend(incomeBean.month.amount, incomeBean.month.up);
        // Unlike the three period items, the total gets a trend of 0 and the orange value color.
        mTotalIncoming.setValueWithTrend(incomeBean.total, 0);
        mTotalIncoming.setItemValueColor(R.color.orange);
        mAtvTotalIncomeNotDrawOut.setText(incomeBean.not_withdrawal_total_amount);
        // can_withdrawal_amount goes through String.valueOf before it is formatted into
        // can_withdraw_desc, while not_withdrawal_total_amount is set as is.
        mAtvCanDrawOut.setText(getString(R.string.can_withdraw_desc,
                String.valueOf(incomeBean.can_withdrawal_amount)));
    }

    /**
     * Delivered on the main thread, so it can safely touch activity state; every other event type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliPayChanged(EventMessage eventMessage) {
        if (eventMessage.getType() == 1008) {
            refreshOnResume = true;
        }
    }

    /**
     * The binding class wires all six ids here. Each summary item passes its own filter code with
     * no plate, and tv_draw_out_cash opens withdrawal.
     */
    @Override
    @OnClick({R.id.yesterday_income, R.id.ll_pending_income, R.id.last_week_income, R.id.cumulative_income,
    R.id.last_month_income, R.id.tv_draw_out_cash})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.yesterday_income:
                OrderManageActivity.launchWithFilter(this, 3, null);
                break;
            case R.id.last_week_income:
                OrderManageActivity.launchWithFilter(this, 4, null);
                break;
            case R.id.last_month_income:
                OrderManageActivity.launchWithFilter(this, 5, null);
                break;
            case R.id.cumulative_income:
                OrderManageActivity.launchWithFilter(this, 1, null);
                break;
            case R.id.ll_pending_income:
                OrderManageActivity.launchWithFilter(this, 2, null);
                break;
            case R.id.tv_draw_out_cash:
                openWithdraw();
                break;
        }
    }

    private void openWithdraw() {
        IncomeToBalanceActivity.start(this);
    }
}
