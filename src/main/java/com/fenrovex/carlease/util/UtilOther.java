package com.fenrovex.carlease.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class UtilOther {

	private static final String LOGTAG = UtilOther.class.getSimpleName();

	/**
	 * The phone's device id; empty when the phone gives none (no permission to read the phone
	 * state).
	 */
	public static String getImei(Context context) {
		String imei = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null && tm.getDeviceId() != null) {
				imei = tm.getDeviceId();
			}
		} catch (Exception e) {
			Log.e(LOGTAG, "getImei error:" + e.toString());
		}
		return imei;
	}

	/**
	 * The car's Bluetooth module advertises the car's terminal number as its name.
	 */
	public static String getBluetoothName(String terminal) {
		return terminal == null ? "" : terminal;
	}
}
