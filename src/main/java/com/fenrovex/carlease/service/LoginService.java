/*
 * Checks the phone login form, stores the phone and password in the shared BaseService.loginUser
 * and sends the login request with the device id. When the server answers with success, the
 * response goes to saveLoginData. Callers read checkLogin's return value: empty means the request
 * went out, otherwise it is the prompt to show.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.login.CheckLoginRequest;
import com.fenrovex.carlease.api.vo.login.CheckLoginResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UtilOther;
import com.fenrovex.carlease.vo.LoginUser;

public class LoginService extends BaseService {

	public LoginService(Activity selfActivity) {
		super(selfActivity);
	}

	/**
	 * Only a SUCCESS answer is acted on; any other type leaves loginUser holding the phone and
	 * password that were set before sending.
	 */
	private OnHttpStateListener<CheckLoginResponse> checkLoginResponseOnHttpStateListener = new OnHttpStateListener<CheckLoginResponse>() {
		@Override
		public void OnHttpState(Type type, CheckLoginResponse response) {
			if (Type.SUCCESS == type) {
				saveLoginData(response);
			}
		}
	};

	// 验证登录{手机号、密码}
	public String checkLogin(String phoneNo, String pwd) {
		String reS = "";
		String imei = UtilOther.getImei(selfActivity);

		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else if (StringToolkit.isEmpty(pwd)) {
			reS = "请输入密码";
		} else {
			CheckLoginRequest request = new CheckLoginRequest();
			request.setBindPhone(phoneNo);
			request.setPwd(pwd);
			request.setImei(imei);
			phoneLoginCheckLogin(request);
		}
		return reS;
	}

	// 登录：先记下帐号和密码，绑定手机后可直接再登录
	public void phoneLoginCheckLogin(CheckLoginRequest request) {
		// Created here when no earlier screen set it, so the setters below always have a target.
		if (loginUser == null) {
			loginUser = new LoginUser();
		}
		loginUser.setPhone(request.getBindPhone());
		loginUser.setPwd(request.getPwd());
		interfaceApi.phoneLoginCheckLogin(request, checkLoginResponseOnHttpStateListener);
	}
}
