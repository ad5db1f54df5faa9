package com.fenrovex.carlease.util;

public class StringToolkit {

	/** null or no characters */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
