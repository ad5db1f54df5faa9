/*
 * Checks the phone-binding inputs and sends them to the server: one call asks for an SMS code for
 * a number, the other submits the number, the code and the device IMEI. Each returns an empty
 * string once the request is sent. If an input is missing, it returns a message naming that input,
 * sends nothing and never calls the listener.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.login.BindPhoneRequest;
import com.fenrovex.carlease.api.vo.login.BindPhoneResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneRequest;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UtilOther;

public class BindPhoneService extends BaseService {

	public BindPhoneService(Activity selfActivity) {
		super(selfActivity);
	}

	public String smsCodeBindPhone(String phoneNo,
			OnHttpStateListener<SmsCodeBindPhoneResponse> listener) {
		String reS = "";

		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else {
			SmsCodeBindPhoneRequest smsCodeBindPhoneRequest = new SmsCodeBindPhoneRequest();
			smsCodeBindPhoneRequest.setBindPhone(phoneNo);

			interfaceApi.phoneLogin_smsCodeBindPhone(smsCodeBindPhoneRequest,
					listener);
		}
		return reS;
	}

	public String bindPhone(String phoneNo, String checkNo,
			OnHttpStateListener<BindPhoneResponse> listener) {

		String reS = "";
		// Read before validation, so it is fetched even when the phone or code is missing. The
		// checks run in the order phone, code, IMEI, and only the first failure is returned.
		String imei = UtilOther.getImei(selfActivity);

		if (StringToolkit.isEmpty(phoneNo)) {
			reS = "请输入手机号码";
		} else if (StringToolkit.isEmpty(checkNo)) {
			reS = "请输入验证码";
		} else if (StringToolkit.isEmpty(imei)) {
			reS = "获取设备信息异常，请检查已赋予程序“允许读取手机状态的权限”";
		} else {
			BindPhoneRequest bindPhoneRequest = new BindPhoneRequest();
			bindPhoneRequest.setBindPhone(phoneNo);
			bindPhoneRequest.setSmsCode(checkNo);
			bindPhoneRequest.setImei(imei);
			interfaceApi.phoneLogin_bindPhone(bindPhoneRequest, listener);
		}
		return reS;
	}
}
