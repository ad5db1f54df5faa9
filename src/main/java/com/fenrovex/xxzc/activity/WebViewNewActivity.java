/*
 * Shows one web page in a WebView with a JavaScript bridge, either as a plain page screen or as a
 * contract screen that returns the user's agree or decline choice to its caller. The static start
 * helpers put the url and mode flags into the Intent, and onCreate then runs readIntent,
 * initViews, loadShareInfo and setupWebView in that order, so the query params and the bridge
 * exist before the first load. Page script can hand over a contract number, close the screen, or
 * start an app payment; the payment outcome is reported back by calling a page function. File
 * inputs in the page are answered through a camera-or-gallery dialog built on the TakePhoto base
 * class, whose result goes to the pending WebView callback. For a promotion, share info is fetched
 * asynchronously and turns on the toolbar share button.
 */
package com.fenrovex.xxzc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionShareInfo;
import com.fenrovex.xxzc.bean.ShareInfo;
import com.fenrovex.xxzc.common.pay.AliPay;
import com.fenrovex.xxzc.common.pay.AliPayParamBean;
import com.fenrovex.xxzc.common.pay.OnPayCallback;
import com.fenrovex.xxzc.common.pay.WXPay;
import com.fenrovex.xxzc.common.pay.WXPayParamBean;
import com.fenrovex.xxzc.common.pay.WebPayBean;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.PromotionApi;
import com.fenrovex.xxzc.newcode.longshortrent.MakeReservationActivity;
import com.fenrovex.xxzc.util.AppInfoUtils;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ToastUtils;
import com.jph.takephoto.model.TResult;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnShowRationale;
import com.fenrovex.xxzc.util.PreferenceUtil;

/**
 * Gallery picking is guarded by the READ_EXTERNAL_STORAGE methods annotated below, which are
 * reached through WebViewNewPermissions.
 */
