/*
 * Fetches the rental price when the home screen's service is built, and offers a confirm dialog
 * before leaving the screen.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenrovex.carlease.api.vo.mess.GetPriceResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

public class MainService extends BaseService {

	/**
	 * The home screen loads the rental price that the car rows show (BaseService.price).
	 */
	public MainService(Activity selfActivity) {
		super(selfActivity);
		// The request is asynchronous, so price keeps its previous value until a successful answer
		// with a non-null price arrives.
		interfaceApi.phoneMess_getPrice(new OnHttpStateListener<GetPriceResponse>() {
			@Override
			public void OnHttpState(Type type, GetPriceResponse response) {
				if (Type.SUCCESS == type && response.getPrice() != null) {
					price = response.getPrice();
				}
			}
		});
	}

	// 退出提示框
	public void dialogExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(selfActivity);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		// Confirming dismisses the dialog and finishes the activity; cancelling only dismisses it.
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				selfActivity.finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
