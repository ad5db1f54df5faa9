package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.CarAllApplyBean;
import com.fenrovex.xxzc.net.ApiClient;
import com.fenrovex.xxzc.net.NetErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the use-car applications of one car, one row per description, and closes on confirm.
 */
public class UseCarApplyInfoActivity extends BaseActivity {

    @BindView(R.id.lv_use_car_info)
    ListView mLvUseCarInfo;
    @BindView(R.id.tv_use_car_info_confirm)
    TextView mTvUseCarInfoConfirm;

    /**
     * The extra key must match the one read in loadCarApplyList.
     */
    public static void start(Activity activity, String carUniqueId) {
        Intent intent = new Intent(activity, UseCarApplyInfoActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_car_info);
        // Binding before the request ensures mLvUseCarInfo is set when the response arrives.
        ButterKnife.bind(this);
        loadCarApplyList();
    }

    private void loadCarApplyList() {
        // Null if the activity was started without going through start().
        String carUniqueId = getIntent().getStringExtra("carUniqueId");
        ApiClient.request("api/Use_car_apply/get_car_all_apply")
                .addParams("car_unique_id", carUniqueId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        // The response arrives as an Object and is treated as the raw JSON string.
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        NetErrorHandler.handle(e);
                    }

                    public void parseResponse(String applyListResponse, int id) {
                        Log.i("applyListResponse", applyListResponse);
                        Gson gson = new Gson();
                        try {
                            CarAllApplyBean carAllApplyBean =
                                    gson.fromJson(applyListResponse, CarAllApplyBean.class);
                            List<CarAllApplyBean.DataBean.ListBean> list = carAllApplyBean.getData().getList();
                            // A null list leaves the ListView without an adapter. An empty list
                            // sets an empty one.
                            if (list != null) {
                                List<String> applyDescs = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    applyDescs.add(list.get(i).getDesc());
                                }
                                showApplyList(applyDescs);
                            }
                        } catch (JsonSyntaxException e) {
                            // Only the caught type becomes a toast. Other exceptions from parsing
                            // propagate.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showApplyList(List<String> list) {
        // An ArrayAdapter given only a layout id needs that layout's root to be a TextView, or it
        // throws when a row is built.
        mLvUseCarInfo.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.item_enterprise_list_orders_list, list));
    }

    @OnClick(R.id.tv_use_car_info_confirm)
    public void onViewClicked() {
        finish();
    }
}
