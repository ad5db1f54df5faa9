package com.fenrovex.carlease.service;

import android.app.Activity;

public class LoadService extends BaseService {

	public LoadService(Activity selfActivity) {
		super(selfActivity);
	}
}
