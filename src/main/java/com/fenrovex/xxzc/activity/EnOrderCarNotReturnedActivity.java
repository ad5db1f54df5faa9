/*
 * Shows the notice for an enterprise order cancelled because the car was not returned. onCreate
 * sets a fixed title and image and hides the button area, then calls
 * updateNeedDisplayStatusWithNotice with the order number from the intent. On success the returned
 * title and description are shown and the button area becomes visible. The reorder button opens
 * HomeMapActivity and closes this screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.bumptech.glide.Glide;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.NeedUpdateDisplayStatusBean;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.EnterpriseApplyApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;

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

    /**
     * The order number is passed as the orderSn extra, which updateDisplayStatus reads back.
     */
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
        // Appending an empty string turns a missing extra into the text "null" instead of a null
        // reference.
        String oderSn =getIntent().getStringExtra("orderSn")+"";
        // Added to mRxManager so the subscription belongs to the activity's managed set.
        mRxManager.add(new EnterpriseApplyApi().updateNeedDisplayStatusWithNotice(oderSn)
                .subscribe(new ApiSubscriber<NeedUpdateDisplayStatusBean>(mContext) {
                    @Override
                    protected void onSuccess(NeedUpdateDisplayStatusBean needUpdateDisplayStatusBean) {
                        NeedUpdateDisplayStatusBean.DataBean dataBean = needUpdateDisplayStatusBean.data;
                        // The same concatenation makes a null title or description show as the
                        // text "null".
                        String title = dataBean.title + "";
                        String desc = dataBean.desc + "";
                        showCanceledContent(title, desc);
                    }
                }));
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
        // INVISIBLE keeps the button area's space in the layout while it is hidden, so showing it
        // later does not shift the content.
        mBtArea.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.tv_reorder)
    public void onViewClicked() {
        // finish removes this screen, so pressing back from the map does not return to the notice.
        startActivity(new Intent(this, HomeMapActivity.class));
        finish();
    }
}
