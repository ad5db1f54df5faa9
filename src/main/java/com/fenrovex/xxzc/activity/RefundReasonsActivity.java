/*
 * Turns the refund page's reason groups into an expandable list with every group open and at most
 * one reason checked. The previous pick arrives as groupPos and childPos and is checked again. A
 * child tap returns the chosen reason at once.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.RefundReasonAdapter;
import com.fenrovex.xxzc.bean.WithDrawPageInfo;
import com.fenrovex.xxzc.binding.RefundReasonsBinding;

/**
 * Picks the refund reason: the reasons of the refund page (extra "reason") grouped by category;
 * the one picked goes back as "reason" with its category "reason_cate" and its positions.
 */
public class RefundReasonsActivity extends BaseActivity {

    private RefundReasonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RefundReasonsBinding binding = RefundReasonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("退款原因");
        WithDrawPageInfo info = (WithDrawPageInfo) getIntent().getSerializableExtra("reason");
        // Both positions are -1 when nothing was picked before. Since -1 matches no index, no
        // reason is checked.
        int groupPos = getIntent().getIntExtra("groupPos", -1);
        int childPos = getIntent().getIntExtra("childPos", -1);
        adapter = new RefundReasonAdapter(this);
        if (info != null && info.reason != null) {
            for (int g = 0; g < info.reason.size(); g++) {
                WithDrawPageInfo.ReasonBean group = info.reason.get(g);
                // reasonInfos is rebuilt from children here, so it is cleared first; otherwise
                // entries already in it would show twice.
                group.reasonInfos.clear();
                if (group.children != null) {
                    for (int c = 0; c < group.children.size(); c++) {
                        WithDrawPageInfo.ReasonInfo reason = new WithDrawPageInfo.ReasonInfo();
                        reason.reason = group.children.get(c);
                        // Example: groupPos 1 and childPos 0 check only the first reason of the
                        // second group.
                        reason.isChecked = g == groupPos && c == childPos;
                        group.reasonInfos.add(reason);
                    }
                }
            }
            adapter.addReasons(info.reason);
        }
        binding.expandListView.setAdapter(adapter);
        // Expanded right after the adapter is set, so every group starts open.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            binding.expandListView.expandGroup(g);
        }
        binding.expandListView.setOnChildClickListener((parent, v, group, child, id) -> {
            Intent data = new Intent();
            data.putExtra("reason_cate", adapter.getGroup(group).name);
            data.putExtra("reason", adapter.getChild(group, child).reason);
            data.putExtra("groupPos", group);
            data.putExtra("childPos", child);
            setResult(RESULT_OK, data);
            finish();
            // Returning true marks the child click as handled.
            return true;
        });
    }
}
