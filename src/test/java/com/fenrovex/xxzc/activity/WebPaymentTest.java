/*
 * Robolectric tests of web-page features, run as user "13" of the AccountBackend rule.
 * payAndAnswer sends a WeChat pay request through WXPay for a given order, then delivers a success
 * PayResp to a new WXPayEntryActivity; its callback only sets the paid flag. The bridge test calls
 * the charging page's JavaScript interface by reflection and reads the script evaluated in reply.
 * The file-input test drives the web chrome client's chooser, picks the camera, and returns the
 * camera's result.
 */
package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.common.pay.OnPayCallback;
import com.fenrovex.xxzc.common.pay.WXPay;
import com.fenrovex.xxzc.common.pay.WXPayParamBean;
import com.fenrovex.xxzc.newcode.carrecharge.CarRechargeH5Activity;
import com.fenrovex.xxzc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A web page's WeChat payment (WXPay, the entry activity WeChat answers) counts only once the
 * backend says the order is paid, whatever WeChat reported; the EV-charging page signs in through
 * its bridge with the token the backend gives; a photo taken for a web page's file input reaches the
 * page once.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPaymentTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    private Application app;
    /**
     * Set only by onPaySuccess. JUnit makes a new instance per test, so it starts false each time.
     */
    private boolean paid;

    @Before
    public void logIn() {
        app = ApplicationProvider.getApplicationContext();
        backend.login(app, "13", "13800000013");
    }

    private void payAndAnswer(Activity page, String orderSn) {
        // Every id in the request is built from orderSn, so WXPay asks the backend about that same
        // order.
        WXPayParamBean bean = new WXPayParamBean(orderSn, "wx_stand_in", "1900000000", "wx" + orderSn,
                "Sign=WXPay", orderSn, "0", "sign", "webView");
        WXPay.INSTANCE.pay(page, GsonUtil.getGson().toJson(bean), new OnPayCallback() {
            @Override
            public void onPaySuccess() {
                paid = true;
            }

            @Override
            public void onPayCancel() {
            }

            @Override
            public void onPayFail() {
            }
        });
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the SDK's success code; it is sent on every call, so any failure must come
        // from the backend's view of the order.
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(resp);
    }

    @Test
    public void paymentCountsOnlyWhenTheBackendConfirmsIt() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        backend.call("13", "recharge_params/wechat_app_pay", "amount", "20", "recharge_type", "2");
        List<String> orders = backend.routes.payOrderSns();
        // The newest order, made by the recharge request just above.
        String orderSn = orders.get(orders.size() - 1);

        payAndAnswer(page, orderSn);
        // WeChat reported success, but the order is not yet paid, so a 支付未完成 toast shows and the
        // callback never fires.
        assertTrue(waitForToast("支付未完成"));
        assertFalse(paid);

        backend.routes.markPaid(orderSn);
        // The same sequence, after markPaid, now reaches onPaySuccess.
        payAndAnswer(page, orderSn);
        assertTrue(waitFor(() -> paid));
    }

    @Test
    public void chargingPageGetsTheUsersTokenThroughTheBridge() throws Exception {
        CarRechargeH5Activity page = Robolectric.buildActivity(CarRechargeH5Activity.class).setup().get();
        WebView web = page.findViewById(R.id.webView);
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // setAccessible lets invoke reach the method even if the bridge's class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // Calls ls_userAuth as the page's script would, naming cb1 as the callback to answer.
        call.invoke(bridge, "ls_userAuth", "{\"data\":{},\"_dscbstub\":\"cb1\"}");
        assertTrue(waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The reply must call cb1 with escaped JSON whose requestCode begins xdt-13-, 13 being the
        // logged-in user.
        assertTrue(answer, answer.startsWith("cb1(") && answer.contains("\\\"requestCode\\\":\\\"xdt-13-"));
    }

    @Test
    public void aPhotoTakenForAPagesFileInputReachesThePageOnce() {
        // Granting these up front keeps the permission checks from stopping the camera choice.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewNewActivity.start(host, backend.url() + "web/feedback");
        WebViewNewActivity page = Robolectric.buildActivity(WebViewNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        List<Uri[]> given = new ArrayList<>();
        // given::add serves as the page's ValueCallback; the chooser params are null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, null); // the page's file input
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // the camera
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        // The camera's reply carries no data, so the photo's Uri must come from the EXTRA_OUTPUT
        // the app put on the camera intent.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The page's callback is called exactly once, with that output Uri.
        assertEquals(1, given.size());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), given.get(0)[0]);
    }
}
