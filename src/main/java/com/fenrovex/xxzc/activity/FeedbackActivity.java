/*
 * Collects free-text feedback and posts it to the server. onCreate binds the views, creates the
 * account API and registers this activity as the submit button's click listener, so a tap reaches
 * onClick and then submitFeedback. submitFeedback stops empty input with a toast; otherwise it
 * sends the text and adds the subscription to mRxManager. A successful reply shows the server's
 * message and closes the screen, while an error only shows a toast, so the typed text stays for
 * another try.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.view.ToastUtils;

public class FeedbackActivity extends BaseActivity{

    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    /**
     * Created once in onCreate; submitFeedback relies on it being set before any click can arrive.
     */
    private UserAccountApi feedbackApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initToolbar(false);
        feedbackApi = new UserAccountApi();
        mBtSubmit.setOnClickListener(this);
    }

    private void submitFeedback() {
        // TextUtils.isEmpty rejects only a zero-length string, so text made of spaces passes the
        // check and is sent as typed.
        String feedback = mEtFeedback.getText().toString();
        if(TextUtils.isEmpty(feedback)){
            ToastUtils.showShortToast("请输入您宝贵的意见");
            return;
        }
        // The subscription goes into mRxManager; onSuccess ends the screen with finish(), while
        // onError leaves it open.
        mRxManager.add(feedbackApi.submitFeedback(feedback)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext){
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        ToastUtils.showSuccessToast(bean.msg);
                        finish();
                    }

                    @Override
                    protected void onError(int statusCode, String msg, String errorEn) {
                        ToastUtils.showErrorToast(msg);
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Only the submit button is handled here; other ids get just the base class's onClick.
            case R.id.bt_submit: submitFeedback(); break;
        }
    }
}
