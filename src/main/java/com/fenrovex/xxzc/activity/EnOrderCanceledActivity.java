/*
 * Shows the cancel title and text for an enterprise order, then asks the server to cancel the
 * order whose number came in the launch intent. onCreate binds the views and calls loadCancelInfo,
 * which fetches the current order status. Only when that response carries use_car_apply does
 * showCancelInfo fill the two text views and call cancelOrder, so no cancel request is sent
 * otherwise. Both back and the re-apply button open the home map.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.order.CurrentOrderStatusBean;
import com.fenrovex.xxzc.http.api.OrderApi;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * @类描述 企业订单取消页
 */
public class EnOrderCanceledActivity extends BaseActivity {

    /**
     * start uses this key to write the extra and showCancelInfo uses it to read it, so the two
     * must stay in step.
     */
    public static final String ORDER_SN_KEY = "orderSn";

    @BindView(R.id.tv_canceled_title)
    TextView mTvCanceledTitle;
    @BindView(R.id.tv_canceled_desc)
    TextView mTvCanceledDesc;

    /**
     * Callers must pass the order number here, because showCancelInfo later sends it to the cancel
     * request.
     */
    public static void start(Activity context, String orderSn) {
        Intent intent = new Intent(context, EnOrderCanceledActivity.class);
        intent.putExtra(ORDER_SN_KEY, orderSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_order_canceled);
        ButterKnife.bind(this);
        initTitleBar();
        loadCancelInfo();
    }

    private void loadCancelInfo(){
        // The status request's subscription joins mSubscriptions from BaseActivity. ApiCallback
        // receives this activity as its context.
        mSubscriptions.add(new OrderApi().getCurrentOrderStatus().subscribe(new ApiCallback<CurrentOrderStatusBean>(this) {
            @Override
            protected void onSuccess(CurrentOrderStatusBean bean) {
                if (bean.use_car_apply!=null){
                    String title=bean.use_car_apply.cancel_title;
                    String desc=bean.use_car_apply.cancel_desc;
                    showCancelInfo(title,desc);
                }
            }
        }));
    }

    private void showCancelInfo(String title,String desc){
        // The order number is read when the info is shown, after the status call succeeds, so the
        // cancel request always follows the status response.
        String orderSn=getIntent().getStringExtra(ORDER_SN_KEY);
        mTvCanceledTitle.setText(title);
        mTvCanceledDesc.setText(desc);
        cancelOrder(orderSn);
    }

    private void cancelOrder(String orderSn){
        mSubscriptions.add(new OrderApi().cancelOrder(orderSn).subscribe(new ApiCallback<BaseResultBean>(this) {
            @Override
            protected void onSuccess(BaseResultBean bean) {

            }

            @Override
            protected void onFailure(int errorCode, String message, String showTip) {
                // Only a failure reaches the user, as a short toast of the server message. Success
                // changes nothing on screen.
                ToastUtils.showShortToast(message);
            }
        }));
    }

    @Override
    @OnClick(R.id.tv_recreate_order)
    public void onClick(View v) {
        // title_back and tv_recreate_order fall through to the same action.
        switch (v.getId()){
            case R.id.title_back:
            case R.id.tv_recreate_order:   //重新申请
                goHome();
                break;
        }
    }

    /**
     * Back opens the home map through goHome instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    private void goHome(){
        openActivity(this, HomeMapActivity.class);
    }
}
