/*
 * Shows and edits the charge rules of one car, named by the carUniqueId intent extra. onCreate
 * sets up the list and fetches the rules from InviteApi into ChargeRuleAdapter. When the adapter
 * reports a switch change through onChargeSwitch, the change is sent through GroupApi behind a
 * blocking dialog. After a successful update the rules are fetched again silently, so the list
 * shows what the server now holds. The dialog opened in onChargeSwitch is closed by the update's
 * error callback or by either callback of the reload that follows.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.ChargeRuleAdapter;
import com.fenrovex.xxzc.adapter.SpacingItemDecoration;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.view.ToastUtils;
import org.hangar.xxzc.view.LoadingDialog;

/**
 * Acting as the adapter's switch listener sends each toggle in the list straight to
 * onChargeSwitch.
 */
public class GroupChargeRuleEditActivity extends BaseActivity implements ChargeRuleAdapter.ChargeSwitchListener {
    @BindView(R.id.rv_container)
    RecyclerView mRvContainer;
    private LoadingDialog loadingDialog;
    /**
     * Set by loadChargeRule from the intent and read by onChargeSwitch; this works because the
     * first load runs in onCreate, before the list can report any switch.
     */
    private String carUniqueId;
    private ChargeRuleAdapter chargeRuleAdapter;

    /**
     * The extra key written here must match the key loadChargeRule reads.
     */
    public static void start(Activity context, String carUniqueId) {
        Intent i = new Intent(context, GroupChargeRuleEditActivity.class);
        i.putExtra("carUniqueId", carUniqueId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_rule_edit);
        ButterKnife.bind(this);
        initToolbar(true);
        initRecyclerView();
        loadChargeRule(false);
    }

    private void initRecyclerView() {
        // The dialog is created once here so that the load callbacks and onChargeSwitch all work
        // on the same instance.
        loadingDialog = new LoadingDialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvContainer.setLayoutManager(linearLayoutManager);
        mRvContainer.addItemDecoration(new SpacingItemDecoration(0, DensityUtil.dp2px(4.0F)));
        chargeRuleAdapter = new ChargeRuleAdapter();
        chargeRuleAdapter.setSwitchListener(this);
        mRvContainer.setAdapter(chargeRuleAdapter);
    }

    /**
     * silent is inverted for ApiSubscriber's second argument: the load from onCreate passes true
     * there, and the reload after an update passes false, while loadingDialog is already showing.
     */
    private void loadChargeRule(boolean silent) {
        carUniqueId = getIntent().getStringExtra("carUniqueId");
        InviteApi api = new InviteApi();
        mRxManager.add(api.getNewChargeStandard(carUniqueId)
                .subscribe(new ApiSubscriber<NewChargeStandardBean>(mContext, !silent) {
                    @Override
                    protected void onSuccess(NewChargeStandardBean resultBean) {
                        dismissDialog(loadingDialog);
                        // A null body keeps the current rows; the dialog has already been
                        // dismissed above, so it closes even in this case.
                        if (resultBean == null) return;
                        chargeRuleAdapter.setChargeData(resultBean);
                    }

                    @Override
                    protected void onError(int statusCode, String msg, String errorEn) {
                        dismissDialog(loadingDialog);
                        ToastUtils.showShortToast(msg);
                    }
                }));

    }

    @Override
    public void onChargeSwitch(String type, int settingId, String value) {
        loadingDialog.show();
        loadingDialog.setMessage("请稍候...");
        GroupApi api = new GroupApi();
        mRxManager.add(api.updateShareCarPackage(carUniqueId, settingId, type, value)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext, false) {
                    @Override
                    protected void onError(int statusCode, String msg, String errorEn) {
                        dismissDialog(loadingDialog);
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        // Success leaves the dialog open; the silent reload dismisses it in either
                        // of its callbacks, so the screen stays blocked until fresh rules arrive.
                        ToastUtils.showShortToast(resultBean.msg);
                        loadChargeRule(true);
                    }
                }));
    }
}
