package com.fenrovex.carlease.util;

import java.util.Date;

public class DateUtil {

	/** whole minutes between two times, whichever comes first */
	public static long getIntervalMinutes(Date d1, Date d2) {
		return Math.abs(d1.getTime() - d2.getTime()) / (60 * 1000L);
	}
}
