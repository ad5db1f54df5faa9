/*
 * Builds the login form and hands the typed phone and password to LoginService.checkLogin, showing
 * any message it returns as a toast. The register and forgot-password links each open their own
 * screen, and every @OnClick handler here is wired up by ViewUtils.inject in onCreate.
 */
package com.fenrovex.carlease.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.service.LoginService;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.view.TopBarLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * Log in with phone and password. A login that the server accepts opens the main screen; a phone
 * that is not bound yet is offered the bind-phone screen (LoginService, BaseService.saveLoginData).
 */
public class LoginActivity extends AppCompatActivity {

    @ViewInject(R.id.topBar)
    private TopBarLayout topBar;
    @ViewInject(R.id.login_phone)
    private EditText login_phone;
    @ViewInject(R.id.login_pwd)
    private EditText login_pwd;

    /**
     * Created in onCreate with this activity and used for every login attempt.
     */
    private LoginService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlease_login);
        ViewUtils.inject(this);
        topBar.setTitle("登录");
        service = new LoginService(this);
    }

    @OnClick(R.id.btnLogin)
    private void btnLoginOnClick(View view) {
        // The service does the checking; a message that StringToolkit.isEmpty treats as empty is
        // not shown, and anything else is shown to the user.
        String msg = service.checkLogin(login_phone.getText().toString(), login_pwd.getText().toString());
        if (!StringToolkit.isEmpty(msg)) {
            UIUtil.showToast(this, msg);
        }
    }

    @OnClick(R.id.login_register)
    private void registerOnClick(View view) {
        startActivity(new Intent(this, RegisterAC.class));
    }

    @OnClick(R.id.login_forget_pwd)
    private void forgetPwdOnClick(View view) {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }
}
