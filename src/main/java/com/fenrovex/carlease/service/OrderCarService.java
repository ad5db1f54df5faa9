/*
 * Books a car quickly from the terminal number the caller passes; the answer goes only to the
 * caller's listener.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.car.OrderStartRequest;
import com.fenrovex.carlease.api.vo.car.OrderStartResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

public class OrderCarService extends BaseService {

	public OrderCarService(Activity selfActivity) {
		super(selfActivity);
	}

	// 快速预约车辆
	public void orderStartFast(String terminal, OnHttpStateListener<OrderStartResponse> listener) {
		// Only the terminal is set; BaseService.terminal is not read here.
		OrderStartRequest request = new OrderStartRequest();
		request.setTerminal(terminal);
		interfaceApi.phoneCar_orderStartFast(request, listener);
	}
}
