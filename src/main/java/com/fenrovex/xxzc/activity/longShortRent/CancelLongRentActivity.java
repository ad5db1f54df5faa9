/*
 * Shows the reasons for cancelling a long-rent order, lets the user pick one and submits the
 * cancellation. The isNewLong launch extra chooses between two paths throughout: new orders load
 * the long_rent reason list and cancel through cancelLongOrder. Older orders fetch the order
 * details together with the short_rent list and cancel through userCancelLongShortOrder. On that
 * older path, a paid order also opens the refund details. onCreate must run initViews before
 * loadCancelReasons, because loading reads isNewLong and fills views that initViews looks up.
 */
package com.fenrovex.xxzc.activity.longShortRent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.LongRentRefundDetailActivity;
import com.fenrovex.xxzc.adapter.CancelReasonAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CancelInfo;
import com.fenrovex.xxzc.bean.order.LongRentOrder;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.FullHeightListView;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

import rx.functions.Func2;

/**
 * 取消长租Activity
 */
public class CancelLongRentActivity extends BaseActivity {
    //订单号
    private String orderSn;

    /**
     * Holds the loaded reasons and the current selection; submitCancel reads both, and a position
     * of -1 means nothing is chosen.
     */
    private CancelReasonAdapter adapter;
    /**
     * Made visible only once reasons have loaded, so the list and submit area stay hidden after a
     * failed or empty load.
     */
    private View container;
    private TextView tipsView;
    /**
     * Set only on the older path, inside the zip combiner once reasons are non-empty; its
     * pay_status decides after a cancel whether refund details open.
     */
    private LongRentOrder order;
    //是否是新的长租
    private boolean isNewLong;
    private TextView tipTitleView;
    private View lineNoNameView;

