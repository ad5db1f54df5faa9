/*
 * Shows one long-term rental order, fetched by "orderSn", and links from it to its contract, its
 * bills, each car's condition and cancellation. The order is fetched in onResume, which runs after
 * onCreate and again on every return from the screens opened here. Pull-to-refresh calls the same
 * loader. A successful load stores the order for the click handlers, binds it, and then lists its
 * cars by the order's contract number. Contract, bills and cars depend on that number and are
 * hidden or empty without it.
 */
package com.fenrovex.xxzc.activity.longShortRent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.bean.longshortrent.CarDetail;
import com.fenrovex.xxzc.bean.longshortrent.LongrentOrderDetail;
import com.fenrovex.xxzc.bean.longshortrent.OrderCarList;
import com.fenrovex.xxzc.binding.LongrentOrderDetailBinding2;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.newcode.longshortrent.LongrentCarConditionActivity;
import com.fenrovex.xxzc.view.FullHeightListView;
import com.fenrovex.xxzc.view.StartAndEndTimePickerView;

/**
 * 长租订单详情 (opened with "orderSn"): the order's state, car model, costs, pick-up outlet and
 * time, and from here its contract, its bills, each car's pick-up and return condition, and the
 * cancel of an order whose cars are not picked up yet. Loaded again on each return to it.
 */
public class LongRentOrderDetailActivity extends BaseActivity {

    /** order_status: the contract waits for the user's confirmation, the cars wait to be picked up. */
    private static final int STATUS_CONTRACT_TO_CONFIRM = 0;
    private static final int STATUS_TO_PICK_UP = 1;
    /** contract_file_status of a contract the user has confirmed */
    private static final int CONTRACT_CONFIRMED = 1;

    private LongrentOrderDetailBinding2 binding;
    private final LongShortApi api = new LongShortApi();
    private String orderSn;
    /**
     * Null until the first load succeeds; the contract and bill handlers check it.
     */
    private LongrentOrderDetail order;

