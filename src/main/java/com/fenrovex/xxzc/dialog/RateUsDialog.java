/*
 * Bottom-sheet rating dialog that gathers three required scores from radio groups and an optional
 * comment, and posts them with the order serial set by setOrderSn. Each score sent is the String
 * tag of the checked radio button. The request is added to the SubscriptionManager supplied by the
 * caller, which therefore controls its cancellation. A successful submit sets the flag read by
 * isSubmitted and dismisses the dialog, while a failed one leaves it open and shows the error
 * message.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RateUsDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private Window window;

    private RadioGroup carScoreGroup;
    private RadioGroup clientScoreGroup;
    private RadioGroup serviceScoreGroup;

    private EditText commentEdit;
    private SubscriptionManager requestManager;
    private String orderSn;
    /**
     * Set only by a successful server response; cancelling or dismissing the dialog leaves it
     * false.
     */
    private boolean submitted;

    public RateUsDialog(Context context, SubscriptionManager requestManager) {
        super(context, R.style.bottomDialogStyle);

        this.context = context;
        this.requestManager = requestManager;

        initWindow();
        initView();
    }

    private void initWindow() {
        window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Unlike the payment dialog, tapping outside cancels this one without submitting.
        this.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.dialog_rate_us, null);
        setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.bottomMargin = 0;
        contentView.setLayoutParams(layoutParams);

        commentEdit = (EditText) contentView.findViewById(R.id.content);

        carScoreGroup = (RadioGroup) contentView.findViewById(R.id.car_score);
        clientScoreGroup = (RadioGroup) contentView.findViewById(R.id.client_score);
        serviceScoreGroup = (RadioGroup) contentView.findViewById(R.id.service_score);

        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        contentView.findViewById(R.id.submit).setOnClickListener(this);

        // Asks for the soft keyboard on the comment box each time the dialog is shown;
        // SHOW_IMPLICIT is only a request the input method may decline.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager manager = ((InputMethodManager) context.
                        getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.showSoftInput(commentEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.submit:
                // The analytics event is recorded on every submit tap, including taps that then
                // fail the checks in submit().
                Analytics.trackEvent("");
                submit();
                break;
        }
    }

    private void submit() {
        String content = commentEdit.getText().toString().trim();

        InviteApi inviteRepository = new InviteApi();

        Map<String, String> params = new HashMap<>();
        // An empty or whitespace-only comment is left out of params instead of being sent empty.
        if (!TextUtils.isEmpty(content)) {
            params.put("comment", content);
        }

        // Groups are checked in order car, client, service, and the first one without a selection
        // stops the submit with a toast before any request is built.
        if (carScoreGroup.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShortToast("");
            return;
        }
        if (clientScoreGroup.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShortToast("");
            return;
        }
        if (serviceScoreGroup.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShortToast("");
            return;
        }

        RadioButton b;
        // The checked id is looked up in the dialog's own views; the String cast means every score
        // button's tag must be a String, and a button without a tag sends null.
        b = (RadioButton) findViewById(carScoreGroup.getCheckedRadioButtonId());
        String carScore = (String) b.getTag();
        b = (RadioButton) findViewById(clientScoreGroup.getCheckedRadioButtonId());
        String clientScore = (String) b.getTag();
        b = (RadioButton) findViewById(serviceScoreGroup.getCheckedRadioButtonId());
        String serviceScore = (String) b.getTag();

        params.put("car_exp_score", carScore);
        params.put("client_exp_score", clientScore);
        params.put("cs_exp_score", serviceScore);
        // orderSn is null unless setOrderSn was called first, and is put into params as it is.
        params.put("order_sn", orderSn);

        requestManager.add(inviteRepository.setCommentForOrder(params)
                .subscribe(new ApiSubscriber<BaseResultBean>(context) {
                    @Override
                    protected void onError(int code, String message, String extra) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean data) {
                        submitted = true;
                        ToastUtils.showShortToast("");
                        RateUsDialog.this.dismiss();
                    }
                }));
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

}
