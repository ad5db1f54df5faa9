/*
 * Fetches the trip report list by passing an empty GetDrivereportListRequest and the listener to
 * the inherited interfaceApi, so the result arrives through the listener rather than as a return
 * value.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.mess.GetDrivereportListRequest;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

public class DrivereportService extends BaseService {

	public DrivereportService(Activity selfActivity) {
		super(selfActivity);
	}

	public void getDrivereportList(OnHttpStateListener<GetDrivereportListResponse> listener) {
		interfaceApi.phoneMess_getDrivereportList(new GetDrivereportListRequest(), listener);
	}
}
