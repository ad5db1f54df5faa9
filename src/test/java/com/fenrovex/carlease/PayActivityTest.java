/*
 * Robolectric tests cover recharging. setUp logs a user in, taps recharge on the account screen,
 * checks that the started intent carries type 2, builds PayActivity from that intent and waits for
 * the offer text. Each test picks an amount and the second payment type, then starts paying. It
 * waits until the backend holds one trade number and the latest dialog is closed, then hands
 * onResp a WeChat success. Whether the screen closes and the balance moves depends on whether the
 * test marked that trade paid, and balance() reads the result back through the card-info call.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenrovex.carlease.activity.MyAccountActivity;
import com.fenrovex.carlease.activity.PayActivity;
import com.fenrovex.rental.Taps;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recharging: the payment service answers unpaid unless the test itself marks the trade paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    /**
     * setUp builds a fresh activity before each test, and text and rowOf read from it.
     */
    private PayActivity activity;
    private String token;

    /** WeChat's answer that the payment went through */
    private static BaseResp weChatPaid() {
        // An anonymous BaseResp with type 5 and errCode 0 is handed to activity.onResp as the
        // WeChat callback.
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 5;
            }
        };
        resp.errCode = 0;
        return resp;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        token = backend.loggedIn("13400000001").getToken();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Taps.tapAtCentre(account.findViewById(R.id.btnRecharge));
        Intent toPay = shadowOf(account).getNextStartedActivity();
        assertEquals(2, toPay.getIntExtra("type", 0));
        activity = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        // The offer text arrives only after a server answer, so the tests start once the screen
        // has loaded.
        waitFor("the recharge offer", () -> "充值赠送充值金额的10%".equals(text(R.id.pay_chongzhishuoming)));
    }

    @Test
    public void aWeChatRechargeStaysOpenWhileUnpaid() {
        assertEquals("100元", text(R.id.inputMoney));
        // btnPayFee100 sets 300.0 here, and the gift is 30.0, which is 10% of 300 as the offer
        // states.
        activity.findViewById(R.id.btnPayFee100).performClick();
        assertEquals("300.0元", text(R.id.inputMoney));
        assertEquals("30.0元", text(R.id.zengsongMoney));
        // each caption stands on the row of its value: 实充金额：300.0元, then 赠送金额：30.0元
        assertEquals("实充金额：", text(R.id.pay_title1));
        // Equal window y positions mean a caption and its value share a row. The smaller y of the
        // first caption puts that row above the second.
        assertEquals(rowOf(R.id.pay_title1), rowOf(R.id.inputMoney));
        assertEquals(rowOf(R.id.pay_title2), rowOf(R.id.zengsongMoney));
        assertTrue(rowOf(R.id.pay_title1) < rowOf(R.id.pay_title2));
        Taps.tapAtCentre(activity.findViewById(R.id.llPayType2));
        activity.findViewById(R.id.btnDoPay).performClick();
        // One trade number means a single order was created, and the closed dialog means the
        // screen has finished with it before the WeChat answer arrives.
        waitFor("the WeChat order", () -> backend.routes.tradeNos().size() == 1
                && !ShadowDialog.getLatestDialog().isShowing());

        // The trade was never marked paid, so the check must report 订单未支付, keep the screen open
        // and leave the balance at 0.
        activity.onResp(weChatPaid());

        waitFor("the check", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0.0, balance(), 0);
    }

    @Test
    public void aPaidRechargeClosesWithTheLabelledAmount() {
        assertEquals("500元", text(R.id.btnPayFee200));
        Taps.tapAtCentre(activity.findViewById(R.id.btnPayFee200));
        assertEquals("500.0元", text(R.id.inputMoney));
        Taps.tapAtCentre(activity.findViewById(R.id.llPayType2));
        activity.findViewById(R.id.btnDoPay).performClick();
        waitFor("the WeChat order", () -> backend.routes.tradeNos().size() == 1
                && !ShadowDialog.getLatestDialog().isShowing());
        // Marking the only trade number paid makes the later check find the trade paid.
        backend.routes.markPaid(backend.routes.tradeNos().get(0));

        activity.onResp(weChatPaid());
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The balance is read back from the server after the screen closed and must equal the
        // labelled 500.
        assertEquals(500.0, balance(), 0);
    }

    /**
     * Returns the view's top y in window coordinates.
     */
    private int rowOf(int id) {
        int[] at = new int[2];
        activity.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    private double balance() {
        return backend.call("phoneMess/getCardInfo.json", "{\"token\":\"" + token + "\"}")
                .getAsJsonObject("cardInfoItem").get("money").getAsDouble();
    }
}
