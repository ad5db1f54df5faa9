/*
 * Shows a dialog anchored at the bottom and spanning the full width, listing a long-rent cost
 * total and its breakdown by item. The window is styled in the constructor, before the dialog is
 * shown. Views are bound and filled in onCreate from the bean passed at construction, and the
 * close icon dismisses the dialog.
 */
package com.fenrovex.xxzc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.adapter.LongCostDetailsAdapter;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCalculatedCostBean;

@Deprecated
public class LongRentCostDescDialog extends Dialog {
    @BindView(R.id.tv_total_cost)
    TextView mTvTotalCost;
    @BindView(R.id.lv_charge_details)
    ListView mLvChargeDetails;
    private Context context;
    private LongShortCalculatedCostBean costBean;

    public LongRentCostDescDialog(@NonNull Context context, LongShortCalculatedCostBean costBean) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.costBean = costBean;
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        // getWindow() may return null, and then the dialog keeps its theme's default placement and
        // width.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        // Clearing the decor view padding, together with the MATCH_PARENT width, lets the content
        // reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_long_cost_desc);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        BaseListAdapter2<LongShortCalculatedCostBean.CostDescBean> adapter = new LongCostDetailsAdapter(context);
        // With no bean, the layout shows its default text and an empty list, because the adapter
        // is never attached.
        if (costBean == null) return;
        mTvTotalCost.setText(costBean.cost);
        adapter.setItems(costBean.detail);
        mLvChargeDetails.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
