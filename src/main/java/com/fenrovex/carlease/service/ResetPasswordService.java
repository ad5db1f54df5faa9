/*
 * Resets a forgotten password in two steps: smsCodePassword asks for an SMS code for the phone,
 * then resetPassword sends the phone, code and new password. Each method returns an empty string
 * once its request is sent, or the prompt for the first failed check.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.login.ResetPasswordRequest;
import com.fenrovex.carlease.api.vo.login.ResetPasswordResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodePasswordRequest;
import com.fenrovex.carlease.api.vo.login.SmsCodePasswordResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;

public class ResetPasswordService extends BaseService {

	public ResetPasswordService(Activity selfActivity) {
		super(selfActivity);
	}

	public String smsCodePassword(String phoneNo,
			OnHttpStateListener<SmsCodePasswordResponse> listener) {
		String reS = "";
		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else {
			SmsCodePasswordRequest request = new SmsCodePasswordRequest();
			request.setBindPhone(phoneNo);
			// The phone number is checked only for emptiness, not for format.
			interfaceApi.phoneLogin_smsCodePassword(request, listener);
		}
		return reS;
	}

	public String resetPassword(String phoneNo, String checkNo, String newPwd, String newPwdRepeat,
			OnHttpStateListener<ResetPasswordResponse> listener) {
		String reS = "";
		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else if (StringToolkit.isEmpty(checkNo)) {
			reS = "请输入验证码";
		} else if (StringToolkit.isEmpty(newPwd)) {
			reS = "请输入新密码";
		} else if (!newPwd.equals(newPwdRepeat)) {
			reS = "两次输入的密码不一致";
		} else {
			// Unlike registration, no device id is sent.
			ResetPasswordRequest request = new ResetPasswordRequest();
			request.setBindPhone(phoneNo);
			request.setSmsCode(checkNo);
			request.setPwd(newPwd);
			interfaceApi.phoneLogin_resetPassword(request, listener);
		}
		return reS;
	}
}
