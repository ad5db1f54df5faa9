/*
 * Has only a constructor, so the screen relies on BaseService's members alone.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

public class OverMessageService extends BaseService {

	public OverMessageService(Activity selfActivity) {
		super(selfActivity);
	}
}
