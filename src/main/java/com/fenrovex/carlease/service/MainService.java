package com.fenrovex.carlease.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class MainService extends BaseService {

	public MainService(Activity selfActivity) {
		super(selfActivity);
	}

	// 退出提示框
	public void dialogExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(selfActivity);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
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