    /**
     * 提交取消
     */
    private void submitCancel() {
        // For example, with five reasons and position 4 selected, the last-item branch is taken
        // and reasonDesc is sent, or the name when reasonDesc is empty; position 2 sends that
        // item's name.
        int posistion = adapter.getSelectedPosition();
        if (posistion == -1) {
            ToastUtils.showErrorToast("请选择取消原因");
            return;
        }
        String reason;
        if (posistion == adapter.getCount() - 1)  //取消原因为其他
        {
            CancelInfo info = adapter.getItem(adapter.getSelectedPosition());
            reason = info.reasonDesc;
            if (TextUtils.isEmpty(reason)) {
                reason = info.name;
            }
        } else {
            CancelInfo info = (CancelInfo) adapter.getItem(posistion);
            reason = info.name;
        }
        OrderApi api = new OrderApi();
        if (!isNewLong) {
            // Error 1001 shows a dialog that finishes the screen when acknowledged, and 1002 shows
            // a toast and closes at once. Any other code only shows a toast, so the user stays on
            // the screen and can retry.
            mRxManager.add(api.userCancelLongShortOrder(orderSn, reason).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                @Override
                protected void onSuccess(BaseResultBean baseResultBean) {
                    ToastUtils.showSuccessToast("取消成功");
                    // Only a pay_status of 1 opens refund details, passing the same orderSn under
                    // the key that activity is started with; the screen finishes either way.
                    if (order.pay_status == 1) //已付款
                    {
                        Intent intent = new Intent(mContext, LongRentRefundDetailActivity.class);
                        intent.putExtra("orderSn", orderSn);
                        startActivity(intent);
                    }
                    finish();
                }

                @Override
                protected void onError(int code, String msg, String data) {
                    if (code == 1001) {
                        showPaySuccessDialog(msg);
                    } else if (code == 1002) {
                        ToastUtils.showErrorToast(msg);
                        finish();
                    } else {
                        ToastUtils.showErrorToast(msg);
                    }
                }
            }));
        } else {
            // The new-order path has no special error codes: any failure just shows its message
            // and keeps the screen open.
            mRxManager.add(api.cancelLongOrder(orderSn, reason).subscribe(new ApiSubscriber<BaseResultBean>(this) {
                @Override
                protected void onSuccess(BaseResultBean baseResultBean) {
                    ToastUtils.showSuccessToast("取消成功");
                    finish();
                }

                @Override
                protected void onError(int code, String msg, String data) {
                    ToastUtils.showErrorToast(msg);
                }
            }));
        }
    }

    private void initViews() {
        // Reads the extras under the same keys that start() writes, so the two must stay in step;
        // with no flag the older path is taken.
        orderSn = getIntent().getStringExtra("orderSn");
        isNewLong = getIntent().getBooleanExtra("isNewLong", false);
        container = findViewById(R.id.container);
        ListView listView = (FullHeightListView) findViewById(R.id.listView);
        tipsView = findViewById(R.id.cancel_tips);
        tipTitleView = findViewById(R.id.tip_title);
        lineNoNameView = findViewById(R.id.line_no_name);
        // The activity itself is the click listener, so taps arrive in onClick, which passes only
        // this button's id on to submitCancel.
        findViewById(R.id.cancel_order).setOnClickListener(this);
        adapter = new CancelReasonAdapter(mContext);
        listView.setAdapter(adapter);
    }

    private void loadCancelReasons() {
        LongShortApi longShortApi = new LongShortApi();
        if (isNewLong) {
            // New orders carry no instructions text, so the tips, their title and the divider are
            // hidden before the list loads.
            tipsView.setVisibility(View.GONE);
            tipTitleView.setVisibility(View.GONE);
            lineNoNameView.setVisibility(View.GONE);
            mRxManager.add(longShortApi.getCancelInfoList("long_rent").subscribe(new ApiSubscriber<List<CancelInfo>>(this) {
                @Override
                protected void onSuccess(List<CancelInfo> cancelInfos) {
                    adapter.setItems(cancelInfos);
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                protected void onError(int code, String msg, String data) {
                    ToastUtils.showErrorToast(msg);
                }
            }));
        } else {
            // Zip emits once, after both the order and the reason list have arrived; an error from
            // either goes to onError and the container stays hidden.
            mRxManager.add(rx.Observable.zip(
                    new OrderApi().getLongRentOrder(orderSn)//获取订单详情
                    , longShortApi.getCancelInfoList("short_rent")
                    , new Func2<LongRentOrder, List<CancelInfo>, Integer>() {

                        @Override
                        public Integer call(LongRentOrder longRentOrder, List<CancelInfo> cancelInfos) {
                            // An empty or missing reason list yields 0, leaving order unset and
                            // the container hidden, so there is nothing to submit.
                            if (cancelInfos == null || cancelInfos.size() == 0) {
                                return 0;
                            }
                            order = longRentOrder;
                            container.setVisibility(View.VISIBLE);
                            tipsView.setText(longRentOrder.use_car_instructions);
                            adapter.setItems(cancelInfos);
                            return 1;
                        }
                    }).subscribe(new ApiSubscriber<Integer>(mContext) {
                @Override
                protected void onSuccess(Integer integer) {
                    // The combiner already shows the container on success; this repeats it only
                    // for a result of 1.
                    if (integer == 1) {
                        container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onError(int code, String msg, String data) {
                    ToastUtils.showErrorToast(msg);
                }
            }));
        }
    }

    /**
     * 显示支付成功弹窗
     */
    private void showPaySuccessDialog(String msg) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setIconRes(-1);
        dialog.setDialogTitle("支付成功");
        dialog.setPosText("我知道了");
        dialog.setMessage(msg);
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                // Acknowledging the dialog closes it and then leaves the screen; the negative
                // callback does nothing.
                dismissDialog(dialog);
                finish();
            }

            @Override
            public void onNegative() {

            }
        });
        dialog.show();
    }

    /**
     * Starts the screen from any Context with the order number and path flag that initViews reads
     * back.
     */
    public static void start(Context c, String orderSn, boolean isNewLong) {
        Intent intent = new Intent(c, CancelLongRentActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("isNewLong", isNewLong);
        c.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cancel_order) {
            submitCancel();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_long_order);
        initToolbar(true);
        ButterKnife.bind(this);
        // initData is empty; the real setup happens in initViews followed by loadCancelReasons, an
        // order that must be kept.
        initData();
        initViews();
        loadCancelReasons();
    }

    private void initData() {

    }
}
