/*
 * Shows one car-use application in a dialog. onCreate inflates the layout, binds the views, then
 * requests the application by its id. The response callback hides the progress bar, fills the name
 * and description from the first list entry, and enables the contact button; that callback is the
 * only place applyBean is set. Tapping contact dismisses the dialog and dials the applicant's
 * mobile. The dialog is registered with the event bus only between onStart and onStop.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.net.RequestManager;
import com.fenrovex.xxzc.net.api.ApplyInfoRequest;
import com.fenrovex.xxzc.util.EventBusUtils;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

public class UseCarApplyInfoDialog extends Dialog {

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_pre_order_time_period)
    TextView mTvPreOrderTimePeriod;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.tv_dismiss)
    TextView mTvDismiss;
    @BindView(R.id.tv_contact_user)
    TextView mTvContactUser;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.content)
    LinearLayout mContent;

    private Context context;
    private RequestManager requestManager;
    private String applyId;
    private CarApplyBean.ListBean applyBean;

    public UseCarApplyInfoDialog(@NonNull Context context, String applyId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        requestManager = new RequestManager();
        this.applyId = applyId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_car_info);
        // Binding must follow setContentView, because the view binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);
        loadApplyInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the bus holds no reference to a stopped dialog.
        EventBusUtils.register(this);
    }

    @Override
    protected void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    private void loadApplyInfo() {
        requestManager.add(new ApplyInfoRequest().getApplyInfo(applyId).subscribe(new ApiCallback<CarApplyBean>(context, false) {
            @Override
            protected void onSuccess(CarApplyBean result) {
                mProgressBar.setVisibility(View.INVISIBLE);
                mContent.setVisibility(View.VISIBLE);

                List<CarApplyBean.ListBean> list = result.list;
                // An empty list returns here, leaving applyBean null and the contact button
                // untouched while the content stays visible.
                if (list.size() == 0) return;
                applyBean = list.get(0);
                bindApplyInfo();
                // Enabled only after applyBean is set, so the contact click below has a mobile
                // number to read.
                mTvContactUser.setEnabled(true);
            }

            @Override
            protected void onError(int code, String msg, String result) {
                // On error the content view is left as it was; only the progress bar is hidden and
                // the message shown.
                mProgressBar.setVisibility(View.INVISIBLE);
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private void bindApplyInfo() {
        mTvUserName.setText(applyBean.user_name);
        mTvPreOrderTimePeriod.setText(applyBean.desc);
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_contact_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_contact_user:
                // Dismissing first does not clear applyBean, so the number is still readable for
                // the dial call.
                dismiss();
                PhoneUtils.dial(applyBean.user_mobile, context);
                break;
        }
    }
}
