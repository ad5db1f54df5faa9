/*
 * Shows a car's use applications as a list of text descriptions, which it fetches from the server
 * by the car id given at launch. start puts the id into the intent. onCreate sets the layout and
 * binds the views before it loads, so the list view exists when the response arrives. The request
 * is added to mRxManager, and each item's desc is given to a plain ArrayAdapter. Tapping the
 * confirm text closes the screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.api2.EnterpriseApplyApi;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class UseCarApplyInfoActivity extends BaseActivity {

    @BindView(R.id.lv_use_car_info)
    ListView mLvUseCarInfo;
    @BindView(R.id.tv_use_car_info_confirm)
    TextView mTvUseCarInfoConfirm;

    public static void start(Activity activity, String carUniqueId) {
        Intent intent = new Intent(activity, UseCarApplyInfoActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_car_info);
        ButterKnife.bind(this);
        loadCarApplyList();
    }

    private void loadCarApplyList() {
        // This is null when the activity was started without start, and in that case null is
        // passed to getCarApply.
        String carUniqueId = getIntent().getStringExtra("carUniqueId");
        mRxManager.add(new EnterpriseApplyApi().getCarApply(carUniqueId)
                .subscribe(new ApiSubscriber<CarApplyBean>(mContext) {
                    @Override
                    protected void onSuccess(CarApplyBean carAllApplyBean) {
                        List<CarApplyBean.ListBean> list = carAllApplyBean.list;
                        // A null list leaves the list view with no adapter, so the screen stays
                        // empty. An empty list sets an adapter with zero rows.
                        if (list != null) {
                            List<String> applyDescs = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                applyDescs.add(list.get(i).desc);
                            }
                            showApplyList(applyDescs);
                        }
                    }
                }));
    }

    private void showApplyList(List<String> list) {
        // With this ArrayAdapter constructor, the row layout must be a TextView, and each desc
        // string is shown as its text.
        mLvUseCarInfo.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.item_enterprise_list_orders_list, list));
    }

    @OnClick(R.id.tv_use_car_info_confirm)
    public void onViewClicked() {
        finish();
    }
}
