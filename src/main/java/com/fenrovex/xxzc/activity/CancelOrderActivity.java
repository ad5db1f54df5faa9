/*
 * Loads the cancel reasons once in onCreate into a list that backs the tag adapter, and the flow
 * layout's select listener keeps one chosen reason in selected. Submit sends the order number,
 * that reason's id and the typed note or, when the note is blank, the reason's own text.
 * Submitting before any reason is chosen only shows a toast and sends nothing. On success the
 * screen goes to HomeMapActivity through finishAllToActivity.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.order.CancelDataBean;
import com.fenrovex.xxzc.binding.CancelOrderBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单：the backend's cancel reasons as tags and a note; submitting cancels the order
 * ("orderSn") and goes back to the home. An enterprise order ("enterprise") is cancelled before
 * its car is picked up, so the tip about the cancel count is not shown for it.
 */
public class CancelOrderActivity extends BaseActivity {

    private CancelOrderBinding binding;
    /**
     * Handed to the adapter when it is built, so it is refilled in place and the adapter is
     * notified rather than the list being replaced.
     */
    private final List<CancelDataBean.TypeBean> reasons = new ArrayList<>();
    /**
     * Null until a tag is selected, and null again when every tag is deselected; submitCancel
     * refuses to send while it is null.
     */
    private CancelDataBean.TypeBean selected;
    private TagAdapter<CancelDataBean.TypeBean> reasonAdapter;
    private final OrderApi orderApi = new OrderApi();

    public static void start(Activity activity, String orderSn, boolean enterprise) {
        Intent intent = new Intent(activity, CancelOrderActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("enterprise", enterprise);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CancelOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        // The extra defaults to false, so a caller that omits it gets the tip shown.
        binding.cancelTipLayout.setVisibility(
                getIntent().getBooleanExtra("enterprise", false) ? View.GONE : View.VISIBLE);
        reasonAdapter = new TagAdapter<CancelDataBean.TypeBean>(reasons) {
            @Override
            public View getView(FlowLayout parent, int position, CancelDataBean.TypeBean reason) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow, parent, false);
                tv.setText(reason.desc);
                return tv;
            }
        };
        binding.cancelReasonFlow.setAdapter(reasonAdapter);
        // One reason at a time: the last tapped of the selected tags.
        binding.cancelReasonFlow.setOnSelectListener(positions -> {
            // positions holds every selected tag; the loop keeps whichever position it meets last,
            // and an empty set leaves selected null.
            selected = null;
            for (Integer position : positions) {
                selected = reasons.get(position);
            }
        });
        binding.submitButton.setOnClickListener(v -> submitCancel());
        loadReasons();
    }

    private void loadReasons() {
        mRxManager.add(orderApi.getCancelData().subscribe(new ApiSubscriber<CancelDataBean>(mContext) {
            @Override
            protected void onSuccess(CancelDataBean data) {
                binding.tipDesc.setText(data.title);
                // Cleared first so a second load does not duplicate tags; a null type list leaves
                // no tags at all.
                reasons.clear();
                if (data.type != null) {
                    reasons.addAll(data.type);
                }
                reasonAdapter.notifyDataChanged();
            }
        }));
    }

    private void submitCancel() {
        if (selected == null) {
            ToastUtils.showShortToast("请选择取消原因");
            return;
        }
        String note = binding.cancelReason.getText().toString().trim();
        // The note is trimmed, so spaces alone count as empty: with reason {id 2, desc "plans
        // changed"} and a blank note, "plans changed" is sent as the note text, while any typed
        // note replaces it.
        mRxManager.add(orderApi.cancelOrderManually(getIntent().getStringExtra("orderSn"), selected.id,
                TextUtils.isEmpty(note) ? selected.desc : note).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean data) {
                ToastUtils.showShortToast("订单已取消");
                finishAllToActivity(CancelOrderActivity.this, HomeMapActivity.class);
            }
        }));
    }
}
