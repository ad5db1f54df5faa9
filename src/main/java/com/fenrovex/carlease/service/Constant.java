/*
 * Central constants for API parameters, server URLs, timings and the external-storage folders the
 * app writes to. The API base URL can be resolved at runtime from a system property, falling back
 * to a string resource. The storage paths are built once when the class loads, from the external
 * storage root. Loading the class also runs AppIni.iniFileSrc in the static block, after every
 * static field above it has been set.
 */
package com.fenrovex.carlease.service;

import android.content.Context;
import android.os.Environment;

import com.fenrovex.carlease.R;

import java.io.File;

public class Constant {
	// 接口配置信息
	public static final String API_BASE_FILE_NAME_PARAMNAME = "fileNames";
	public static final String API_BASE_FILE_PARAMNAME = "files";

	public static final long APP_TopCid = 314;// 接口参数使用
	public static final long APP_PhoneType = 5;// 接口参数使用
	public static final long APP_VERSION = 1L;// 接口参数使用

	public static final int LOAD_WAIT_TIME = 3000;

	// 后台服务接口路径
	public static final String API_BASE_URL = "http://s.rental-service.example:8989/wgs/";
	/**
	 * Built from the fixed API_BASE_URL, not from getApiBaseUrl, so a runtime override does not
	 * change it.
	 */
	public static final String WYZX_PAY_URL = Constant.API_BASE_URL + "pay/payWY.json";
	// 后台服务接口地址的设置：系统属性 carlease.api.base.url，否则资源 carlease_api_base_url
	public static final String API_BASE_URL_PROPERTY = "carlease.api.base.url";

	/**
	 * An unset property and an empty property both fall back to the resource string.
	 */
	public static String getApiBaseUrl(Context context) {
		String url = System.getProperty(API_BASE_URL_PROPERTY);
		if (url == null || url.length() == 0) {
			url = context.getString(R.string.carlease_api_base_url);
		}
		return url;
	}
	public static final String WX_APP_ID = ""; //微信APPID
	public static final int AREA_CIRCULAR_RADIUS = 1000;
	// 自定义定位时半径距离
	public static final int FIND_CAR_RADIUS = 100000;
	// 本地文件信息
	public static final boolean SD_CARD_EXIST = Environment
			.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	/**
	 * Read once when the class loads; later mounting or unmounting of storage does not update
	 * these values.
	 */
	public static final String SD_CARD_ROOT = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator;

	// 应用文件夹。所有文件都在此文件夹下
	public static final String APP_DIR = SD_CARD_ROOT + "CarLease"
			+ File.separator;

	// 临时文件缓存
	public static final String APP_TEMP_DIR = APP_DIR + "temp"
			+ File.separator;

	// 图片文件缓存
	public static final String APP_IMG_DIR = APP_DIR + "img" + File.separator;

	public static final String APP_IMG_CAMERA_DIR = APP_DIR + "camera"
			+ File.separator;

	// 下载的安装包路径
	public static final String DOWNLOAD_APK_NAME = APP_DIR + "xxzc.apk";

	public static final int TOP_WAIT_TIME = 5000;
	public static final int SEND_HONKING_COUNT_MAX = 5;
	public static final int SEND_HONKING_FIST_DATE_CYCLE = 60;
	static {
		AppIni.iniFileSrc();
	}
}
