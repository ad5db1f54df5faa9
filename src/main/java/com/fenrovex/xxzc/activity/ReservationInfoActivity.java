/*
 * Shows the reservation requests for one car in a list. It reads the car id from the launching
 * intent and passes it to the apply API, then hands the returned list to the adapter. Both the
 * back press and the toolbar back button finish it with RESULT_OK and should_refresh set to false.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.ReservationInfoAdapter;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.EnterpriseApplyApi;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

/**
 *  预约申请信息页面
 */

public class ReservationInfoActivity extends BaseActivity {

    @BindView(R.id.lv_reservation_info)
    ListView mLvReservationInfo;

    private ReservationInfoAdapter adapter;

    private List<CarApplyBean.ListBean> applyList;

    /**
     * Launches for a result with request code 1001, which the calling activity matches in
     * onActivityResult; the car id travels under the key "carUniqueId".
     */
    public static void start(Activity context, String carUniqudId) {
        Intent intent = new Intent(context, ReservationInfoActivity.class);
        intent.putExtra("carUniqueId", carUniqudId);
        context.startActivityForResult(intent, 1001);
    }

    /**
     * Reports success, but with should_refresh false, so the caller can skip reloading its data
     * when the user only viewed this list.
     */
    private void finishWithoutRefresh() {
        Intent intent = new Intent();
        intent.putExtra("should_refresh", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced so that the caller still receives the result
        // intent instead of RESULT_CANCELED.
        finishWithoutRefresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_info);
        ButterKnife.bind(this);
        // initViews must run before loadCarApply, because the success callback writes into the
        // adapter that initViews creates.
        initViews();
        loadCarApply();
    }

    private void loadCarApply() {
        // Null if the activity was started without the extra; the value is passed to getCarApply
        // unchanged.
        String carUniqueId = getIntent().getStringExtra("carUniqueId");
        EnterpriseApplyApi api = new EnterpriseApplyApi();
        mRxManager.add(api.getCarApply(carUniqueId).subscribe(new ApiSubscriber<CarApplyBean>(mContext) {
            @Override
            protected void onSuccess(CarApplyBean carApplyBean) {
                // The response list replaces the held list and the adapter contents as a whole; no
                // items are merged or appended.
                applyList = carApplyBean.list;
                adapter.setItems(applyList);
            }

            @Override
            protected void onError(int code, String err, String msg) {
                ToastUtils.showShortToast(err);
            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Only the title_back id is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.title_back) {
            finishWithoutRefresh();
        }
    }

    private void initViews() {
        initToolbar(true);
        adapter = new ReservationInfoAdapter(this);
        mLvReservationInfo.setAdapter(adapter);
    }

}
