/*
 * Runs the sign-up screen: the SMS button asks RegisterGuide1Service to send a code, and on
 * success the button is disabled while a Handler reposts SplashHandler every second as a
 * countdown. The next button calls registerUser only while the agreement toggle is on, and any
 * non-empty message the service returns is shown as a toast. A successful registration copies the
 * phone and password into BaseService.loginUser, saves the login data and opens MainActivity.
 * onDestroy clears the handler's queue and nulls it, and the SMS listener checks for null before
 * starting a countdown.
 */
package com.fenrovex.carlease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.login.RegisterUserResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.RegisterGuide1Service;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RegisterAC extends AppCompatActivity {
    /**
     * Delay in milliseconds between countdown ticks.
     */
    private static final int querySpace = 1000;
    private static final String LOGTAG = RegisterAC.class.getSimpleName();

    @ViewInject(R.id.bindPhone)
    private EditText bindPhone;

    @ViewInject(R.id.checkCode)
    private EditText checkCode;

    @ViewInject(R.id.password)
    private EditText password;

    @ViewInject(R.id.passwordRepeat)
    private EditText passwordRepeat;

    @ViewInject(R.id.btnCheckCode)
    private Button btnCheckCode;

    private RegisterGuide1Service service;

    @ViewInject(R.id.zhuce_agree)
    ImageView zhuce_agree;

    /**
     * Flipped by the agreement view; btnNext refuses to register while it is false.
     */
    boolean isAgree = false;

    private OnHttpStateListener<SmsCodeBindPhoneResponse> smsCodeBindPhoneResponseOnHttpStateListener = new OnHttpStateListener<SmsCodeBindPhoneResponse>() {
        @Override
        public void OnHttpState(Type type, SmsCodeBindPhoneResponse smsCodeBindPhoneResponse) {
            if (Type.SUCCESS == type) {
                UIUtil.showToast(RegisterAC.this, "短信验证码请求已发送，请注意查收短信");

                // onDestroy sets handler to null, so a response arriving after that starts no
                // countdown.
                if (handler == null) {
                    return;
                }
                btnCheckCode.setEnabled(false);
                // Resetting to the maximum and clearing queued ticks makes a second success
                // restart the countdown instead of running two countdowns at once.
                smsSendIndex = smsSendMax;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new SplashHandler(), querySpace);
            }
        }
    };

    private OnHttpStateListener<RegisterUserResponse> registerUserResponseOnHttpStateListener = new OnHttpStateListener<RegisterUserResponse>() {
        @Override
        public void OnHttpState(Type type, RegisterUserResponse registerUserResponse) {
            if (Type.SUCCESS == type) {
                // Phone and password are read from the fields when the response arrives, not when
                // the request was sent.
                BaseService.loginUser.setPhone(bindPhone.getText().toString());//登陆帐号
                BaseService.loginUser.setPwd(password.getText().toString());//登陆密码

                service.saveLoginDataByRegister(registerUserResponse);
                Intent intent = new Intent(RegisterAC.this, MainActivity.class);
                startActivity(intent);
                RegisterAC.this.finish();
            }
        }
    };

    /**
     * Countdown length in ticks; at 1000 ms per tick the button stays disabled about 61 seconds:
     * 60 labelled ticks from 60 down to 1, then one more tick that re-enables it.
     */
    private int smsSendMax = 60;
    private int smsSendIndex = 0;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.registerac);
        ViewUtils.inject(this);

        service = new RegisterGuide1Service(RegisterAC.this);
    }

    @Override
    public void onDestroy() {
        // Removing the queued ticks and nulling the handler ends the countdown; nothing is
        // posted again.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @OnClick(R.id.userAgreement)
    private void userAgreementOnClick(View view) {
        Intent it = new Intent(this, MessageViewActivity.class);
        it.putExtra("LOAD_PARA_TITLE", "用户协议");
        it.putExtra("LOAD_PARA_TITLE_DESCRIBE", "用户许可协议");
        // The agreement text comes from the service and is passed, with the two title extras, to
        // the message viewer.
        String SOFTWARE_LICENSE_MESSAGE = service.getSoftwareLicense();
        it.putExtra("LOAD_PARA_TITLE_MESSAGE", SOFTWARE_LICENSE_MESSAGE);
        startActivity(it);
    }

    @OnClick(R.id.btnCheckCode)
    private void btnCheckCodeOnClick(View view) {
        // A non-empty return is shown as is; the countdown starts only from the listener's SUCCESS
        // branch.
        String status = service.smsCodeRegisterUser(bindPhone.getText().toString(), smsCodeBindPhoneResponseOnHttpStateListener);
        if (!StringToolkit.isEmpty(status)) {
            UIUtil.showToast(this, status);
        }
    }

    @OnClick(R.id.btnNext)
    private void btnNextOnClick(View view) {
        if (isAgree) {
            String status = service.registerUser(bindPhone.getText().toString(), checkCode.getText().toString(),
                    password.getText().toString(), passwordRepeat.getText().toString(), registerUserResponseOnHttpStateListener);
            if (!StringToolkit.isEmpty(status)) {
                UIUtil.showToast(this, status);
            }
        } else {
            UIUtil.showToast(this, "请阅读并同意《畅途出行用户协议》，谢谢！");
        }
    }

    @OnClick(R.id.zhuce_agree_view)
    private void btnAgreeOnClick(View view) {
        if (isAgree) {
            isAgree = false;
            zhuce_agree.setImageResource(R.mipmap.btn_check_off_normal);
        } else {
            isAgree = true;
            zhuce_agree.setImageResource(R.mipmap.btn_check_on_normal);
        }
    }

    private class SplashHandler implements Runnable {
        public void run() {
            try {
                if (smsSendIndex > 0) {
                    // The post-decrement shows the current value and then lowers it, e.g. 60 shows
                    // "(60)" and leaves 59 for the next tick.
                    btnCheckCode.setText("获取验证码(" + smsSendIndex-- + ")");
                    handler.postDelayed(new SplashHandler(), querySpace);
                } else {
                    btnCheckCode.setEnabled(true);
                    btnCheckCode.setText("获取验证码");
                }
            } catch (Exception e) {
                // An exception during a tick is only logged, and because nothing is reposted, the
                // countdown stops there.
                Log.e(LOGTAG, "splashHandler error" + e.toString());
            }
        }
    }
}
