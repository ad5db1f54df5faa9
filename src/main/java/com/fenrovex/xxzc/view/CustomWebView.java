/*
 * WebView built in code around a caller-supplied ProgressBar. Construction enables JavaScript, DOM
 * storage and geolocation, exposes JsBridge to page scripts and installs both clients. The
 * WebViewClient sends tel: links to the dialer and aborts on certificate errors. The chrome client
 * grants location only to the car_recharge_url site and drives the progress bar. Page scripts open
 * native screens through JsBridge, and releaseWebView tears the view down.
 */
package com.fenrovex.xxzc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.newcode.carrecharge.CarRechargeH5Activity;
import com.fenrovex.xxzc.util.Logger2;

@SuppressLint("ViewConstructor")
public class CustomWebView extends WebView {

    private Context context;
    private ProgressBar progressBar;
    private TabChangeListener  tabChangeListener;

    /**
     * Action strings a page passes as the first argument of xxzcNativeGo; the JsBridge switch
     * matches them exactly.
     */
    private static final String TAB_RECHARGE_ACTION    = "xxzc_tab_xiangcharge";

    private static final String OPEN_NEW_WEB_ACTION    = "xxzc_open_new_web";

    private static final String LOGIN_ACTION    = "xxzc_login";

    public static final String SAVE_CLOSE_WEB_ACTION    = "xxzc_save_close_web";

    /**
     * progressBar must not be null, because onProgressChanged writes to it without a check.
     */
    public CustomWebView(Context context, @NonNull ProgressBar progressBar) {
        super(context);
        initWebView(context, progressBar);
    }

    /**
     * 处理拨打电话的跳转
     */
    private void dialUri(Uri uri){
        Intent intent=new Intent(Intent.ACTION_DIAL, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 处理拨打电话的跳转
     */
    private void dialNumber(String url){
        // The NEW_TASK flag lets the dialer start even when context is not an Activity.
        // ACTION_DIAL only prefills the number, so no call permission is needed.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 初始化WebView的设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(Context context, ProgressBar progressBar){
        this.context = context;
        this.progressBar = progressBar;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network and ignores the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowContentAccess(true);

        //进行原生与H5绑定
        addJavascriptInterface(new JsBridge(this.context), "WebToAndroid");

        // 开启数据库存储的支持
        settings.setDatabaseEnabled(true);
        //设置定位数据库的路径
        settings.setGeolocationDatabasePath(context.getDir("database", Context.MODE_PRIVATE)
                .getPath());
        // 开启定位功能
        settings.setGeolocationEnabled(true);

        // Lets scripts call window.open without a user gesture. MIXED_CONTENT_NEVER_ALLOW below
        // blocks http subresources on https pages.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //滚动条
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //请求获得焦点
        requestFocus();

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.debug("customwebview", url);
                // WebView cannot load tel: URLs itself, so these go to the dialer and returning
                // true stops the WebView. Returning false lets every other URL load in place.
                if (url.startsWith("tel:")){
                    dialNumber(url);
                    return true;
                }

                return false;
            }
        };

        setWebViewClient(webViewClient);

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Logger2.info("LOH","webview on getlocation...");
                //只允许应用自己的网页（与充电页 car_recharge_url 同一站点）定位
                Uri own = Uri.parse(context.getString(R.string.car_recharge_url));
                Uri asking = Uri.parse(origin);
                // Grants only when both scheme and authority (host plus any port) match
                // car_recharge_url, so the same host on another port is refused. retain=false
                // means the answer is not remembered and the next request asks again.
                callback.invoke(origin, own.getScheme().equals(asking.getScheme()) && own.getAuthority().equals(asking.getAuthority()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //判断进度条，显示进度条
                if(newProgress == 100){
                    //页面加载完毕，进度条隐藏
                    CustomWebView.this.progressBar.setVisibility(GONE);
                }else{
                    // Any value below 100 shows the bar and sets its progress. For example, 40
                    // fills a bar with the default max of 100 to 40 percent.
                    CustomWebView.this.progressBar.setVisibility(VISIBLE);
                    CustomWebView.this.progressBar.setProgress(newProgress);
                }
            }
        };

        setWebChromeClient(chromeClient);
    }

    /**
     * Detaches from the parent first, stops loading and turns off JavaScript so no more scripts
     * run. It then clears history and content and calls destroy() last, after which no other
     * method may be called on this view. Exceptions are printed and swallowed.
     */
    public void releaseWebView(){
        try {
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(this);
            }
            stopLoading();
            getSettings().setJavaScriptEnabled(false);
            clearHistory();
            clearView();
            removeAllViews();
            removeAllViewsInLayout();
            destroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces any listener stored earlier.
     */
    public void setTabChangeCallback ( TabChangeListener listener ){
        this.tabChangeListener = listener;
    }

    public interface TabChangeListener {

        void onTabChanged(int tabTypeIn);
    }

    /**
     * Page scripts call this as WebToAndroid.xxzcNativeGo(type, params). WebView runs such calls
     * on its own background thread, not the UI thread. Screens are launched with the Context given
     * at construction.
     */
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void xxzcNativeGo(String type, String params) {
            // Unknown types fall through and do nothing. params is read only when opening a new
            // web page, where it is passed on unchanged.
            switch (type){
                case TAB_RECHARGE_ACTION:
                    CarRechargeH5Activity.start(context);
                    break;
                case OPEN_NEW_WEB_ACTION:
                    WebViewNewActivity.startForResultFromContext(context, params);
                    Logger2.debug("newpageurl", params);
                    break;
                case LOGIN_ACTION:
                    LoginActivityNew.startLoginActivity(context, 1);
                    break;
            }
        }
    }
}
