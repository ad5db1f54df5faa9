/*
 * Builds a ChongZhiYouHuiRequest holding the caller's setType and sends it through the inherited
 * InterfaceApi. The result goes only to the caller's listener; nothing is stored on the service.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.login.ChongZhiYouHuiRequest;
import com.fenrovex.carlease.api.vo.login.ChongZhiYouHuiResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

public class MyAccountService extends BaseService {

	public MyAccountService(Activity selfActivity) {
		super(selfActivity);
	}

	public void getYouHuiData(Long setType,
			OnHttpStateListener<ChongZhiYouHuiResponse> listener) {

		ChongZhiYouHuiRequest chongZhiYouHuiRequest = new ChongZhiYouHuiRequest();
		chongZhiYouHuiRequest.setSetType(setType);
		interfaceApi.myZhangHu_getChongZhiYouHuiData(chongZhiYouHuiRequest,
				listener);
	}
}
