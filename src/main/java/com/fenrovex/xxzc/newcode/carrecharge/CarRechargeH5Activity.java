/*
 * Hosts the charging web page in a WebView and registers CarRechargeJsApi as its JavaScript
 * object. QR scan results from onActivityResult are forwarded to that object. Back steps through
 * the page's own history before it closes the activity.
 */
package com.fenrovex.xxzc.newcode.carrecharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.binding.RechargeH5Binding;
import com.fenrovex.xxzc.newcode.qrscanner.QRScannerActivity;

/**
 * The EV-charging web page (setting R.string.car_recharge_url) with its bridge to the app:
 * calls, location, payment, QR scanning and the user's token (CarRechargeJsApi).
 */
public class CarRechargeH5Activity extends BaseActivity {

    private static final int REQUEST_SCAN = 10003;

    private RechargeH5Binding binding;
    private CarRechargeJsApi jsApi;

    public static void start(Context context) {
        Intent intent = new Intent(context, CarRechargeH5Activity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RechargeH5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        jsApi = new CarRechargeJsApi(this);
        binding.webView.addJavascriptObject(jsApi, null);
        binding.webView.loadUrl(getString(R.string.car_recharge_url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // A cancelled scan, or a result without data, still answers the page, with false and a
            // null text.
            boolean scanned = resultCode == RESULT_OK && data != null;
            jsApi.sendScanResult(scanned, scanned ? data.getStringExtra(QRScannerActivity.SCAN_RESULT_KEY) : null);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is torn down before the WebView it was added to is destroyed.
        jsApi.destroy();
        binding.webView.destroy();
        super.onDestroy();
    }
}
