/*
 * Uploads the driving-licence photos for registration after checking that the first image file
 * name is set.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.login.RegisterUploadDrivingRequest;
import com.fenrovex.carlease.api.vo.login.RegisterUploadDrivingResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;

/**
 * 注册：上传驾驶证照片
 */
public class RegisterGuide3Service extends BaseService {

	public RegisterGuide3Service(Activity selfActivity) {
		super(selfActivity);
	}

	public void registerUploadDriving(RegisterUploadDrivingRequest request,
			OnHttpStateListener<RegisterUploadDrivingResponse> listener) {
		// On a null request or a missing first image, the user gets a toast and the listener is
		// never called, so the caller must not wait for it.
		if (request == null || StringToolkit.isEmpty(request.getDrivingImgFileName1())) {
			UIUtil.showToast(selfActivity, "请先拍摄驾驶证照片");
			return;
		}
		interfaceApi.phoneLogin_registerUploadDriving(request, listener);
	}
}
