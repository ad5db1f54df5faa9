/*
 * Holds the app-wide session state in static fields, plus the shared logic that screen services
 * inherit. Each instance is bound to one Activity and builds a BaseDAO on its application context
 * and an InterfaceApi for server calls. Registration and login responses are copied into the
 * static loginUser and saved through the DAO. Login verification then opens the main screen,
 * offers phone binding or shows a toast, depending on the status code. The update flow runs
 * dialogUpdate, then downloadApk, whose progress goes to listenerDownloadApk; on success that
 * calls installApk, which checks the package name and signature before starting the system
 * installer.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.activity.BindPhoneActivity;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.api.InterfaceApi;
import com.fenrovex.carlease.api.vo.Price;
import com.fenrovex.carlease.api.vo.login.AppUpdateResponse;
import com.fenrovex.carlease.api.vo.login.CheckLoginResponse;
import com.fenrovex.carlease.api.vo.login.RegisterUserResponse;
import com.fenrovex.carlease.api.vo.mess.GetCardInfoRequest;
import com.fenrovex.carlease.api.vo.mess.GetCardInfoResponse;
import com.fenrovex.carlease.api.vo.mess.ListAreaInfoItem;
import com.fenrovex.carlease.database.dao.BaseDAO;
import com.fenrovex.carlease.database.vo.UserVO;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.vo.LoginUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseService {
	private static final String LOGTAG = BaseService.class.getSimpleName();

	/**
	 * Static, so it is shared by every service instance and every screen for the life of the
	 * process; the status-0 branch of saveLoginData sets it back to false.
	 */
	public static boolean isYouKe = false;// 是否游客
	/**
	 * Created lazily by saveLoginDataByRegister or saveLoginData and then updated in place, so
	 * other screens holding this object see each later login.
	 */
	public static LoginUser loginUser = null; // 登录用户{验证用户获取}
	public static Price price = new Price();
	public static List<ListAreaInfoItem> listAreaInfoItem = new ArrayList<ListAreaInfoItem>();
	/**
	 * Both ids use -1 as their default.
	 */
	public static Long orderId = -1L;// 当前抢车单
	public static Long drivereportId = -1L;// 当前行程单
	public static String terminal = ""; // 车辆上传位置信息终端 车号
	public static String bluetoothAddress = "";
	public static String bluetoothName = "";
	public static String baiduPushChannelId = "";//百度推送的渠道id
	public static LatLng manLatLng = null; // 当前人的位置
	public static boolean isFirstOpenDoor = false; // 首次进入页面已经开车门
	public static boolean isLingTingOpenDoor = false; // 是否代表临停

	/**
	 * Sent with the installer intent in installApk so the hosting Activity can recognise that
	 * result in onActivityResult.
	 */
	public static final int REQ_CODE_INSTALL = 0x01;

	protected Activity selfActivity;

	protected BaseDAO baseDAO;
	protected InterfaceApi interfaceApi;

	/**
	 * The DAO gets the application context, while the API helper gets the Activity itself.
	 */
	public BaseService(Activity selfActivity) {
		super();
		this.selfActivity = selfActivity;
		this.baseDAO = new BaseDAO(this.selfActivity.getApplicationContext());
		this.interfaceApi = new InterfaceApi(this.selfActivity);

		this.iniDic();

	}

	private void iniDic() {

	}

	// 保存登录数据{游客登录使用}
	public void saveLoginDataByRegister(RegisterUserResponse registerUser) {
		if (loginUser == null) {
			loginUser = new LoginUser();
		}
		loginUser.setCardId(registerUser.getCardId());
		loginUser.setCardNo(registerUser.getCardNo());
		loginUser.setMoney(registerUser.getMoney());
		loginUser.setToken(registerUser.getToken());
		loginUser.setCardInfoItem(registerUser.getCardInfoItem());
		// The phone is overwritten only when the card info carries a non-empty bound phone;
		// otherwise the value from an earlier login stays.
		if (registerUser.getCardInfoItem() != null
				&& !StringToolkit.isEmpty(registerUser.getCardInfoItem()
						.getBindPhone())) {
			loginUser.setPhone(registerUser.getCardInfoItem().getBindPhone());
		}
		this.saveLocalhostUser(loginUser);
	}

	// 保存登录数据{验证登录使用}
	protected void saveLoginData(CheckLoginResponse checkLogin) {
		if (loginUser == null) {
			loginUser = new LoginUser();
		}
		loginUser.setCardId(checkLogin.getCardId());
		loginUser.setCardNo(checkLogin.getCardNo());
		loginUser.setMoney(checkLogin.getMoney());
		loginUser.setToken(checkLogin.getToken());
		loginUser.setCardInfoItem(checkLogin.getCardInfoItem());
		if (checkLogin.getCardInfoItem() != null
				&& !StringToolkit.isEmpty(checkLogin.getCardInfoItem()
						.getBindPhone())) {
			loginUser.setPhone(checkLogin.getCardInfoItem().getBindPhone());
		}
		// Saved before the status is checked, so the token and card data are stored even when the
		// login ends in the bind prompt or an error toast.
		this.saveLocalhostUser(loginUser);
		// Status 0 opens MainActivity and finishes this screen. Statuses 2 and 3 both offer phone
		// binding, using the server's error text. Any other status only shows that text.
		if (checkLogin.getStatus() == 0) {
			isYouKe = false;
			Intent intent = new Intent(selfActivity, MainActivity.class);
			selfActivity.startActivity(intent);
			// 关闭登录页
			selfActivity.finish();
		} else if (checkLogin.getStatus() == 2) {
			this.dialogBindPhone(checkLogin.getError());
		} else if (checkLogin.getStatus() == 3) {
			this.dialogBindPhone(checkLogin.getError());
		} else {
			UIUtil.showToast(selfActivity, checkLogin.getError());
		}

	}

	/**
	 * The server message gets a question appended asking whether to bind now. Confirm opens
	 * BindPhoneActivity and finishes the current Activity; cancel only closes the dialog.
	 */
	protected void dialogBindPhone(String mess) {
		AlertDialog.Builder builder = new AlertDialog.Builder(selfActivity);
		builder.setMessage(mess + "，现在进行绑定吗?");
		builder.setTitle("提示");

		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(selfActivity,
								BindPhoneActivity.class);
						selfActivity.startActivity(intent);
						dialog.dismiss();
						// 关闭登录页
						selfActivity.finish();
					}
				});

		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	// 获取本地保存登录用户
	public UserVO loadLocalhostUser() {
		UserVO userVO = baseDAO.findUser();
		return userVO;
	}

	// 保存登录用户
	public String saveLocalhostUser(LoginUser loginUser) {
		// Returns null when the argument is null, otherwise the result of BaseDAO.saveUser. The
		// parameter shadows the static loginUser. The stored record is loaded and only its phone,
		// password, card and token fields are replaced, so any other UserVO fields keep their
		// stored values.
		String s = null;
		if (loginUser != null) {
			UserVO userVO = baseDAO.findUser();
			userVO.setPhone(loginUser.getPhone());
			userVO.setPassword(loginUser.getPwd());
			userVO.setCardId(loginUser.getCardId());
			userVO.setCardNo(loginUser.getCardNo());
			userVO.setToken(loginUser.getToken());
			s = baseDAO.saveUser(userVO);
		}
		return s;
	}

	// 清理用户数据
	public void cleanUserData() {
		baseDAO.deleteUserData();
	}

	/** ******************************************************** 个人卡信息获取** */
	public void getCardInfo(OnHttpStateListener<GetCardInfoResponse> listener) {
		GetCardInfoRequest getCardInfoRequest = new GetCardInfoRequest();
		interfaceApi.phoneMess_getCardInfo(getCardInfoRequest, listener);
	}

	/** ******************************************************** APP新版本** */
	// {检查手机型号新版本}
	public void appNewVersion(OnHttpStateListener<AppUpdateResponse> listener) {
		interfaceApi.appNewVersion(listener);
	}

	// {版本更新提示框}
	public void dialogUpdate(
			final AppUpdateResponse appUpdateResponse,
			final OnHttpStateListener<long[]> listenerDownloadApk) {
		// Confirm starts the download; the exit button closes the dialog and finishes the
		// Activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(selfActivity);
		builder.setMessage("发现新版本，立刻更新吗?");
		builder.setTitle("更新");

		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 下载新版本
						downloadApk(appUpdateResponse, listenerDownloadApk);
					}
				});

		builder.setNegativeButton("退出",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						selfActivity.finish();
					}
				});

		builder.create().show();

	}

	// 步骤1:下载新版本
	private void downloadApk(
			AppUpdateResponse appUpdateResponse,
			OnHttpStateListener<long[]> listenerDownloadApk) {
		// Writes to the fixed path Constant.DOWNLOAD_APK_NAME, the same path listenerDownloadApk
		// later passes to installApk.
		interfaceApi.downloadApk(appUpdateResponse.getAppDownloadUrl(),
				Constant.DOWNLOAD_APK_NAME, listenerDownloadApk);
	}

	// 步骤2:处理下载后新版本的安装
	public void installApk(final String fileName) {
		// new Handler() binds to the calling thread's Looper, so the caller must be on a thread
		// that has one. The check and the install then run on that thread after the current
		// message.
		Handler downloadHandler = new Handler();
		downloadHandler.post(new Runnable() {
			@Override
			public void run() {
				String targetFileName = fileName;
				// A failed package or signature check shows the same download-failed toast as a
				// failed download.
				if (!hasSameSignature(targetFileName)) {
					UIUtil.showToast(selfActivity, "下载更新失败！");
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(targetFileName)),
						"application/vnd.android.package-archive");

				selfActivity.startActivityForResult(intent, REQ_CODE_INSTALL);
			}
		});
	}

	// 安装包须与当前应用包名及签名一致
	private boolean hasSameSignature(String apkPath) {
		// True only when the archive parses, has signatures, declares this app's package name, and
		// its signature array equals the installed app's in the same order. If the installed
		// package is not found, the result is false.
		PackageManager pm = selfActivity.getPackageManager();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| !selfActivity.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(
					selfActivity.getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Drives a horizontal progress dialog from the download callbacks. The array holds bytes done
	 * and bytes total, both shown in KiB: for example, {524288, 2097152} becomes progress 512 of a
	 * maximum of 2048.
	 */
	public OnHttpStateListener<long[]> listenerDownloadApk = new OnHttpStateListener<long[]>() {

		@Override
		public void OnHttpState(Type state, final long[] currentAndTotal) {
			switch (state) {
			case START:
				// The starting maximum of 100 is replaced by the first LOADING update.
				UIUtil.showHorizontal(selfActivity, "正在下载", 100);
				break;
			case LOADING: {
				long current = currentAndTotal[0] / 1024;
				long total = currentAndTotal[1] / 1024;
				UIUtil.setHorizontalMax(new Long(total).intValue());
				UIUtil.setHorizontalProgress(new Long(current).intValue());
			}
				break;
			case SUCCESS:
				// The dialog is dismissed by the same title it was shown with.
				UIUtil.dismissProgressDialog("正在下载");
				installApk(Constant.DOWNLOAD_APK_NAME);
				break;
			case FAILURE:
				UIUtil.dismissProgressDialog("正在下载");
				UIUtil.showToast(selfActivity, "下载更新失败！");
				break;
			default:
				break;
			}
		}
	};
}
