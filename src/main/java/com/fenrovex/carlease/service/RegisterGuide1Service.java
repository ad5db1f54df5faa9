/*
 * Checks the registration form and sends two requests: one asks for an SMS code for the phone, the
 * other registers with phone, code, password and device id. Both methods return an empty string
 * when the request went out and a prompt otherwise. Fields are checked in the order they appear,
 * so only the first problem is reported.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.login.RegisterUserRequest;
import com.fenrovex.carlease.api.vo.login.RegisterUserResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneRequest;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UtilOther;

/**
 * 注册：手机号、短信验证码、密码
 */
public class RegisterGuide1Service extends BaseService {

	public RegisterGuide1Service(Activity selfActivity) {
		super(selfActivity);
	}

	public String smsCodeRegisterUser(String phoneNo,
			OnHttpStateListener<SmsCodeBindPhoneResponse> listener) {
		String reS = "";
		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else {
			SmsCodeBindPhoneRequest request = new SmsCodeBindPhoneRequest();
			request.setBindPhone(phoneNo);
			interfaceApi.phoneLogin_smsCodeRegisterUser(request, listener);
		}
		return reS;
	}

	public String registerUser(String phoneNo, String checkNo, String pwd, String pwdRepeat,
			OnHttpStateListener<RegisterUserResponse> listener) {
		String reS = "";
		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else if (StringToolkit.isEmpty(checkNo)) {
			reS = "请输入验证码";
		} else if (StringToolkit.isEmpty(pwd)) {
			reS = "请输入密码";
		} else if (!pwd.equals(pwdRepeat)) {
			reS = "两次输入的密码不一致";
		} else {
			RegisterUserRequest request = new RegisterUserRequest();
			request.setBindPhone(phoneNo);
			request.setSmsCode(checkNo);
			request.setPwd(pwd);
			// The device id may be empty; it is sent as it is.
			request.setImei(UtilOther.getImei(selfActivity));
			interfaceApi.phoneLogin_registerUser(request, listener);
		}
		return reS;
	}

	// 用户许可协议
	public String getSoftwareLicense() {
		// Read from the app's string resources, not from the server.
		return selfActivity.getString(R.string.carlease_software_license);
	}
}
