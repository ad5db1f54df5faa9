/*
 * Sends the car requests for the current trip. Each request is built from the static BaseService
 * fields rather than from arguments, so orderId, terminal and bluetoothAddress must be set before
 * these methods are called. Results reach only the caller's listener; nothing is stored here.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.car.PayRequest;
import com.fenrovex.carlease.api.vo.car.PayResponse;
import com.fenrovex.carlease.api.vo.car.SendHonkingResponse;
import com.fenrovex.carlease.api.vo.car.UpdateBluetoothMacRequest;
import com.fenrovex.carlease.api.vo.car.UpdateBluetoothMacResponse;
import com.fenrovex.carlease.api.vo.car.ValidOrderRequest;
import com.fenrovex.carlease.api.vo.car.ValidOrderResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

/**
 * Opening and starting the current car (BaseService.orderId, BaseService.terminal).
 */
public class OpenCarService extends BaseService {

	public OpenCarService(Activity selfActivity) {
		super(selfActivity);
	}

	/**
	 * Sends the terminal together with BaseService.bluetoothAddress; both are read at call time.
	 */
	public void updateBluetoothMac(OnHttpStateListener<UpdateBluetoothMacResponse> listener) {
		UpdateBluetoothMacRequest request = new UpdateBluetoothMacRequest();
		request.setTerminal(BaseService.terminal);
		request.setBluetoothMac(BaseService.bluetoothAddress);
		interfaceApi.phoneCar_updateBluetoothMac(request, listener);
	}

	// 开门前校验订单
	public void validOrder(OnHttpStateListener<ValidOrderResponse> listener) {
		ValidOrderRequest request = new ValidOrderRequest();
		request.setOrderId(BaseService.orderId);
		request.setTerminal(BaseService.terminal);
		interfaceApi.phoneCar_validOrder(request, listener);
	}

	/**
	 * Only the terminal is sent, passed directly rather than in a request object.
	 */
	public void sendHonking(OnHttpStateListener<SendHonkingResponse> listener) {
		interfaceApi.phoneCar_sendHonking(BaseService.terminal, listener);
	}

	// 启动计费
	public void pay(OnHttpStateListener<PayResponse> listener) {
		// Uses the same order and terminal fields as validOrder, so both calls refer to one trip
		// unless the fields change between them.
		PayRequest request = new PayRequest();
		request.setOrderId(BaseService.orderId);
		request.setTerminal(BaseService.terminal);
		interfaceApi.phoneCar_pay(request, listener);
	}
}
