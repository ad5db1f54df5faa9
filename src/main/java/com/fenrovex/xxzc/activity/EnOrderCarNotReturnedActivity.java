package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.NeedUpdateDisplayStatusBean;
import com.fenrovex.xxzc.net.ApiClient2;
import com.fenrovex.xxzc.net.NetErrorHandler;

/**
 * Fetches a title and description for the order and shows them under a cancel icon; reorder leads
 * back to the home map.
 */
public class EnOrderCarNotReturnedActivity extends BaseActivity {
    private String logTag = "EnOrderCanceledAct";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_canceled_img)
    ImageView mTvCanceledImg;
    @BindView(R.id.tv_canceled_title)
    TextView mTvCanceledTitle;
    @BindView(R.id.tv_canceled_desc)
    TextView mTvCanceledDesc;
    @BindView(R.id.tv_reorder)
    TextView mTvReorder;
    @BindView(R.id.bt_area)
    LinearLayout mBtArea;

    public static void start(Activity from, String orderSn) {
        Intent intent = new Intent(from, EnOrderCarNotReturnedActivity.class);
        intent.putExtra("orderSn", orderSn);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_order_canceled_because_not_return);
        ButterKnife.bind(this);
        initViews();
        updateDisplayStatus();

    }

    private void updateDisplayStatus() {
        // Appending "" turns a missing extra into the text "null", which is then sent as order_sn.
        String oderSn =getIntent().getStringExtra("orderSn")+"";
        ApiClient2
                .newRequest("api/rent_car_order/update_need_display_status")
                .addParams("order_sn",oderSn)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        NetErrorHandler.handle(e);
                    }

                    public void handleResponse(String response, int id) {
                        Log.d(logTag, "onResponse: " + response);
                        NeedUpdateDisplayStatusBean needUpdateDisplayStatusBean = new Gson().fromJson(response, NeedUpdateDisplayStatusBean.class);
                        int result = needUpdateDisplayStatusBean.result;
                        String msg = needUpdateDisplayStatusBean.msg;
                        // result 0 means success; any other value shows the server's msg as a
                        // toast.
                        if (result == 0) {
                            NeedUpdateDisplayStatusBean.DataBean dataBean = needUpdateDisplayStatusBean.data;
                            // Appending "" shows a missing title or desc as the text "null"
                            // instead of passing null.
                            String title = dataBean.title + "";
                            String desc = dataBean.desc + "";
                            showCanceledContent(title, desc);
                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showCanceledContent(String title, String desc) {
        mTvCanceledTitle.setText(title);
        mTvCanceledDesc.setText(desc);
        mBtArea.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.common_status_cancel_order))
                .into(mTvCanceledImg);
        mTvTitle.setText("企业用车");
        // INVISIBLE instead of GONE keeps the button area's space, so the page does not shift when
        // it appears after success.
        mBtArea.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.tv_reorder)
    public void onViewClicked() {
        startActivity(new Intent(this, HomeMapActivity.class));
        // Finishing means Back from the home map does not return to this page.
        finish();
    }
}
