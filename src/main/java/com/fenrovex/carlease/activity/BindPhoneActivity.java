/*
 * Binds a phone number to the account using an SMS verification code. Tapping the code button asks
 * BindPhoneService to send a code; on success the button is disabled and a chain of one-second
 * SplashHandler ticks counts down on its label. Tapping bind sends the phone and the code; on
 * success the screen either logs in again with the stored phone and password or closes. Each
 * service call returns an error text, which is shown as a toast when non-empty.
 */
package com.fenrovex.carlease.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.login.BindPhoneResponse;
import com.fenrovex.carlease.api.vo.login.CheckLoginRequest;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.BindPhoneService;
import com.fenrovex.carlease.service.LoginService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.util.UtilOther;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class BindPhoneActivity extends AppCompatActivity {
    private static final String LOGTAG = BindPhoneActivity.class.getSimpleName();
    @ViewInject(R.id.bindPhone_phone)
    private EditText bindPhone_phone;
    @ViewInject(R.id.bindPhone_yanzhengma)
    private EditText bindPhone_yanzhengma;
    @ViewInject(R.id.bindPhone_get_yzm)
    private TextView bindPhone_get_yzm;

    private LoginService loginService;
    private BindPhoneService service;

    /**
     * Countdown length in ticks of querySpace milliseconds. smsSendIndex holds the ticks left, and
     * 0 means the button is usable again.
     */
    private int smsSendMax = 60;
    private int smsSendIndex = 0;

    private Handler handler = new Handler();
    private static final int querySpace = 1000;

    private OnHttpStateListener<SmsCodeBindPhoneResponse> smsCodeBindPhoneResponseOnHttpStateListener = new OnHttpStateListener<SmsCodeBindPhoneResponse>() {
        @Override
        public void OnHttpState(Type type, SmsCodeBindPhoneResponse response) {
            if (Type.SUCCESS == type) {
                UIUtil.showToast(getApplicationContext(), "短信验证码请求已发送，请注意查收短信");
                // onDestroy sets handler to null, so a response that arrives after the screen is
                // gone starts no countdown.
                if (handler == null)
                    return;
                bindPhone_get_yzm.setEnabled(false);
                // Starting at 60, the labels run from 60 down to 1 one second apart. The tick
                // after the label shows 1 re-enables the button, about 61 seconds after the
                // response.
                smsSendIndex = smsSendMax;
                handler.postDelayed(new SplashHandler(), querySpace);
            }
        }
    };

    private OnHttpStateListener<BindPhoneResponse> bindPhoneResponseOnHttpStateListener = new OnHttpStateListener<BindPhoneResponse>() {
        @Override
        public void OnHttpState(Type type, BindPhoneResponse response) {
            if (Type.SUCCESS == type) {
                //如果之前已经保存了用户名和密码 可以直接登录
                if (BaseService.loginUser != null && !StringToolkit.isEmpty(BaseService.loginUser.getPhone()) && !StringToolkit.isEmpty(BaseService.loginUser.getPwd())) {
                    CheckLoginRequest loginRequest = new CheckLoginRequest();
                    loginRequest.setBindPhone(BaseService.loginUser.getPhone());
                    loginRequest.setPwd(BaseService.loginUser.getPwd());
                    loginRequest.setImei(UtilOther.getImei(BindPhoneActivity.this));
                    loginService.phoneLoginCheckLogin(loginRequest);
                } else {
                    finish();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ViewUtils.inject(this);

        service = new BindPhoneService(this);
        loginService = new LoginService(this);

        try {
            iniData();
        } catch (Exception ex) {
            Log.e(LOGTAG, "绑定手机页面加载数据异常：" + ex.toString());
            UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
        }
    }


    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick before handler is cleared, so no SplashHandler runs
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    private void iniData() {


    }

    @OnClick(R.id.bindPhone_get_yzm)
    private void btnCheckCodeOnClick(View view) {
        // A non-empty returned text is shown at once as a toast; the server outcome arrives
        // separately through the listener.
        String errMsgAll = service.smsCodeBindPhone(bindPhone_phone.getText().toString(), smsCodeBindPhoneResponseOnHttpStateListener);
        if (!StringToolkit.isEmpty(errMsgAll)) {
            UIUtil.showToast(getApplicationContext(), errMsgAll);
        }
    }

    @OnClick(R.id.but_bindPhone)
    private void btnBindPhoneOnClick(View view) {
        String errMsgAll = service.bindPhone(bindPhone_phone.getText().toString(), bindPhone_yanzhengma.getText().toString(), bindPhoneResponseOnHttpStateListener);
        if (!StringToolkit.isEmpty(errMsgAll)) {
            UIUtil.showToast(getApplicationContext(), errMsgAll);
        }
    }


    private class SplashHandler implements Runnable {

        @Override
        public void run() {
            try {
                if (smsSendIndex > 0) {
                    // The post-decrement shows the current count and then lowers it. Each tick
                    // schedules a fresh SplashHandler instead of reposting itself.
                    bindPhone_get_yzm.setText("获取验证码(" + smsSendIndex-- + ")");
                    handler.postDelayed(new SplashHandler(), querySpace);
                } else {
                    bindPhone_get_yzm.setEnabled(true);
                    bindPhone_get_yzm.setText("获取验证码");
                }
            } catch (Exception ex) {
                Log.e(LOGTAG, "splashHandler error" + ex.toString());
            }
        }

    }
}
