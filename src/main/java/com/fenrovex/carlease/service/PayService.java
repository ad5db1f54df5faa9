/*
 * Asks the server whether a payment, named by its trade number, has completed; the answer goes to
 * the caller's listener.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.pay.IsPaySuccessRequest;
import com.fenrovex.carlease.api.vo.pay.IsPaySuccessResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

public class PayService extends BaseService {

	public PayService(Activity selfActivity) {
		super(selfActivity);
	}

	// 向服务器确认交易已支付
	public void isPaySuccess(String outTradeNo, OnHttpStateListener<IsPaySuccessResponse> listener) {
		// outTradeNo is sent unchecked, including null or empty.
		IsPaySuccessRequest request = new IsPaySuccessRequest();
		request.setOutTradeNo(outTradeNo);
		interfaceApi.pay_isPaySuccess(request, listener);
	}
}
