/*
 * Typed accessors for app-wide preferences, each going through PreferenceUtil with the context
 * held by RentalApplication. Location and person info are stored as objects with getObject and
 * putObject, while strings and booleans use get and put with a default that is returned when
 * nothing is stored. Grade, Bluetooth connection and operation-data keys end with the value from
 * getUserId, so they are kept per user and a change of the stored userId changes which values are
 * read.
 */
package com.fenrovex.xxzc.util;

import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.PersonInfo;

import com.fenrovex.xxzc.util.PreferenceUtil;

public class UserPrefs {

    public static LocationInfo getLocationInfo() {
        return (LocationInfo)PreferenceUtil.getObject(RentalApplication.appContext, "location_info");
    }

    public static boolean saveLocationInfo(LocationInfo locationInfo) {
        return PreferenceUtil.putObject(RentalApplication.appContext, "location_info", locationInfo);
    }

    public static PersonInfo getPersonInfo() {
        return (PersonInfo) PreferenceUtil.getObject(RentalApplication.appContext, "person_info");
    }

    public static boolean savePersonInfo(PersonInfo personInfo) {
        // Null clears the entry by writing an empty string instead of calling putObject, and
        // reports success.
        if (personInfo == null) {
            PreferenceUtil.put(RentalApplication.appContext, "person_info", "");
            return true;
        }
        return PreferenceUtil.putObject(RentalApplication.appContext, "person_info", personInfo);
    }

    public static void clearPersonInfo() {
        PreferenceUtil.put(RentalApplication.appContext, "person_info", "");
    }

    public static String getToken() {
        // Each cast assumes the stored value has the type of its default; a value of another type
        // under the key makes the cast throw ClassCastException.
        return (String) PreferenceUtil.get(RentalApplication.getAppContext(), "token", "");
    }

    public static String getUserId() {
        // With no stored user the id is "0", so per-user keys then end in "0", for example
        // "user_grade0".
        return (String) PreferenceUtil.get(RentalApplication.appContext, "userId", "0");
    }

    public static String getCsPhoneNum() {
        return (String) PreferenceUtil.get(RentalApplication.appContext, "csPhoneNum", "");
    }

    public static void saveUserGrade(String grade) {
        Logger2.debug("user-grade", "put grade "+ grade);
        // The grade is logged and then stored under the current user's key, for example
        // "user_grade123" for user "123".
        PreferenceUtil.put(RentalApplication.appContext, "user_grade"+getUserId(), grade);
    }

    public static String getUserGrade() {
        return (String)PreferenceUtil.get(RentalApplication.appContext, "user_grade"+getUserId(), "");
    }

    public static void clearUserGrade() {
        // Writes an empty grade for the current user only; grades kept for other user ids stay.
        saveUserGrade("");
    }

    public static String getUserAvatarUrl() {
        return (String)PreferenceUtil.get(RentalApplication.appContext, "user_avatar_url", "");
    }

    public static String getVersionName() {
        return (String)PreferenceUtil.get(RentalApplication.appContext, "versionName", "--");
    }


    /*************************************************************************************************
     home相关
     ***************************************************************************************************/
    public static void saveHomeShouldRefresh(boolean shouldRef) {
        PreferenceUtil.put(RentalApplication.appContext, "home_should_refresh", shouldRef);
    }


    public static boolean shouldRefreshHome() {
        // Defaults to true, so the home screen refreshes until false is saved.
        return (Boolean)PreferenceUtil.get(RentalApplication.appContext, "home_should_refresh", true);
    }

    public static void saveLoginStatusChanged(boolean changed) {
        PreferenceUtil.put(RentalApplication.appContext, "hasLoginStatusChanged", changed);
    }

    public static boolean isLoginStatusChanged() {
        // Defaults to false until saveLoginStatusChanged stores true.
        return (Boolean)PreferenceUtil.get(RentalApplication.appContext, "hasLoginStatusChanged", false);
    }


    public static String getBluetoothConnectionInfo() {
        // Read per user: the key ends with the current user id, matching the one that
        // saveBluetoothConnectionInfo writes.
        return (String) PreferenceUtil.get(RentalApplication.appContext, "bluetooth_connection_info"+getUserId(), "");
    }

    public static void saveBluetoothConnectionInfo(String mac) {
        PreferenceUtil.put(RentalApplication.appContext, "bluetooth_connection_info"+getUserId(), mac);
    }

    public static String getUserOperationData() {
        // Same per-user key scheme as the Bluetooth info, with an empty default.
        return (String) PreferenceUtil.get(RentalApplication.appContext, "user_operation_data"+getUserId(), "");
    }

    public static void saveUserOperationData(String data) {
        PreferenceUtil.put(RentalApplication.appContext, "user_operation_data"+getUserId(), data);
    }

    public static boolean hasAgreedPolicy() {
        // Returns false until this flag is stored; no method in this class writes it.
        return (Boolean) PreferenceUtil.get(RentalApplication.appContext, "hasAgreePolicy", false);
    }
}
