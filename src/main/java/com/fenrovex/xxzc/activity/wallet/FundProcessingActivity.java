/*
 * Lists the money still being processed, such as refunds or withdrawals, in one request when the
 * screen opens. It shows their count and then one card per item, added to the container in list
 * order. Each card has three fixed step slots, filled from the item's nodes by index. A slot with
 * no matching node is hidden.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.FundProcessingNode;
import com.fenrovex.xxzc.bean.ProcessingFund;
import com.fenrovex.xxzc.bean.ProcessingFundList;
import com.fenrovex.xxzc.binding.FundProcessingBinding;
import com.fenrovex.xxzc.binding.FundProcessingBinding2;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.List;

/**
 * The money still on its way (refunds, withdrawals): one card each with its three steps.
 */
public class FundProcessingActivity extends BaseActivity {

    private FundProcessingBinding binding;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, FundProcessingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FundProcessingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("处理中的款项");
        mRxManager.add(new UserAccountApi().getProcessingFundList().subscribe(new ApiSubscriber<ProcessingFundList>(mContext) {
            @Override
            protected void onSuccess(ProcessingFundList data) {
                showFunds(data.list);
            }
        }));
    }

    private void showFunds(List<ProcessingFund> funds) {
        // A null list counts as 0: the count shows "0" and no card is added.
        int count = funds == null ? 0 : funds.size();
        binding.processingFundCount.setText(String.valueOf(count));
        for (int i = 0; i < count; i++) {
            ProcessingFund fund = funds.get(i);
            // attachToRoot is true, so each card is added to the container as it is inflated and
            // the cards keep the list's order.
            FundProcessingBinding2 card = FundProcessingBinding2.inflate(getLayoutInflater(), binding.containerLayout, true);
            card.tvTitle.setText(fund.title);
            card.tvDesc.setText(fund.desc);
            card.tvAmount.setText(fund.amount);
            List<FundProcessingNode> nodes = fund.node;
            showNode(nodes, 0, card.ivProcess1, card.tvProcess1Title, card.tvProcess1Desc);
            showNode(nodes, 1, card.ivProcess2, card.tvProcess2Title, card.tvProcess2Desc);
            showNode(nodes, 2, card.ivProcess3, card.tvProcess3Title, card.tvProcess3Desc);
        }
    }

    /**
     * A step that is reached (status 1) shows the filled dot.
     */
    private void showNode(List<FundProcessingNode> nodes, int index, ImageView dot, TextView title, TextView desc) {
        // A step beyond the nodes is hidden entirely. For example, with two nodes the third slot's
        // dot, title and description are all gone.
        if (nodes == null || index >= nodes.size()) {
            dot.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
            return;
        }
        FundProcessingNode node = nodes.get(index);
        title.setText(node.title);
        desc.setText(node.desc);
        // Any status other than 1 draws the gray dot, so unknown values read as not reached.
        dot.setImageResource(node.status == 1 ? R.drawable.shape_blue_left_radius_solid : R.drawable.shape_gray_left_radius_solid);
    }
}