@RuntimePermissions
public class WebViewNewActivity extends MyTakePhotoActivity implements UMShareListener {
    /**
     * Result extra keys read by whoever started this screen with startForContract; onClick writes
     * the agree flag with the same literal string.
     */
    public static final String AGREE_OR_NOT_KEY = "agree_or_not";
    public static final String CONTRACT_SN_KEY = "contract_sn";
    public static final String PLACEHOLDER_KEY_1 = "";
    public static final String PLACEHOLDER_KEY_2 = "";
    /**
     * Holds the simple class name of the activity that called startForResult; onBackPressed
     * compares it with MakeReservationActivity to decide whether to return contractSn.
     */
    private static final String ACT_FROM_KEY = "act_from";
    private static final String IS_CONTRACT_KEY = "is_contract";
    private static final String PHONE_NUMBER_KEY = "phone_number";
    private static final String PROMOTION_ID_KEY = "promotionId";
    public static final String TAG = WebViewNewActivity.class.getSimpleName();
    private static final String URL_KEY = "url";
    private AliPay aliPay;
    /**
     * True only for startForContract launches; it shows the agree/decline bar.
     */
    private boolean isContract;
    /**
     * Written by the JS bridge in passContractParams and read in onBackPressed; it stays null
     * until the page calls the bridge.
     */
    private String contractSn;
    private String promotionId;
    /**
     * Created in the share onStart callback and dismissed by onCancel, onError and onResume.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until loadShareInfo succeeds; shareWeb does nothing while it is null.
     */
    private ShareInfo shareInfo;
    /**
     * Base page address from the Intent, before buildUrl appends the query params.
     */
    private String url;
    @BindView(R.id.ll_agree_or_not)
    LinearLayout mLlAgreeOrNot;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_not_agree)
    TextView mTvNotAgree;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Becomes true the first time load progress reaches 100 and is never set back, so the agree
     * button works from then on.
     */
    private boolean isPageLoaded;
    /**
     * Pending file-chooser callbacks, one for each WebChromeClient entry point; each must receive
     * exactly one value, so every path that answers one also nulls it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Query parameters appended by buildUrl; readIntent replaces the map on each call.
     */
    private HashMap<String, String> params;
    // Set after a reload following login so the old pages are dropped from history.
    private boolean clearHistoryOnLoad = false;

    /**
     * The request is tied to mRxManager's lifetime; on success the share button is shown and its
     * clicks go to onClick, which calls shareWeb.
     */
    private void loadShareInfo(String promotionId) {
        PromotionApi promotionApi = new PromotionApi();
        this.mRxManager.add(promotionApi.getPromotionShareInfo(promotionId).subscribe(new ApiSubscriber<PromotionShareInfo>(this.mContext, false) {
            @Override
            protected void onSuccess(PromotionShareInfo promotionShareInfo) {
                WebViewNewActivity.this.shareInfo = promotionShareInfo.share_info;
                if (WebViewNewActivity.this.shareInfo != null) {
                    WebViewNewActivity.this.mRightView.setVisibility(View.VISIBLE);
                    WebViewNewActivity.this.mRightView.setOnClickListener(WebViewNewActivity.this);
                }
            }
        }));
    }

    /**
     * Looks up both installed WebView version names through the application instance; every start
     * helper except startForResultFromContext calls it.
     */
    private static void logWebViewVersions(String url) {
        String systemWebViewVersion = AppInfoUtils.getSystemWebViewVersion(RentalApplication.instance);
        String googleWebViewVersion = AppInfoUtils.getGoogleWebViewVersion(RentalApplication.instance);
        String urlMessage = "url..." + url;
        String systemVersionMessage = "normal webview version name is..." + systemWebViewVersion;
        String googleVersionMessage = "google webview version name is .." + googleWebViewVersion;
    }

    /**
     * Opens the page in contract mode with request code 10000; package, package_id and
     * insuranceChecked are not used by the page but are echoed back unchanged when the user
     * agrees.
     */
    public static void startForContract(Activity act, String agentid, String orderidNo, String url, String contractSn, String insuranceChecked) {
        logWebViewVersions(url);
        Intent intent = new Intent(act, WebViewNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(IS_CONTRACT_KEY, true);
        intent.putExtra(CONTRACT_SN_KEY, contractSn);
        intent.putExtra("package", agentid);
        intent.putExtra("package_id", orderidNo);
        intent.putExtra("insuranceChecked", insuranceChecked);
        act.startActivityForResult(intent, 10000);
    }

    /**
     * Gives the single chosen image to whichever callback is pending, wrapping it in a one-element
     * array for the newer callback.
     */
    private void deliverUploadResult(Uri result) {
        ValueCallback<Uri> callback = this.uploadMessage;
        if (callback != null) {
            callback.onReceiveValue(result);
            this.uploadMessage = null;
        }
        ValueCallback<Uri[]> arrayCallback = this.uploadMessageArray;
        if (arrayCallback != null) {
            arrayCallback.onReceiveValue(new Uri[]{result});
            this.uploadMessageArray = null;
        }
    }

    public static void start(Activity act, String url) {
        logWebViewVersions(url);
        Intent intent = new Intent(act, WebViewNewActivity.class);
        intent.putExtra("url", url);
        act.startActivity(intent);
    }

    /**
     * A non-null promotionId sets the share icon and is passed to loadShareInfo, and the phone
     * number becomes the phone_number query parameter.
     */
    public static void startWithPromotion(Activity act, String url, String promotionId, String phoneNumber) {
        logWebViewVersions(url);
        Intent intent = new Intent(act, WebViewNewActivity.class);
        intent.putExtra(PROMOTION_ID_KEY, promotionId);
        intent.putExtra("url", url);
        intent.putExtra(PHONE_NUMBER_KEY, phoneNumber);
        act.startActivity(intent);
    }

    public static void startFromContext(Context context, String url) {
        logWebViewVersions(url);
        Intent intent = new Intent(context, WebViewNewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Records the caller's simple class name so onBackPressed can return the contract number to
     * MakeReservationActivity.
     */
    public static void startForResult(Activity act, String url, int reqCode) {
        logWebViewVersions(url);
        Intent intent = new Intent(act, WebViewNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(ACT_FROM_KEY, act.getClass().getSimpleName());
        act.startActivityForResult(intent, reqCode);
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException; the result
     * comes back under request code 10002.
     */
    public static void startForResultFromContext(Context context, String url) {
        Intent intent = new Intent(context, WebViewNewActivity.class);
        intent.putExtra("url", url);
        ((Activity) context).startActivityForResult(intent, 10002);
    }

    /**
     * userId falls back to "0" when none is stored; phone_number is added only when non-empty, so
     * an empty number leaves the query without it.
     */
    private void initParams(String phoneNumber, String authorization) {
        String userId = (String) PreferenceUtil.get(this.mAppContext, "userId", "0");
        this.params.put("token", authorization);
        this.params.put("user_id", userId);
        this.params.put("source", "Android");
        if (!TextUtils.isEmpty(phoneNumber)) {
            this.params.put(PHONE_NUMBER_KEY, phoneNumber);
        }
    }

    /**
     * The platform string is compared case-insensitively; AlipayAPP goes to this screen's AliPay
     * instance and WeixinAPP to the shared WXPay singleton, and any other value starts no payment
     * and reports nothing. Cancel and failure both end in onPayResult(false).
     */
    private void handlePay(@NonNull WebPayBean webPayBean) {
        String payment_platform = webPayBean.getPayment_platform();
        if ("AlipayAPP".equalsIgnoreCase(payment_platform)) {
            this.aliPay.pay(this, GsonUtil.getGson().toJson(new AliPayParamBean(webPayBean.getPay_order_sn(), webPayBean.getParam_str())), new OnPayCallback() {
                @Override
                public void onPaySuccess() {
                    WebViewNewActivity.this.onPayResult(true);
                }

                @Override
                public void onPayCancel() {
                    WebViewNewActivity.this.onPayResult(false);
                }

                @Override
                public void onPayFail() {
                    WebViewNewActivity.this.onPayResult(false);
                }
            });
        } else if ("WeixinAPP".equalsIgnoreCase(payment_platform)) {
            WeChatPayInfo.AppPayBean appPayParameters = webPayBean.getAppPayParameters();
            // Each app pay field is copied into the param bean, with "webView" as its final
            // argument, before it is serialized to JSON for WXPay.
            WXPay.INSTANCE.pay(this, GsonUtil.getGson().toJson(new WXPayParamBean(webPayBean.getPay_order_sn(), appPayParameters.appid, appPayParameters.partnerid, appPayParameters.prepayid, appPayParameters.packageX, appPayParameters.noncestr, appPayParameters.timestamp, appPayParameters.sign, "webView")), new OnPayCallback() {
                @Override
                public void onPaySuccess() {
                    WebViewNewActivity.this.onPayResult(true);
                }

                @Override
                public void onPayCancel() {
                    WebViewNewActivity.this.onPayResult(false);
                }

                @Override
                public void onPayFail() {
                    WebViewNewActivity.this.onPayResult(false);
                }
            });
        }
    }

    /**
     * Prepares TakePhoto compression and options, then picks a target file under the external
     * cache's web_img folder, named by the current time in milliseconds.
     */
    private void showFileChooser() {
        configCompress(getTakePhoto());
        configOptions(getTakePhoto());
        final File file = new File(getExternalCacheDir(), "/web_img/" + System.currentTimeMillis() + ".jpg");
        // If the folder is missing and cannot be created, the method returns without showing the
        // dialog.
        if (file.getParentFile() != null && !file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            return;
        }
        String message = "chooseOrCapture: " + file.getAbsolutePath();
        // The item order fixes the indexes onChooserItemClick expects: 0 is camera and 1 is
        // gallery.
        final String[] items = {getString(R.string.photo_source_camera), getString(R.string.photo_source_gallery)};
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                WebViewNewActivity.this.onChooserItemClick(items, file, dialogInterface, which);
            }
        }).create();
        // Cancelling the dialog answers the pending callback with null, so the page can open a
        // chooser again.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                WebViewNewActivity.this.onChooserCancel(dialogInterface);
            }
        });
        dialog.show();
    }

    /**
     * Answering null is how the WebView learns that no file was chosen; until a pending callback
     * receives a value, the page cannot complete another file request.
     */
    private void resetUploadCallbacks() {
        ValueCallback<Uri> callback = this.uploadMessage;
        if (callback != null) {
            callback.onReceiveValue(null);
            this.uploadMessage = null;
        }
        ValueCallback<Uri[]> arrayCallback = this.uploadMessageArray;
        if (arrayCallback != null) {
            arrayCallback.onReceiveValue(null);
            this.uploadMessageArray = null;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Mixed-content control exists only from API 21; from then on, http resources inside an
        // https page are blocked.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.mWebView.requestFocus();
        this.mWebView.loadUrl(buildUrl());
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set by onNewIntent after a re-login reload; clearing here drops the pre-login
                // pages so back cannot return to them, and resetting the flag keeps history for
                // later pages.
                if (WebViewNewActivity.this.clearHistoryOnLoad) {
                    WebViewNewActivity.this.mWebView.clearHistory();
                    WebViewNewActivity.this.clearHistoryOnLoad = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages go to native screens through marker strings in the url: xxzc_main_page
                // returns to HomeMapActivity and xxzc_login_page opens login with request code 1.
                // Returning true stops the WebView from loading that url; any other url loads in
                // place.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("xxzc_main_page")) {
                        WebViewNewActivity webViewNewActivity = WebViewNewActivity.this;
                        webViewNewActivity.finishAllToActivity(webViewNewActivity, HomeMapActivity.class);
                        return true;
                    } else if (url.contains("xxzc_login_page")) {
                        LoginActivityNew.start(WebViewNewActivity.this, 1);
                        return true;
                    }
                }
                return false;
            }
        });
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            // File chooser entry point used by older WebView versions.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                WebViewNewActivity.this.uploadMessage = filePathCallback;
                WebViewNewActivity.this.showFileChooser();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger2.debug("progressssss", "" + newProgress);
                // Reaching 100 also re-shows the WebView that onNewIntent hid during a reload.
                if (newProgress == 100) {
                    WebViewNewActivity.this.isPageLoaded = true;
                    WebViewNewActivity.this.mWebView.setVisibility(View.VISIBLE);
                    WebViewNewActivity.this.mProgress.setVisibility(View.GONE);
                    return;
                }
                WebViewNewActivity.this.mProgress.setVisibility(View.VISIBLE);
                WebViewNewActivity.this.mProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger2.debug("tttttitle", "" + title);
                // A null title leaves the current toolbar title unchanged.
                if (title == null) {
                    return;
                }
                WebViewNewActivity.this.setCustomTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                WebViewNewActivity.this.uploadMessageArray = filePathCallback;
                WebViewNewActivity.this.showFileChooser();
                // Returning true takes ownership of the request, so the callback must later be
                // answered through deliverUploadResult or resetUploadCallbacks.
                return true;
            }
        });
    }

    /**
     * Detaches the view from its parent before stopping and destroying it. Any exception is
     * caught, so onDestroy can still release the share and payment objects.
     */
    private void destroyWebView() {
        try {
            if (this.mWebView != null) {
                ViewParent parent = this.mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(this.mWebView);
                }
                this.mWebView.stopLoading();
                this.mWebView.getSettings().setJavaScriptEnabled(false);
                this.mWebView.clearHistory();
                this.mWebView.clearView();
                this.mWebView.removeAllViews();
                this.mWebView.removeAllViewsInLayout();
                this.mWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the page is told to refresh through getFreePackagePageData, and the success toast
     * is posted a second later on the WebView; cancel and failure show the error toast at once.
     */
    private void onPayResult(boolean success) {
        if (success) {
            callFreePackageJs();
            this.mWebView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils.showSuccessToast("");
                }
            }, 1000L);
            return;
        }
        ToastUtils.showErrorToast("");
    }

    private void callFreePackageJs() {
        WebView webView = this.mWebView;
        if (webView == null) {
            return;
        }
        // evaluateJavascript exists from API 19; older versions run the same script by loading a
        // javascript: url.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("javascript:getFreePackagePageData()", null);
        } else {
            webView.loadUrl("javascript:getFreePackagePageData()");
        }
    }

    // Appends every entry of params to the url as a query parameter.
    private String buildUrl() {
        // Returns an empty string if url or params is null, which can only happen before
        // readIntent. Each key gets ? the first time and & after that, with values appended
        // exactly as stored; for example, url x.html with a single param source=Android gives
        // x.html?source=Android. Key order follows the HashMap, so it is not fixed.
        if (this.params != null && this.url != null) {
            StringBuilder sb = new StringBuilder(this.url);
            for (String key : this.params.keySet()) {
                sb.append(sb.toString().contains("?") ? "&" : "?");
                sb.append(key);
                sb.append("=");
                sb.append(this.params.get(key));
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * onNewIntent calls this again; because getIntent still returns the first Intent, the reload
     * keeps the original url and extras but picks up the token now in preferences.
     */
    private void readIntent() {
        this.aliPay = new AliPay();
        this.params = new HashMap<>();
        Intent intent = getIntent();
        this.promotionId = intent.getStringExtra(PROMOTION_ID_KEY);
        this.url = intent.getStringExtra("url");
        this.isContract = intent.getBooleanExtra(IS_CONTRACT_KEY, false);
        initParams(intent.getStringExtra(PHONE_NUMBER_KEY), (String) PreferenceUtil.get(getApplicationContext(), "token", ""));
    }

    /**
     * initToolbar runs before ButterKnife.bind, and page script reaches the bridge as
     * WebToAndroid. The share icon set here stays hidden until loadShareInfo makes it visible.
     */
    @SuppressLint({"AddJavascriptInterface"})
    private void initViews() {
        initToolbar(true);
        ButterKnife.bind(this);
        this.mWebView.addJavascriptInterface(new JsBridge(this), "WebToAndroid");
        if (this.promotionId != null) {
            this.mRightView.setImageResource(R.drawable.icon_share);
        }
        if (this.isContract) {
            this.mLlAgreeOrNot.setVisibility(View.VISIBLE);
        } else {
            this.mLlAgreeOrNot.setVisibility(View.GONE);
        }
    }

    /**
     * Camera capture writes to the prepared file, while the gallery path goes through the storage
     * permission check first.
     */
    private void onChooserItemClick(String[] items, File file, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (which == 0) {
            getTakePhoto().onPickFromCapture(Uri.fromFile(file));
        } else if (which == 1) {
            WebViewNewPermissions.showFileWithPermission(this);
        }
    }

    private void onChooserCancel(DialogInterface dialogInterface) {
        resetUploadCallbacks();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE"})
    void showStorageRationale() {
        showPermissionDialog(R.string.storage_permission_request);
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE"})
    void pickFromGallery() {
        getTakePhoto().onPickFromGallery();
    }

    /**
     * Opens the share panel for five SHARE_MEDIA targets, and progress and outcome come back
     * through this activity's UMShareListener methods.
     */
    void shareWeb() {
        if (this.shareInfo == null) {
            return;
        }
        UMWeb uMWeb = new UMWeb("" + this.shareInfo.share_url);
        uMWeb.setTitle("" + this.shareInfo.share_title);
        uMWeb.setThumb(new UMImage(getApplicationContext(), "" + this.shareInfo.share_img));
        uMWeb.setDescription("" + this.shareInfo.share_desc);
        new ShareAction(this).withMedia(uMWeb).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA).setCallback(this).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so the share library can finish a share and call the
        // listener methods.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Web history is consumed first. Only when none is left, and only for a
     * MakeReservationActivity caller, is the contract number returned with RESULT_OK; it becomes
     * an empty string if the page never passed one.
     */
    @Override
    public void onBackPressed() {
        WebView webView = this.mWebView;
        if (webView != null && webView.canGoBack()) {
            this.mWebView.goBack();
            return;
        }
        if (MakeReservationActivity.class.getSimpleName().equals(getIntent().getStringExtra(ACT_FROM_KEY))) {
            Intent intent = new Intent();
            if (TextUtils.isEmpty(this.contractSn)) {
                this.contractSn = "";
            }
            intent.putExtra(CONTRACT_SN_KEY, this.contractSn);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        dismissDialog(this.progressDialog);
    }

    /**
     * Agree is refused until the page has fully loaded, and it returns the contract number from
     * the launching Intent, not the one sent from the page. Decline returns false with RESULT_OK.
     */
    @Override
    @OnClick({R.id.right_view, R.id.title_back, R.id.tv_agree, R.id.tv_not_agree})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.right_view:
                shareWeb();
                return;
            case R.id.title_back:
                onBackPressed();
                return;
            case R.id.tv_agree:
                if (!this.isPageLoaded) {
                    ToastUtils.showShortToast(getString(R.string.please_waite_until_load_finish));
                    return;
                }
                intent.putExtra("agree_or_not", true);
                intent.putExtra(CONTRACT_SN_KEY, getIntent().getStringExtra(CONTRACT_SN_KEY));
                intent.putExtra("package", getIntent().getStringExtra("package"));
                intent.putExtra("package_id", getIntent().getStringExtra("package_id"));
                intent.putExtra("insuranceChecked", getIntent().getStringExtra("insuranceChecked"));
                setResult(RESULT_OK, intent);
                finish();
                return;
            case R.id.tv_not_agree:
                Analytics.trackEvent("");
                intent.putExtra("agree_or_not", false);
                setResult(RESULT_OK, intent);
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * The call order matters: readIntent fills promotionId, isContract and params, which
     * initViews, loadShareInfo and buildUrl then read.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        readIntent();
        initViews();
        loadShareInfo(this.promotionId);
        setupWebView();
    }

    /**
     * Releases the share library and both payment helpers; WXPay is a shared singleton, so it is
     * cleared here even when no WeChat payment ran.
     */
    @Override
    protected void onDestroy() {
        destroyWebView();
        UMShareAPI.get(this).release();
        AliPay aliPay = this.aliPay;
        if (aliPay != null) {
            aliPay.clear();
            this.aliPay = null;
        }
        WXPay.INSTANCE.clear();
        super.onDestroy();
    }

    /**
     * The not-installed message appears only when the chosen target app is absent.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
        dismissDialog(this.progressDialog);
        ToastUtils.showShortToast(UMShareAPI.get(this.mContext).isInstall(this, share_media) ? "" : "您未安装该应用");
    }

    /**
     * An isLogin extra means the user has just logged in; the page is hidden and reloaded with the
     * new token, and history is cleared once that load finishes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String message = "onNewIntent: " + intent.getBooleanExtra("isLogin", false);
        // clearHistoryOnLoad is set right after loadUrl; onPageFinished runs later on the main
        // thread, so it sees the flag.
        if (intent.getBooleanExtra("isLogin", false)) {
            this.mWebView.setVisibility(View.INVISIBLE);
            readIntent();
            this.mWebView.loadUrl(buildUrl());
            this.clearHistoryOnLoad = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebViewNewPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissDialog(this.progressDialog);
    }

    /**
     * The dialog shown while a share starts is also dismissed in onResume, when the user comes
     * back to this screen.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        this.progressDialog = ProgressDialog.show(this.mContext, null, "");
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        resetUploadCallbacks();
    }

    /**
     * The compressed image file is delivered; the following reset then finds both callbacks
     * already nulled and does nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String compressPath = result.getImage().getCompressPath();
        deliverUploadResult(Uri.fromFile(new File(compressPath)));
        resetUploadCallbacks();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    /**
     * Methods exposed to page script as WebToAndroid; the WebView calls them on its own background
     * thread, not the main thread.
     */
    public class JsBridge {
        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void passContractParams(String contractSn) {
            WebViewNewActivity.this.contractSn = contractSn;
            Logger2.debug("contract_sn from web: ", contractSn);
        }

        @JavascriptInterface
        public void xxzcNativeGo(String path, String param) {
            // Only the xxzc_save_close_web path is handled; it closes the screen with RESULT_OK,
            // and param is not read.
            if ("xxzc_save_close_web".equals(path)) {
                WebViewNewActivity.this.setResult(RESULT_OK);
                WebViewNewActivity.this.finish();
            }
        }

        @JavascriptInterface
        public void xxzcNativePay(String param) {
            String message = "xxzcNativePay: " + param;
            try {
                // Malformed JSON is caught and only printed, while input that parses to null shows
                // a toast instead of starting a payment.
                WebPayBean webPayBean = GsonUtil.getGson().fromJson(param, WebPayBean.class);
                if (webPayBean == null) {
                    ToastUtils.showShortToast("");
                } else {
                    WebViewNewActivity.this.handlePay(webPayBean);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
