/*
 * Wraps the backend's JSON-over-POST endpoints for one Android activity. Each public method except
 * downloadApk builds or takes a request object, runs iniRequest() on it when it is not null, and
 * hands a relative path and an expected response class to one of three private senders. The
 * senders serialize the request with the shared Gson into one form field named queryJsonStr. They
 * post it through the shared HttpUtils client to baseUrl plus the path, and parse the reply with
 * the same Gson. The constructor's activity hosts every progress dialog and toast. A given
 * listener hears START and LOADING, then SUCCESS or FAILURE, except where a reply is rejected as
 * described on the senders.
 */
package com.fenrovex.carlease.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenrovex.carlease.api.vo.BaseRequest;
import com.fenrovex.carlease.api.vo.BaseResponse;
import com.fenrovex.carlease.api.vo.ExRequestParams;
import com.fenrovex.carlease.api.vo.car.OrderCancelRequest;
import com.fenrovex.carlease.api.vo.car.OrderCancelResponse;
import com.fenrovex.carlease.api.vo.car.OrderStartRequest;
import com.fenrovex.carlease.api.vo.car.OrderStartResponse;
import com.fenrovex.carlease.api.vo.car.OrderStopRequest;
import com.fenrovex.carlease.api.vo.car.OrderStopResponse;
import com.fenrovex.carlease.api.vo.car.OverRequest;
import com.fenrovex.carlease.api.vo.car.OverResponse;
import com.fenrovex.carlease.api.vo.car.PayRequest;
import com.fenrovex.carlease.api.vo.car.PayResponse;
import com.fenrovex.carlease.api.vo.car.QueryOrderStatusRequest;
import com.fenrovex.carlease.api.vo.car.QueryOrderStatusResponse;
import com.fenrovex.carlease.api.vo.car.SendHonkingRequest;
import com.fenrovex.carlease.api.vo.car.SendHonkingResponse;
import com.fenrovex.carlease.api.vo.car.TravelReportRequest;
import com.fenrovex.carlease.api.vo.car.TravelReportResponse;
import com.fenrovex.carlease.api.vo.car.UpdateBluetoothMacRequest;
import com.fenrovex.carlease.api.vo.car.UpdateBluetoothMacResponse;
import com.fenrovex.carlease.api.vo.car.ValidOrderRequest;
import com.fenrovex.carlease.api.vo.car.ValidOrderResponse;
import com.fenrovex.carlease.api.vo.login.AppUpdateRequest;
import com.fenrovex.carlease.api.vo.login.AppUpdateResponse;
import com.fenrovex.carlease.api.vo.login.BindPhoneRequest;
import com.fenrovex.carlease.api.vo.login.BindPhoneResponse;
import com.fenrovex.carlease.api.vo.login.CheckLoginRequest;
import com.fenrovex.carlease.api.vo.login.CheckLoginResponse;
import com.fenrovex.carlease.api.vo.login.ChongZhiYouHuiRequest;
import com.fenrovex.carlease.api.vo.login.ChongZhiYouHuiResponse;
import com.fenrovex.carlease.api.vo.login.RegisterUploadDrivingRequest;
import com.fenrovex.carlease.api.vo.login.RegisterUploadDrivingResponse;
import com.fenrovex.carlease.api.vo.login.RegisterUploadIdentifyRequest;
import com.fenrovex.carlease.api.vo.login.RegisterUploadIdentifyResponse;
import com.fenrovex.carlease.api.vo.login.RegisterUserRequest;
import com.fenrovex.carlease.api.vo.login.RegisterUserResponse;
import com.fenrovex.carlease.api.vo.login.ResetPasswordRequest;
import com.fenrovex.carlease.api.vo.login.ResetPasswordResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneRequest;
import com.fenrovex.carlease.api.vo.login.SmsCodeBindPhoneResponse;
import com.fenrovex.carlease.api.vo.login.SmsCodePasswordRequest;
import com.fenrovex.carlease.api.vo.login.SmsCodePasswordResponse;
import com.fenrovex.carlease.api.vo.mess.GetCardInfoRequest;
import com.fenrovex.carlease.api.vo.mess.GetCardInfoResponse;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListRequest;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListResponse;
import com.fenrovex.carlease.api.vo.mess.GetPriceRequest;
import com.fenrovex.carlease.api.vo.mess.GetPriceResponse;
import com.fenrovex.carlease.api.vo.mess.ListAreaInfoRequest;
import com.fenrovex.carlease.api.vo.mess.ListAreaInfoResponse;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoRequest;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoResponse;
import com.fenrovex.carlease.api.vo.mess.YK_GetCarInfoRequest;
import com.fenrovex.carlease.api.vo.pay.IsPaySuccessRequest;
import com.fenrovex.carlease.api.vo.pay.IsPaySuccessResponse;
import com.fenrovex.carlease.api.vo.pay.PayRecordRequest;
import com.fenrovex.carlease.api.vo.pay.PayRecordResponse;
import com.fenrovex.carlease.api.vo.pay.PayWXUnifiedorderRequest;
import com.fenrovex.carlease.api.vo.pay.PayWXUnifiedorderResponse;
import com.fenrovex.carlease.api.vo.pay.PayZFBRequest;
import com.fenrovex.carlease.api.vo.pay.PayZFBResponse;
import com.fenrovex.carlease.api.vo.pay.PayZFBV2Response;
import com.fenrovex.carlease.service.Constant;
import com.fenrovex.carlease.util.FileUtil;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnHttpStateListener.Type;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InterfaceApi {

	/**
	 * Tag for every Log call in this class; URLs, payload sizes and whole reply bodies are mostly
	 * logged at error level.
	 */
	private static final String LOGTAG = InterfaceApi.class
			.getSimpleName();

	/**
	 * Host for the progress dialogs and toasts raised from the callbacks; it is kept for the life
	 * of this object.
	 */
	private Activity selfActivity;
	/**
	 * Shared by every sender in both directions, so the date pattern set in the constructor
	 * applies to request serialization and reply parsing alike.
	 */
	private Gson gson;
	/**
	 * One client serves every call made through this instance; its timeout comes from
	 * httpConnTimeout.
	 */
	private HttpUtils http;
	/** the backend's address, to which the paths below are relative (a setting) */
	private String baseUrl;

	/**
	 * baseUrl is read once here, so a changed setting only takes effect in a new instance.
	 * httpConnTimeout is a static constant, so it already holds its value here even though it is
	 * declared further down.
	 */
	public InterfaceApi(Activity selfActivity) {
		this.selfActivity = selfActivity;
		baseUrl = Constant.getApiBaseUrl(selfActivity);
		http = new HttpUtils(httpConnTimeout);
		// Any Date field is written and read as text in this pattern. A reply date in another
		// layout makes fromJson throw, and onSuccess catches that and treats the reply as
		// unparsable.
		gson = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}
	
	/**
	 * Charset for the form body of the non-upload senders; uploadFilesRequest passes the same name
	 * as a literal.
	 */
	private static final String httpCharset = "UTF-8";
	/**
	 * In milliseconds, so 60000 is one minute.
	 */
	private static final int httpConnTimeout = 60000;
	
	/**
	 * Paths relative to baseUrl, each used by exactly one public method below. They are joined to
	 * baseUrl by plain concatenation, so baseUrl must already end where these paths begin, for
	 * example with a slash.
	 */
	private static final String url_yk_phoneMess_listVisitorCarInfo = "phoneMess/listVisitorCarInfo.json";
	private static final String url_phoneLogin_registerUploadIdentify = "phoneLogin/registerUploadIdentify.json";
	private static final String url_phoneLogin_registerUploadDriving = "phoneLogin/registerUploadDriving.json";
	private static final String url_phoneMess_getDrivereportList = "phoneMess/getDrivereportList.json";
	private static final String url_phoneCar_validOrder = "phoneCar/validOrder.json";
	private static final String url_phoneLogin_checkLogin = "phoneLogin/checkLogin.json" ;
	private static final String url_phoneLogin_smsCodeRegisterUser = "phoneLogin/smsCodeRegisterUser.json";
	private static final String url_phoneLogin_smsCodeBindPhone = "phoneLogin/smsCodeBindPhone.json";
	private static final String url_phoneLogin_smsCodePassword = "phoneLogin/smsCodePassword.json";
	private static final String url_phoneLogin_bindPhone = "phoneLogin/bindPhone.json"; 
	private static final String url_phoneLogin_pushUpdateChannelId = "phoneLogin/pushUpdateChannelId.json";
	private static final String url_phoneLogin_registerUser = "phoneLogin/registerUser.json";
	private static final String url_phoneLogin_resetPassword = "phoneLogin/resetPassword.json";
	private static final String url_phoneMess_getPrice = "phoneMess/getPrice.json"; 
	private static final String url_phoneMess_listCarInfo = "phoneMess/listCarInfo.json"; 
	private static final String url_phoneMess_listAreaInfo = "phoneMess/listAreaInfo.json"; 
	private static final String url_phoneCar_orderStartFast = "phoneCar/orderStartFast.json";
	private static final String url_phoneCar_orderStart = "phoneCar/orderStart.json";
	private static final String url_phoneCar_queryOrderStatus = "phoneCar/queryOrderStatus.json"; 
	private static final String url_phoneCar_orderStop = "phoneCar/orderStop.json"; 
	private static final String url_phoneCar_orderCancelFast = "phoneCar/orderCancelFast.json";
	private static final String url_phoneCar_orderCancel = "phoneCar/orderCancel.json";
	private static final String url_phoneCar_pay = "phoneCar/pay.json"; 
	private static final String url_phoneCar_over = "phoneCar/over.json";
	private static final String url_phoneCar_travelReport = "phoneCar/travelReport.json";
	private static final String url_pay_payRecord = "pay/payRecord.json"; 
	private static final String url_pay_payZFB = "pay/payZFB.json";
	private static final String url_pay_payZFBV2 = "pay/payZFBV2.json";
	private static final String url_pay_payWXUnifiedorder = "pay/payWXUnifiedorder.json";
	private static final String url_pay_isPaySuccess = "pay/isPaySuccess.json";
	private static final String url_appNewVersion = "phoneLogin/appNewVersion.json";
	private static final String url_phoneMess_getCardInfo = "phoneMess/getCardInfo.json"; 
	
	
	/**
	 * Same rule as above; the two temp-stop paths at the end are used by phoneCar_LinShiTingChe
	 * and phoneCar_LinShiTingCheOver.
	 */
	private static final String url_phoneMess_listPaySetByType = "phoneMess/listPaySetByType.json";
	private static final String url_phoneCar_sendHonking = "phoneCar/sendHonking.json";
	private static final String url_phoneCar_updateBluetoothMac = "phoneCar/updateBluetoothMac.json";
	private static final String url_linshi_tingche = "phoneCar/tempStopStart.json";
	private static final String url_tingche_over = "phoneCar/tempStopOver.json";
	/**
	 * 统一的Post方式请求，适用多数的请求
	 * @param url
	 * @param request
	 * @param tClass
	 * @param listener
	 * @param message
	 */
	private <Request extends BaseRequest, 
			Response extends BaseResponse> void baseHttpRequest(
			String url, final Request request, final Class<Response> tClass, 
			final OnHttpStateListener<Response> listener, final String message) {
		// Plain concatenation: with a base ending in a slash and the path phoneCar/pay.json, the
		// POST goes to the base followed directly by phoneCar/pay.json.
		url = baseUrl + url;
		// The whole request object becomes one JSON string. A null request is serialized by Gson
		// as the text null and is still sent.
		final String requestJson = gson.toJson(request);
		RequestParams params = new RequestParams(httpCharset); 
		// The body is form-encoded with one field, queryJsonStr, holding the JSON text, not a raw
		// JSON body.
		params.addBodyParameter("queryJsonStr", requestJson);
		Log.e(LOGTAG, "url=" + url);
		// Only the payload length is logged here, not its content; uploadFilesRequest logs the
		// full JSON instead.
		Log.e(LOGTAG, "queryJsonStr length=" + requestJson.length());
		
		// send returns at once and the callbacks below run later, so callers only learn the
		// outcome through the listener, never from this method's return.
		http.send(HttpMethod.POST, url, params, 
				new RequestCallBack<String>() {

			@Override
			public void onStart() {
				Log.d(LOGTAG, "onStart");
				// The same message is passed to dismissProgressDialog at the end of both onSuccess
				// and onFailure, so each finished call closes the dialog opened here.
				UIUtil.showProgressDialog(selfActivity, message);
				if (listener != null)
					listener.OnHttpState(Type.START, null);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				Log.d(LOGTAG, "onLoading：total=" + total + "；current=" + current + "；isUploading=" + isUploading);
				// LOADING carries no data here, unlike downloadFile, which passes byte counts.
				if (listener != null)
					listener.OnHttpState(Type.LOADING, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// response stays null when the body is missing or is not valid JSON for tClass,
				// because the exception is caught and only logged.
				Response response = null;
				try {
					String jsonStr = responseInfo.result;
					// Strips carriage returns, newlines and every space from the logged copy only;
					// the string parsed below is unchanged. A reply of {"status": 0} is logged as
					// {"status":0}.
					Log.e(LOGTAG, "onSuccess：jsonStr=" + jsonStr.replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""));
					response = gson.fromJson(jsonStr, tClass);
				} catch (Exception e) {
					Log.e(LOGTAG, "onSuccess error" + e.toString());
				}
				// With a null listener no toast is shown, even for a server error; the reply is
				// parsed and logged, then the dialog is dismissed.
				if (listener != null) {
					try {
						if (response != null)
						{
							// Status 0 is the only success value. For a nonzero status the
							// listener gets no further callback, so in that case the caller hears
							// only START and LOADING. The user sees the server's error text, or
							// the fixed fallback when that text is empty.
							if (response.getStatus() != 0)
							{
								String mess = "获得信息错误";
								if (!StringToolkit.isEmpty(response.getError()))
									mess = response.getError();
								
								// “请求错误”不提示
								if (!mess.equals("请求错误"))
									UIUtil.showToast(selfActivity, mess);
							}
							else
								listener.OnHttpState(Type.SUCCESS, response);
						}
						else
							UIUtil.showToast(selfActivity, "请求数据异常");
					} catch (Exception e) {
						// This also catches exceptions thrown inside the listener's own SUCCESS
						// handling, so they are logged and the dialog below is still dismissed.
						Log.e(LOGTAG, "json error:" + e.toString());
					}
				}
				// Reached on every onSuccess path, whatever the status or parse result.
				UIUtil.dismissProgressDialog(message);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The network-failure toast is shown only when a listener is given. FAILURE is
				// delivered with null data.
				Log.e(LOGTAG, "onFailure：" + msg);

				if (listener != null) {
					UIUtil.showToast(selfActivity, "访问网络异常");
					listener.OnHttpState(Type.FAILURE, null);
				}
				UIUtil.dismissProgressDialog(message);
			}

		});
	}
	/**
	 * Downloads url, used as given with no baseUrl prepended, to filePath. Progress is reported as
	 * a two-element array of byte counts. SUCCESS carries null data, and no toast is shown on
	 * failure.
	 */
	private void downloadFile(String url, String filePath, final OnHttpStateListener<long[]> listener, final String message) {
		
		Log.e(LOGTAG, "url=" + url);
		Log.e(LOGTAG, "filePath=" + filePath);
		http.download(
				url, 
				filePath, 
				false, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
				false, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
				new RequestCallBack<File>() {

					// 所有参数解释见HttpUtils.download
					@Override
					public void onStart() {
						Log.d(LOGTAG, "onStart");
						UIUtil.showProgressDialog(selfActivity, message);
						if (listener != null) {
							listener.OnHttpState(Type.START, null);
						}
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
				        Log.d(LOGTAG, "onLoading：total=" + total + "；current=" + current + "；isUploading=" + isUploading);
						if (listener != null) {
							// Current count comes first, then the total. After 512 of 2048 bytes
							// the listener receives {512, 2048}.
							long[] data = new long[] {current, total};
							listener.OnHttpState(Type.LOADING, data);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						Log.d(LOGTAG, "onSuccess：");
						if (listener != null) {
							// The File in responseInfo is not passed on; the listener already
							// knows the path it asked for.
							listener.OnHttpState(Type.SUCCESS, null);
						}
						UIUtil.dismissProgressDialog(message);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e(LOGTAG, "onFailure：" + msg);

						if (listener != null) {
							listener.OnHttpState(Type.FAILURE, null);
						}
						UIUtil.dismissProgressDialog(message);
					}

				});
	}
	/**
	 * Same transport, logging and null handling as baseHttpRequest, but the status field is never
	 * checked. Any reply that parses reaches the listener as SUCCESS, even with a nonzero status,
	 * and no server error text is toasted. The caller must read getStatus() itself. Used by
	 * phoneLoginCheckLogin, phoneCar_queryOrderStatus and appNewVersion.
	 */
	private <Request extends BaseRequest, 
		Response extends BaseResponse> void simpleBaseHttpRequest(
		String url, final Request request, final Class<Response> tClass, 
		final OnHttpStateListener<Response> listener, final String message) {
		url = baseUrl + url;
		final String requestJson = gson.toJson(request);
		RequestParams params = new RequestParams(httpCharset); 
		params.addBodyParameter("queryJsonStr", requestJson);
		Log.e(LOGTAG, "url=" + url);
		Log.e(LOGTAG, "queryJsonStr length=" + requestJson.length());
		
		http.send(HttpMethod.POST, url, params, 
				new RequestCallBack<String>() {

			@Override
			public void onStart() {
				Log.d(LOGTAG, "onStart");
				UIUtil.showProgressDialog(selfActivity, message);
				if (listener != null)
					listener.OnHttpState(Type.START, null);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				Log.d(LOGTAG, "onLoading：total=" + total + "；current=" + current + "；isUploading=" + isUploading);
				if (listener != null)
					listener.OnHttpState(Type.LOADING, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Response response = null;
				try {
					String jsonStr = responseInfo.result;
					Log.e(LOGTAG, "onSuccess：jsonStr=" + jsonStr.replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""));
					response = gson.fromJson(jsonStr, tClass);
				} catch (Exception e) {
					Log.e(LOGTAG, "onSuccess error" + e.toString());
				}
				if (listener != null) {
					try {
						if (response != null)
						{
							// The raw parsed reply is passed on, whatever its status.
							listener.OnHttpState(Type.SUCCESS, response);
						}
						else
							UIUtil.showToast(selfActivity, "请求数据异常");
					} catch (Exception e) {
						Log.e(LOGTAG, "json error:" + e.toString());
					}
				}
				UIUtil.dismissProgressDialog(message);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.e(LOGTAG, "onFailure：" + msg);

				if (listener != null) {
					UIUtil.showToast(selfActivity, "访问网络异常");
					listener.OnHttpState(Type.FAILURE, null);
				}
				UIUtil.dismissProgressDialog(message);
			}

		});
	}
	/**
	 * Multipart variant: queryJsonStr plus, for each file, a name field and a file part.
	 * paramFiles and filePaths are parallel lists: entry i of paramFiles names the part carrying
	 * the file at filePaths.get(i). paramFiles must therefore be at least as long as filePaths, or
	 * get(i) throws.
	 */
	private <Request extends BaseRequest, 
			Response extends BaseResponse> void uploadFilesRequest(
			String url, 
			final String paramFileName,
			final List<String> paramFiles, 
			final List<String> filePaths, 
			final Request request, 
			final Class<Response> tClass, 
			final OnHttpStateListener<Response> listener, 
			final String message) {
		
		url = baseUrl + url;
		// The charset is given here as a literal rather than httpCharset; both are UTF-8.
		ExRequestParams exParams = new ExRequestParams("UTF-8"); 
		String requestJson = gson.toJson(request);
		exParams.addBodyParameter("queryJsonStr", requestJson);

		// An empty or null filePaths still sends the request, with queryJsonStr as its only field.
		if (filePaths != null && filePaths.size() > 0) {
			for (int i = 0; i < filePaths.size(); i++) {
				String path = filePaths.get(i);
				// paramFileName is added once per file. With two files the body carries two fields
				// of that name, each holding the file name that FileUtil.getFileNameByPath takes
				// from the path, in the same order as the file parts.
				exParams.addBodyParameter(
						paramFileName, 
						FileUtil.getFileNameByPath(path));
				// With paths [p1, p2] and names [files1, files2], the file at p1 goes out as part
				// files1 and the file at p2 as part files2.
				exParams.addBodyParameter(paramFiles.get(i), new File(path));
			}
		}
		
		Log.e(LOGTAG, "url=" + url);
		// Unlike the other senders, the full JSON is logged here, not just its length.
		Log.e(LOGTAG, "queryJsonStr=" + requestJson);
		
        http.send(HttpMethod.POST, url, exParams,
                new RequestCallBack<String>() {
        	
    				@Override
    				public void onStart() {
    					Log.e(LOGTAG, "onStart");
    					UIUtil.showProgressDialog(selfActivity, message);
    					if (listener != null) {
    						listener.OnHttpState(Type.START, null);
    					}
    				}

    				@Override
    				public void onLoading(long total, long current, boolean isUploading) {
    			        Log.e(LOGTAG, "onLoading：total=" + total + "；current=" + current + "；isUploading=" + isUploading);
    			        if (listener != null) {
    						listener.OnHttpState(Type.LOADING, null);
    					}
    				}

    				@Override
    				public void onSuccess(ResponseInfo<String> responseInfo) {
    					Log.e(LOGTAG, "onSuccess：");
    					
    					Response response = null;
    					try {
    						String jsonStr = responseInfo.result;
    						Log.e(LOGTAG, "onSuccess：jsonStr=" + jsonStr.replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""));
    						response = gson.fromJson(jsonStr, tClass);
    					} catch (Exception e) {
    						Log.e(LOGTAG, "onSuccess error" + e.toString());
    					}
    					if (listener != null) {
    						try {
    							if (response != null)
    							{
    								// Same status-0 rule as baseHttpRequest, but every server
    								// error text is toasted; no message is held back.
    								if (response.getStatus() != 0)
    								{
    									String mess = "获得信息错误";
    									if (!StringToolkit.isEmpty(response.getError()))
    										mess = response.getError();
    									UIUtil.showToast(selfActivity, mess);
    								}
    								else
    									listener.OnHttpState(Type.SUCCESS, response);
    							}
    							else
    								UIUtil.showToast(selfActivity, "请求数据异常");
    						} catch (Exception e) {
    							Log.e(LOGTAG, "json error:" + e.toString());
    						}
    					}
    					UIUtil.dismissProgressDialog(message);
    				}

                    @Override
                    public void onFailure(HttpException error, String msg) {

                        Log.e(LOGTAG, "onFailure：" + msg);
                        Log.e(LOGTAG, "onFailure HttpException error：" + error.toString());
                        // Here the failure toast is shown even without a listener, and
                        // error.toString() is logged just before it.
                        UIUtil.showToast(selfActivity, "上传文件异常");
                        if (listener != null) {
                            listener.OnHttpState(Type.FAILURE, null);
                        }
                        UIUtil.dismissProgressDialog(message);
                    }
                });
	}
	
	/**
	 * Sent through simpleBaseHttpRequest, so a failed login still arrives as SUCCESS and the
	 * listener must check the reply's status.
	 */
	public void phoneLoginCheckLogin(
			CheckLoginRequest request,
			final OnHttpStateListener<CheckLoginResponse> listener) {

		// iniRequest() runs before serialization, so whatever it sets on the object is part of the
		// JSON sent. A null request skips it and is posted as JSON null.
		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_checkLogin;
		simpleBaseHttpRequest(url, request, CheckLoginResponse.class, listener, 
				"登录中，请稍等");
		
	}
	
	/**
	 * Goes through baseHttpRequest: only a status-0 reply reaches the listener, and error texts
	 * are toasted.
	 */
	public void myZhangHu_getChongZhiYouHuiData(
			ChongZhiYouHuiRequest request,
			final OnHttpStateListener<ChongZhiYouHuiResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneMess_listPaySetByType;
		baseHttpRequest(url, request, ChongZhiYouHuiResponse.class, listener, 
				"发送请求，请稍等");
		
	}
	/**
	 * Uses the same SmsCodeBindPhoneRequest and SmsCodeBindPhoneResponse types as
	 * phoneLogin_smsCodeBindPhone; only the path differs.
	 */
	public void phoneLogin_smsCodeRegisterUser(
			SmsCodeBindPhoneRequest request,
			final OnHttpStateListener<SmsCodeBindPhoneResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_smsCodeRegisterUser;
		baseHttpRequest(url, request, SmsCodeBindPhoneResponse.class, listener, 
				"发送请求，请稍等");
	}
	public void phoneLogin_smsCodeBindPhone(
			SmsCodeBindPhoneRequest request,
			final OnHttpStateListener<SmsCodeBindPhoneResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_smsCodeBindPhone;
		baseHttpRequest(url, request, SmsCodeBindPhoneResponse.class, listener, 
				"发送请求，请稍等");
	}
	public void phoneLogin_smsCodePassword(
			SmsCodePasswordRequest request,
			final OnHttpStateListener<SmsCodePasswordResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_smsCodePassword;
		baseHttpRequest(url, request, SmsCodePasswordResponse.class, listener, 
				"发送请求，请稍等");
	}
	public void phoneLogin_bindPhone(
			BindPhoneRequest request,
			final OnHttpStateListener<BindPhoneResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_bindPhone;
		baseHttpRequest(url, request, BindPhoneResponse.class, listener, 
				"发送请求，请稍等");
	}
	/**
	 * Typed on BaseRequest and BaseResponse, so any request subclass can be sent, and the listener
	 * sees only the base reply fields.
	 */
	public void phoneLogin_pushUpdateChannelId(
			BaseRequest request,
			final OnHttpStateListener<BaseResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_pushUpdateChannelId;
		baseHttpRequest(url, request, BaseResponse.class, listener, 
				"发送请求，请稍等");
	}
	public void phoneLogin_registerUser(
			RegisterUserRequest request,
			final OnHttpStateListener<RegisterUserResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_registerUser;
		baseHttpRequest(url, request, RegisterUserResponse.class, listener, 
				"发送请求，请稍等");
	}
	public void phoneLogin_resetPassword(
			ResetPasswordRequest request,
			final OnHttpStateListener<ResetPasswordResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneLogin_resetPassword;
		baseHttpRequest(url, request, ResetPasswordResponse.class, listener, 
				"发送请求，请稍等");
	}
	/**
	 * Builds and prepares its own request, so it needs no input. It passes a null progress
	 * message, as do phoneMess_listAreaInfo, phoneCar_queryOrderStatus, phoneCar_TravelReport,
	 * phoneMess_getCardInfo and downloadApk.
	 */
	public void phoneMess_getPrice(
			final OnHttpStateListener<GetPriceResponse> listener) {

		GetPriceRequest request = new GetPriceRequest();
		request.iniRequest();
		
		String url = url_phoneMess_getPrice;
		baseHttpRequest(url, request, GetPriceResponse.class, listener, 
				null);
	}
	
	public void phoneMess_listCarInfo(
			ListCarInfoRequest request,
			final OnHttpStateListener<ListCarInfoResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneMess_listCarInfo;
		baseHttpRequest(url, request, ListCarInfoResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * 游客获取车辆位置
	 * @param request
	 * @param listener
	 */
	public void yk_phoneMess_listCarInfo(
			YK_GetCarInfoRequest request,
			final OnHttpStateListener<ListCarInfoResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_yk_phoneMess_listVisitorCarInfo;
		baseHttpRequest(url, request, ListCarInfoResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * 获取停车场列表        
	 * @param listener
	 */
	public void phoneMess_listAreaInfo(
			final OnHttpStateListener<ListAreaInfoResponse> listener) {

		ListAreaInfoRequest request = new ListAreaInfoRequest();
		request.iniRequest();
		
		String url = url_phoneMess_listAreaInfo;
		baseHttpRequest(url, request, ListAreaInfoResponse.class, listener, 
				null);
		
	}
	
	
	/**
	 * 扫码启动
	 * @param request
	 * @param listener
	 */
	public void phoneCar_orderStartFast(
			OrderStartRequest request,
			final OnHttpStateListener<OrderStartResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_orderStartFast;
		baseHttpRequest(url, request, OrderStartResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	public void phoneCar_orderStart(
			OrderStartRequest request,
			final OnHttpStateListener<OrderStartResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_orderStart;
		baseHttpRequest(url, request, OrderStartResponse.class, listener, 
				"发送请求，请稍等");
	}
	/**
	 * 查询订单状态     
	 * @param request
	 * @param listener
	 */
	public void phoneCar_queryOrderStatus(
			QueryOrderStatusRequest request,
			final OnHttpStateListener<QueryOrderStatusResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_queryOrderStatus;
		simpleBaseHttpRequest(url, request, QueryOrderStatusResponse.class, listener, 
				null);
	}

	public void phoneCar_orderStop(
			OrderStopRequest request,
			final OnHttpStateListener<OrderStopResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_orderStop;
		baseHttpRequest(url, request, OrderStopResponse.class, listener, 
				"发送请求，请稍等");
	}

	/**
	 * Same types as phoneCar_orderCancel; only the path differs, as with the orderStartFast and
	 * orderStart pair.
	 */
	public void phoneCar_orderCancelFast(
			OrderCancelRequest request,
			final OnHttpStateListener<OrderCancelResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_orderCancelFast;
		baseHttpRequest(url, request, OrderCancelResponse.class, listener, 
				"发送请求，请稍等");
	}
	public void phoneCar_orderCancel(
			OrderCancelRequest request,
			final OnHttpStateListener<OrderCancelResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_orderCancel;
		baseHttpRequest(url, request, OrderCancelResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	public void phoneCar_pay(
			PayRequest request,
			final OnHttpStateListener<PayResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_pay;
		baseHttpRequest(url, request, PayResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * Takes no input: a new PayRequest, set up only by iniRequest(), is posted to the temp-stop
	 * start path, and the reply is read as OverResponse.
	 */
	public void phoneCar_LinShiTingChe(
			final OnHttpStateListener<OverResponse> listener) {
		
		
		PayRequest request = new PayRequest();

		if (request != null)
			request.iniRequest();
		
		String url = url_linshi_tingche;
		baseHttpRequest(url, request, OverResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * Same construction as phoneCar_LinShiTingChe, posted to the temp-stop over path.
	 */
	public void phoneCar_LinShiTingCheOver(
			final OnHttpStateListener<OverResponse> listener) {
		
		
		PayRequest request = new PayRequest();

		if (request != null)
			request.iniRequest();
		
		String url = url_tingche_over;
		baseHttpRequest(url, request, OverResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * 行驶记录        
	 * @param request
	 * @param listener
	 */
	public void phoneCar_TravelReport(
			TravelReportRequest request,
			final OnHttpStateListener<TravelReportResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_travelReport;
		baseHttpRequest(url, request, TravelReportResponse.class, listener, 
				null);
	}
	
	/**
	 * 关锁
	 * @param request
	 * @param listener
	 */
	public void phoneCar_over(
			OverRequest request,
			final OnHttpStateListener<OverResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_over;
		baseHttpRequest(url, request, OverResponse.class, listener, 
				"发送请求，请稍等");
	}

	/**
	 * 支付服务器存证验证     
	 * @param request
	 * @param listener
	 */
	public void pay_payRecord(
			PayRecordRequest request,
			final OnHttpStateListener<PayRecordResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_pay_payRecord;
		baseHttpRequest(url, request, PayRecordResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * 支付宝支付获得签名 
	 * @param request
	 * @param listener
	 */
	public void pay_payZFB(
			PayZFBRequest request,
			final OnHttpStateListener<PayZFBResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_pay_payZFB;
		baseHttpRequest(url, request, PayZFBResponse.class, listener,
				"发送请求，请稍等");
	}
	/**
	 * 支付宝支付获得签名 
	 * @param request
	 * @param listener
	 */
	public void pay_payZFBV2(
			PayZFBRequest request,
			final OnHttpStateListener<PayZFBV2Response> listener) {
		
		if (request != null)
			request.iniRequest();
		
		String url = url_pay_payZFBV2;
		baseHttpRequest(url, request, PayZFBV2Response.class, listener,
				"发送请求，请稍等");
	}
	
	/**
	 * 微信支付订单接口
	 * @param request
	 * @param listener
	 */
	public void pay_payWXUnifiedorder(
			PayWXUnifiedorderRequest request,
			final OnHttpStateListener<PayWXUnifiedorderResponse> listener) {

		if (request != null)
			request.iniRequest();

		String url = url_pay_payWXUnifiedorder;
		baseHttpRequest(url, request, PayWXUnifiedorderResponse.class, listener,
				"发送请求，请稍等");
	}
	public void pay_isPaySuccess(
			IsPaySuccessRequest request,
			final OnHttpStateListener<IsPaySuccessResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_pay_isPaySuccess;
		baseHttpRequest(url, request, IsPaySuccessResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	public void phoneMess_getCardInfo(
			GetCardInfoRequest request,
			final OnHttpStateListener<GetCardInfoResponse> listener) {

		if (request != null)
			request.iniRequest();
		
		String url = url_phoneMess_getCardInfo;
		baseHttpRequest(url, request, GetCardInfoResponse.class, listener, 
				null);
	}
	
	/**
	 * 检查是否有新版本
	 * @param listener
	 */
	public void appNewVersion(
			final OnHttpStateListener<AppUpdateResponse> listener) {
		
		AppUpdateRequest request = new AppUpdateRequest();
		request.iniRequest();
		// Set after iniRequest() and before serialization, so this value is the one sent in the
		// JSON.
		request.setPhoneType(5L);
		String url = url_appNewVersion;
		simpleBaseHttpRequest(url, request, AppUpdateResponse.class, listener, 
				"检查更新");
	}
	
	/**
	 * apk下载
	 * @param downloadUrl
	 * @param filePath
	 * @param listener
	 */
	public void downloadApk(
			String downloadUrl, String filePath, 
			final OnHttpStateListener<long[]> listener) {
		
		String url = downloadUrl;
		downloadFile(url, filePath, listener, null);
	}
	
	/**
	 * 上传身份证
	 * @param request
	 * @param listener
	 */
	public void phoneLogin_registerUploadIdentify(
			RegisterUploadIdentifyRequest request,
			final OnHttpStateListener<RegisterUploadIdentifyResponse> listener) {
		
		if (request != null)
			request.iniRequest();
		
		List<String> filePath = new ArrayList<String>();
		List<String> fileParaName = new ArrayList<String>();
		// Files are attached only when both image paths are non-empty; if only one is set, both
		// lists stay empty and only queryJsonStr is sent. With both set, the lists are filled in
		// step, giving parts files1 and files2 plus two fileNames fields.
		if (!TextUtils.isEmpty(request.getIdentifyImgFileName1()) && 
				!TextUtils.isEmpty(request.getIdentifyImgFileName2()))
		{
			filePath.add(request.getIdentifyImgFileName1());
			filePath.add(request.getIdentifyImgFileName2());
			fileParaName.add("files1");
			fileParaName.add("files2");
		}
		     
		Log.e(LOGTAG, "filePath.size():" + filePath.size());
		
		String url = url_phoneLogin_registerUploadIdentify;
		uploadFilesRequest(url, "fileNames", fileParaName, filePath, request, 
				RegisterUploadIdentifyResponse.class, listener, "保存中，请等待...");
	}
	
	/**
	 * 上传驾驶证
	 * @param request
	 * @param listener
	 */
	public void phoneLogin_registerUploadDriving(
			RegisterUploadDrivingRequest request,
			final OnHttpStateListener<RegisterUploadDrivingResponse> listener) {

		if (request != null)
			request.iniRequest();

		List<String> filePath = new ArrayList<String>();
		List<String> fileParaName = new ArrayList<String>();
		// Each image is checked on its own, unlike the identity upload. If only the second path is
		// set, that one file still goes out as part files2, so each part name stays tied to its
		// slot.
		if (!TextUtils.isEmpty(request.getDrivingImgFileName1())) {
			filePath.add(request.getDrivingImgFileName1());
			fileParaName.add("files1");
		}
		if (!TextUtils.isEmpty(request.getDrivingImgFileName2())) {
			filePath.add(request.getDrivingImgFileName2());
			fileParaName.add("files2");
		}
		
		String url = url_phoneLogin_registerUploadDriving;
		uploadFilesRequest(url, "fileNames", fileParaName, filePath, request, 
				RegisterUploadDrivingResponse.class, listener, "保存中，请等待...");
	}
	
	/**
	 *  获取驾驶报告
	 * @param request
	 * @param listener
	 */
	public void phoneMess_getDrivereportList(
			GetDrivereportListRequest request,
			final OnHttpStateListener<GetDrivereportListResponse> listener) {
		
		if (request != null)
			request.iniRequest();
		
		String url = url_phoneMess_getDrivereportList;
		baseHttpRequest(url, request, GetDrivereportListResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * 校验预约与启动JS
	 * @param request
	 * @param listener
	 */
	public void phoneCar_validOrder(
			ValidOrderRequest request,
			final OnHttpStateListener<ValidOrderResponse> listener) {
		
		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_validOrder;
		baseHttpRequest(url, request, ValidOrderResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * Takes only a terminal id and builds the request itself. setTerminal runs after iniRequest(),
	 * so the id is part of the JSON sent.
	 */
	public void phoneCar_sendHonking(
			String terminalId,
			final OnHttpStateListener<SendHonkingResponse> listener) {
		
		SendHonkingRequest request = new SendHonkingRequest();
		request.iniRequest();
		request.setTerminal(terminalId);
		
		String url = url_phoneCar_sendHonking;
		baseHttpRequest(url, request, SendHonkingResponse.class, listener, 
				"发送请求，请稍等");
	}
	
	/**
	 * 	上传蓝牙MAC地址 
	 * @param request
	 * @param listener
	 */
	public void phoneCar_updateBluetoothMac(
			UpdateBluetoothMacRequest request,
			final OnHttpStateListener<UpdateBluetoothMacResponse> listener) {
		
		if (request != null)
			request.iniRequest();
		
		String url = url_phoneCar_updateBluetoothMac;
		baseHttpRequest(url, request, UpdateBluetoothMacResponse.class, listener, "");
	}
	
	
}
