/*
 * Shows the charging rules for one car: a standard price, an electricity price, discount text, a
 * list of packages and an optional red-packet section. The car id and red-packet flag come from
 * the launch intent and are sent together in one request whose result fills every field. Leaving
 * by the title back button or the system back key always finishes with RESULT_OK and
 * should_refresh set to false.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.ChargePackAdapter;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.ListViewUtils;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Description:计费页
 */
public class ChargeStandardActivity extends BaseActivity {

    @BindView(R.id.tv_standard_price)
    TextView mTvStandardPrice;
    @BindView(R.id.tv_standard_price_desc)
    TextView mTvStandardPriceDesc;
    @BindView(R.id.tv_ele_price_desc)
    TextView mTvElePriceDesc;
    @BindView(R.id.lv_charge_standard_packs)
    ListView mListView;
    @BindView(R.id.tv_discount_desc)
    TextView mTvDiscountDesc;
    @BindView(R.id.tv_ele_price)
    TextView mTvElePrice;
    @BindView(R.id.redbag_container)
    LinearLayout mRedBagContainer;
    @BindView(R.id.redbag_title)
    TextView mRedBagTitle;
    @BindView(R.id.redbag_desc)
    TextView mRedBagDesc;
    /**
     * Adapter for the package list, filled from the response's packageX field.
     */
    private ChargePackAdapter adapter;

    public static void start(Activity activity, String carUniqueId) {
        // Plain start sends a red-packet flag of 0 but still launches for a result with request
        // code 1001.
        startForResult(activity, carUniqueId, 0);
    }

    public static void startForResult(Activity activity, String carUniqueId, int redPacketCar) {
        Intent intent = new Intent(activity, ChargeStandardActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        intent.putExtra("red_packet_car", redPacketCar);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_standard);
        ButterKnife.bind(this);
        initToolbar(true);
        initData();
    }

    private void initData() {
        String carUniqueId = getIntent().getStringExtra("carUniqueId");
        // Defaults to 0 when the extra is absent.
        final int isRedbagActivated = getIntent().getIntExtra("red_packet_car", 0);
        adapter = new ChargePackAdapter(mContext);
        mListView.setAdapter(adapter);

        loadStandardPrice(carUniqueId, isRedbagActivated);
    }

    private void loadStandardPrice(String carUniqueId, int isRedbagActivated) {
        // The flag is sent as text, for example 1 becomes "1".
        mRxManager.add(new RentCarApi().getChargeStandard(carUniqueId,isRedbagActivated + "")
                .subscribe(new ApiSubscriber<NewChargeStandardBean>(mContext) {
                    @Override
                    protected void onSuccess(NewChargeStandardBean data) {
                        mTvStandardPrice.setText(data.price);
                        mTvStandardPriceDesc.setText(data.price_desc);
                        mTvElePrice.setText(data.electricity_prices);
                        mTvElePriceDesc.setText(data.electricity_desc);
                        mTvDiscountDesc.setText(data.discount_desc);
                        adapter.setData(data.packageX);

                        // The section is shown for any non-zero flag, but its text is only filled
                        // when the flag is exactly 1.
                        mRedBagContainer.setVisibility(data.red_packet_car == 0 ? View.GONE : View.VISIBLE);
                        if (data.red_packet_car == 1 && data.red_packet_desc != null) {
                            // Expects at least two entries: index 0 is the title and index 1 the
                            // description.
                            mRedBagTitle.setText(data.red_packet_desc.get(0));
                            mRedBagDesc.setText(data.red_packet_desc.get(1));
                        }

                        // Sizes the list to its content after the data changes so all packages are
                        // visible.
                        ListViewUtils.fitListViewHeight(mListView);
                    }

                    @Override
                    protected void onError(int code, String message, String error) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // The title back button takes the same exit path as the system back key.
                exitWithResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so a result is always delivered to the caller.
        exitWithResult();
    }
    private void exitWithResult() {
        Intent intent = new Intent();
        // Always false here, so the caller is told not to refresh.
        intent.putExtra("should_refresh", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
