/*
 * Two pairs of options act as radio buttons. authType and depositStatus hold the choices, the
 * click handler changes one of them, and showChoices redraws all four options from those fields.
 * Both fields start at 1, so a group created without touching the options needs review and exempts
 * the deposit. Create checks only that the name is not blank before sending.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.bean.CreateGroupBean;
import com.fenrovex.xxzc.binding.CreateGroupBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Creates a group: its name, whether joining needs the owner's review (auth_type 1) or not (0),
 * and whether members are exempt from the deposit (deposit_status 1) or not (0). On success the
 * screen closes and the created-groups list reloads.
 */
public class CreateGroupActivity extends BaseActivity {

    private CreateGroupBinding binding;
    /**
     * Only 1 or 0 is ever assigned, which showChoices relies on to mark exactly one option of each
     * pair.
     */
    private int authType = 1;
    private int depositStatus = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CreateGroupActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        binding.tvNeedCheck.setOnClickListener(this);
        binding.tvNoNeedCheck.setOnClickListener(this);
        binding.violationOpen.setOnClickListener(this);
        binding.violationClose.setOnClickListener(this);
        binding.btCreate.setOnClickListener(this);
        // Draws the default choices before any tap.
        showChoices();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click, the option views included.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_need_check:
                authType = 1;
                break;
            case R.id.tv_no_need_check:
                authType = 0;
                break;
            case R.id.violation_open:
                depositStatus = 1;
                break;
            case R.id.violation_close:
                depositStatus = 0;
                break;
            case R.id.bt_create:
                createGroup();
                // Returns instead of breaking: creating changes no option, so there is nothing to
                // redraw; unknown views return too.
                return;
            default:
                return;
        }
        showChoices();
    }

    private void showChoices() {
        check(binding.tvNeedCheck, authType == 1);
        check(binding.tvNoNeedCheck, authType == 0);
        check(binding.violationOpen, depositStatus == 1);
        check(binding.violationClose, depositStatus == 0);
    }

    /**
     * The check mark is drawn as the left compound drawable, and passing 0 clears the other three
     * sides.
     */
    private void check(TextView option, boolean checked) {
        option.setCompoundDrawablesWithIntrinsicBounds(
                checked ? R.drawable.ic_reason_checked : R.drawable.ic_reason_uncheck, 0, 0, 0);
        option.setTextColor(getResources().getColor(checked ? R.color.textBlack : R.color.text_gray_new));
    }

    private void createGroup() {
        String name = binding.etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("团体名称不能为空");
            return;
        }
        // The fields are read when Create is tapped, so the last choice made before that is what
        // gets sent.
        mRxManager.add(new GroupApi().createGroup(name, authType, depositStatus)
                .subscribe(new ApiSubscriber<CreateGroupBean>(mContext) {
                    @Override
                    protected void onSuccess(CreateGroupBean group) {
                        ToastUtils.showShortToast("创建成功");
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        // Shows the server's message as a toast, and the screen stays open so the
                        // user can try again.
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }
}