    /**
     * The views of the older order-detail layout (activity_longrent_order_detail) as
     * LongRentOrderDetailActivity_ViewBinding binds them; this screen shows the order on the new
     * layout and does not bind these.
     */
    View mContainer, mContentContainer, mFinishReturnCarContainer, mFinishGetCarContainer, mWaitGetCarContainer,
            mOrderStatusContainer, mOrderControllerContainer, mParkingBillContainer;
    TextView mOrderStatusDesc, mPayMoney, mCancelOrder, mGetCarAddress, mCreateTime, mPayTypeView, mPayTime,
            mReturnTime, mOrderSnView, mCarType, mCarSize, mTotalMoney, mOrderStatus, mCarPlate, mFinishGetCarAddress,
            mFinishReturnCarAddress, mParkingTips, mParkingBill;
    ImageView mCarCoverView;
    StartAndEndTimePickerView mTimePicker;
    FullHeightListView mCostListView;
    LinearLayout mLlCarCondition;

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, LongRentOrderDetailActivity.class);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LongrentOrderDetailBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orderSn = getIntent().getStringExtra("orderSn");
        binding.toolbar.toolbarTitle.setText("订单详情");
        binding.toolbar.titleBack.setOnClickListener(v -> finish());
        // The refresh indicator is stopped in both onSuccess and onError, so a failed load does
        // not leave it spinning.
        binding.refreshLayout.setOnRefreshListener(layout -> loadOrder());
        binding.tvOrderDetailPosBt.setVisibility(View.GONE);
        binding.tvCancelOrder.setOnClickListener(v -> CancelLongRentActivity.start(this, orderSn, true));
        binding.contractInfoContainer.setOnClickListener(v -> openContract());
        binding.checkBillContainer.setOnClickListener(v ->
                BillListActivity.launch(this, orderSn, order == null ? "" : order.contractSn));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the state after a cancel or a contract
        // confirmation on another screen.
        loadOrder();
    }

    private void loadOrder() {
        mRxManager.add(api.getLongrentOrderDetail(orderSn).subscribe(new ApiSubscriber<LongrentOrderDetail>(mContext) {
            @Override
            protected void onSuccess(LongrentOrderDetail data) {
                binding.refreshLayout.finishRefresh();
                order = data;
                bindOrder(data);
                // The cars are fetched only after the order, because their request needs its
                // contract number.
                loadCars(data.contractSn);
            }

            @Override
            protected void onError(int code, String msg, String data) {
                binding.refreshLayout.finishRefresh();
                // The refresh is stopped before the base class handles the error, e.g. by showing
                // its message.
                super.onError(code, msg, data);
            }
        }));
    }

    private void bindOrder(LongrentOrderDetail d) {
        binding.tvOrderStatus.setText(d.orderStatusDesc);
        binding.tvOrderTip.setText(d.orderStatusTip);
        binding.tvOrderSn.setText(d.orderSn);
        Glide.with(this).load(d.carImage).into(binding.carImage);
        binding.tvCarModel.setText(d.carModel);
        binding.tvCarType.setText(getString(R.string.car_seat_carriage, d.carXiang, d.carZuo));
        binding.tvCount.setText(d.carCnt);
        binding.tvMonthCount.setText(d.monthCnt);
        binding.tvMonthlyPriceCost.setText(getString(R.string.some_yuan, d.monthlyPrice));
        binding.tvServiceChargeCost.setText(getString(R.string.some_yuan, d.servicePrice));
        binding.tvDepositCost.setText(getString(R.string.some_yuan, d.depositPrice));
        binding.tvTotalCost.setText(getString(R.string.some_yuan, d.firstCost));
        binding.tvPickupOutlet.setText(d.pickupOutlet);
        binding.tvPickupTime.setText(DateUtils.formatTimestampString("yyyy-MM-dd HH:mm", d.pickupTime));
        // Only status 0 (contract to confirm) and 1 (to pick up) can be cancelled; any other
        // status hides the button.
        boolean cancellable = d.orderStatus == STATUS_CONTRACT_TO_CONFIRM || d.orderStatus == STATUS_TO_PICK_UP;
        binding.tvCancelOrder.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // An empty or null contract number hides both the contract and the bill entries.
        boolean hasContract = !TextUtils.isEmpty(d.contractSn);
        binding.contractInfoContainer.setVisibility(hasContract ? View.VISIBLE : View.GONE);
        binding.checkBillContainer.setVisibility(hasContract ? View.VISIBLE : View.GONE);
    }

    /** The contract's PDFs; an unconfirmed contract gets the confirm button. */
    private void openContract() {
        if (order == null) {
            return;
        }
        // Any contract_file_status other than 1 asks for confirmation: 0 passes true, 1 passes
        // false.
        LongrentContractActivity.startContract(this, orderSn, order.contractSn,
                order.hasContractFile != CONTRACT_CONFIRMED, order.rentalContractUrl, order.serviceContractUrl);
    }

    /** One row per car: its plate, and its pick-up and return condition. */
    private void loadCars(String contractSn) {
        // Clearing before the empty check removes old rows even when the order has no contract
        // now.
        binding.carsContainer.removeAllViews();
        if (TextUtils.isEmpty(contractSn)) {
            return;
        }
        mRxManager.add(api.getOrderCarList(orderSn, contractSn).subscribe(new ApiSubscriber<OrderCarList>(mContext, false) {
            @Override
            protected void onSuccess(OrderCarList data) {
                // Cleared again on arrival because a pull and an onResume load can overlap. Each
                // response then replaces the rows instead of adding a second set.
                binding.carsContainer.removeAllViews();
                if (data.list == null) {
                    return;
                }
                for (CarDetail car : data.list) {
                    binding.carsContainer.addView(carRow(car, contractSn));
                }
            }
        }));
    }

    private View carRow(CarDetail car, String contractSn) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView plate = new TextView(this);
        plate.setText(car.plate);
        // Width 0 with weight 1 lets the plate take all the width the two links leave, keeping
        // them at the right edge.
        row.addView(plate, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The last argument selects which condition the next screen shows: 1 for pick-up, 2 for
        // return.
        row.addView(conditionLink("取车车况", car, contractSn, 1));
        row.addView(conditionLink("还车车况", car, contractSn, 2));
        return row;
    }

    private TextView conditionLink(String text, CarDetail car, String contractSn, int which) {
        TextView link = new TextView(this);
        link.setText(text);
        // 8 dp turned into pixels, e.g. 16 px at density 2.0; the cast truncates fractions.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        link.setPadding(padding, padding, padding, padding);
        link.setOnClickListener(v -> LongrentCarConditionActivity.startConditionActivity(
                this, car.carManageId, contractSn, which));
        return link;
    }
}
