/*
 * Finds the phone's own IPv4 address by walking its network interfaces.
 */
package com.fenrovex.carlease.util.android;

import android.content.Context;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class AndroidUtils {

	private static final String LOGTAG = AndroidUtils.class.getSimpleName();

	/** the phone's first IPv4 address that is not a loopback one, or null */
	public static String getLocalIpAddress(Context context) {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// Interfaces and addresses are taken in the order the system lists them, so with
			// several candidates the first match wins; IPv6 addresses are skipped.
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// Any failure is logged and ends in null, the same result as finding no address.
			Log.e(LOGTAG, "getLocalIpAddress error:" + e.toString());
		}
		return null;
	}
}
