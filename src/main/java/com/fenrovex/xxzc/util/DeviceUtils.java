/*
 * Gathers device identifiers for an Android app. getDeviceInfoJson asks checkPermissionGranted
 * about READ_PHONE_STATE, reads the telephony device id if allowed, then reads a MAC address from
 * the sysfs file for wlan0 or eth0. It builds a JSON object with "mac" and "device_id" keys, where
 * the device id falls back first to the MAC and then to ANDROID_ID.
 */
package com.fenrovex.xxzc.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import com.fenrovex.common.lib.util.CloseUtil;

public class DeviceUtils {

    /**
     * 检查系统权限
     * @param context
     * @param permissionName
     * @return
     */
    public static boolean checkPermissionGranted(Context context, String permissionName) {
        boolean granted = false;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 23 and above, Context.checkSelfPermission is called through reflection, and any
        // reflective failure counts as not granted; older versions ask PackageManager for this
        // package instead.
        if (sdkInt >= Build.VERSION_CODES.M) {
            try{
                Class contextCompat = Class.forName("android.content.Context");
                Method sdkMethod = contextCompat.getMethod("checkSelfPermission", String.class);
                granted = (int) sdkMethod.invoke(context, permissionName) == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                granted = false;
            }
            return granted;
        } else {
            return context.getPackageManager().checkPermission(permissionName, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 获取device信息（mac地址 & deviceId）
     * @param context
     * @return
     */
    public static String getDeviceInfoJson(Context context) {
        try{
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            if (DeviceUtils.checkPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                try {
                    // A SecurityException here leaves deviceId null, so the MAC and ANDROID_ID
                    // fallbacks below are used.
                    deviceId = tm.getDeviceId();
                } catch (SecurityException e) {
                    deviceId = null;
                }
            }
            String mac = null;
            FileReader fstream = null;
            try{
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch(FileNotFoundException e){
                // If the eth0 file is also missing, this FileNotFoundException reaches the outer
                // catch and the method returns null.
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            try{
                in = new BufferedReader(fstream, 1024);
                // Only the first line of the file is taken as the MAC; an IOException leaves mac
                // null, and both readers are closed either way.
                mac = in.readLine();
            }catch(IOException e){
            } finally {
                CloseUtil.closeQuietly(fstream);
                CloseUtil.closeQuietly(in);
            }
            json.put("mac", mac);
            // Null or empty ids are replaced in order: telephony id, then MAC, then ANDROID_ID.
            if(TextUtils.isEmpty(deviceId)){
                deviceId = mac;
            }
            if(TextUtils.isEmpty(deviceId)){
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            json.put("device_id",deviceId);
            String logData = "device_id" + json.toString();
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
