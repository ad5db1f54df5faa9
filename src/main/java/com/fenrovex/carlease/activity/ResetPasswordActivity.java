/*
 * Lets a user reset a password in two steps: the code button asks the service to send an SMS code
 * for the typed phone number, and the submit button sends the phone, the code and the new password
 * typed twice. Each service call returns a message that is shown as a toast when non-empty, and
 * its HTTP outcome arrives later through one of two listeners. A successful SMS request disables
 * the code button and starts a once-per-second countdown chain on the shared handler, and
 * onDestroy clears that handler to end the chain. A successful reset closes the screen.
 */
package com.fenrovex.carlease.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.login.ResetPasswordResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodePasswordResponse;
import com.fenrovex.carlease.service.ResetPasswordService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ResetPasswordActivity extends AppCompatActivity {
    private static final String LOGTAG = ResetPasswordActivity.class.getSimpleName();
    @ViewInject(R.id.pwdreset_phone)
    private EditText pwdreset_phone;
    @ViewInject(R.id.pwdreset_yanzhengma)
    private EditText pwdreset_yanzhengma;
    @ViewInject(R.id.pwdreset_get_yzm)
    private Button pwdreset_get_yzm;
    @ViewInject(R.id.pwdreset_newpwd)
    private EditText pwdreset_newpwd;
    @ViewInject(R.id.pwdreset_oncenewpwd)
    private EditText pwdreset_oncenewpwd;
    /**
     * Built in onCreate with this activity as its context; both click handlers call into it.
     */
    private ResetPasswordService service;

    private static final int querySpace = 1000;  //间隔一秒钟进行轮询
    private int smsSendMax = 60;                // 短信发送超时时间
    private int smsSendIndex = 0;               // 短信发送倒计时

    /**
     * Shared by the SMS listener and every countdown tick; it is set to null in onDestroy so that
     * a later SMS reply can tell the screen is gone.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binds the annotated fields and OnClick methods to the layout's views, so it has to come
        // after setContentView.
        ViewUtils.inject(this);
        service = new ResetPasswordService(this);
        try {
            iniData();
        } catch (Exception e) {
            Log.e(LOGTAG, "重置密码页面加载数据异常：" + e.toString());
            UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
        }

    }

    @Override
    protected void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Nulling after removeCallbacksAndMessages(null) drops any pending tick and makes the SMS
        // listener's null check skip a new countdown.
        handler = null;
        super.onDestroy();
    }

    private void iniData() {
    }

    @OnClick(R.id.pwdreset_get_yzm)
    private void btnCheckCodeOnClick(View view) {
        // A non-empty returned string is shown at once; the network outcome comes back separately
        // through the listener.
        String msg = service.smsCodePassword(pwdreset_phone.getText().toString(), smsCodePasswordResponseOnHttpStateListener);
        if (!StringToolkit.isEmpty(msg)) {
            UIUtil.showToast(getApplicationContext(), msg);
        }
    }

    @OnClick(R.id.pwdreset_btn)
    private void pwdResetUploadOnClick(View view) {
        String msg = service.resetPassword(pwdreset_phone.getText().toString(), pwdreset_yanzhengma.getText().toString(),
                pwdreset_newpwd.getText().toString(), pwdreset_oncenewpwd.getText().toString(), resetPasswordResponseOnHttpStateListener);
        if (!StringToolkit.isEmpty(msg)) {
            UIUtil.showToast(getApplicationContext(), msg);
        }
    }

    private OnHttpStateListener<SmsCodePasswordResponse> smsCodePasswordResponseOnHttpStateListener =
            new OnHttpStateListener<SmsCodePasswordResponse>() {
                @Override
                public void OnHttpState(Type type, SmsCodePasswordResponse smsCodePasswordResponse) {
                    if (Type.SUCCESS == type) {
                        UIUtil.showToast(getApplicationContext(), "短信验证码请求已发送，请注意查收短信");
                        // onDestroy clears the handler, so a reply arriving after that starts no
                        // countdown.
                        if (handler == null) return;
                        pwdreset_get_yzm.setEnabled(false);
                        // With smsSendMax at 60, the first tick one second later shows 60 and
                        // leaves 59, the tick at second 60 shows 1 and leaves 0, and the tick at
                        // second 61 re-enables the button.
                        smsSendIndex = smsSendMax;
                        handler.postDelayed(new SplashHandler(), querySpace);
                    }
                }
            };

    private OnHttpStateListener<ResetPasswordResponse> resetPasswordResponseOnHttpStateListener =
            new OnHttpStateListener<ResetPasswordResponse>() {
                @Override
                public void OnHttpState(Type type, ResetPasswordResponse resetPasswordResponse) {
                    if (Type.SUCCESS == type) {
                        UIUtil.showToast(getApplicationContext(), "密码修改成功");
                        // Only SUCCESS closes the screen; any other type leaves the typed values
                        // in place for another try.
                        finish();
                    }
                }
            };

    /**
     * One countdown step run on the handler's thread; a fresh instance is posted for each
     * following step.
     */
    private class SplashHandler implements Runnable {
        public void run() {
            try {
                if (smsSendIndex > 0) {
                    pwdreset_get_yzm.setText("获取验证码(" + smsSendIndex-- + ")");
                    // Each tick schedules the next one. The chain stops when smsSendIndex
                    // reaches 0 or the screen is destroyed.
                    handler.postDelayed(new SplashHandler(), querySpace);
                } else {
                    pwdreset_get_yzm.setEnabled(true);
                    pwdreset_get_yzm.setText("获取验证码");
                }
            } catch (Exception e) {
                // A failing tick is only logged, and because no further tick is posted, the
                // countdown stops there.
                Log.e(LOGTAG, "splashHandler error" + e.toString());
            }
        }

    }
}
