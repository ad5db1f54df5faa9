/*
 * Tests coupons, redeem codes, the points mall, invitations and violations from the personal
 * centre under Robolectric. Two backends appear: the AccountBackend rule with user "9", and in
 * several tests a separate AppMain.StandIns wiring opened in try-with-resources.
 * AccountBackend.logIn points app.base_url at that wiring and overwrites the stored user and
 * token, so the app then talks to it instead. Helpers find each tab's fragment by its "state"
 * argument, count adapter rows, walk view trees for a shown word, and drive the redeem screen's
 * round trip. Paged lists are moved with dragUntil, which alternates drags and short looper waits.
 */
package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.dragUntil;
import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.common.lib.util.FileUtil;
import com.fenrovex.rental.AppMain;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.stub.AccountRoutes;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.bean.CouponListBean;
import com.fenrovex.xxzc.dialog.InviteShareDialog;
import com.fenrovex.xxzc.fragments.MyCouponFragment;
import com.fenrovex.xxzc.fragments.MyViolationFragment;
import com.fenrovex.xxzc.newcode.qrscanner.QRScannerActivity;
import com.fenrovex.xxzc.view.ShareInfoView;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Coupons and redeem codes, the points mall and violations from the personal centre.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    private Application app;

    @Before
    public void logIn() {
        app = ApplicationProvider.getApplicationContext();
        backend.login(app, "9", "13800000009");
    }

    /**
     * The tabs are fragments of one class, told apart only by the int "state" in their arguments;
     * the first match is returned. When no tab matches, the test fails with the class and state in
     * the message instead of getting null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int state) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getArguments().getInt("state") == state) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " for state " + state);
    }

    /**
     * A list whose adapter is not yet set counts as zero rows, so waitFor can poll before the
     * first answer arrives. Headers or footers the adapter wraps are counted too.
     */
    private static int rows(Fragment fragment, int listId) {
        ListAdapter adapter = ((ListView) fragment.getView().findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Whether the view, shown, reads the word or holds a shown view that does. */
    private static boolean showsWord(View view, String word) {
        // A hidden view stops the search for its whole subtree, so words in collapsed or
        // off-screen-hidden parts never match. The text must equal the word exactly, and only
        // laid-out children are visited, not rows the adapter has not inflated.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsWord(((ViewGroup) view).getChildAt(i), word)) {
                return true;
            }
        }
        return false;
    }

    /** The code button opens the redeem screen; a redeemed code comes back to the coupon list. */
    private RedemptionCodeActiveActivity openRedeem(MyCouponActivity screen) {
        screen.findViewById(R.id.bt_active_code).performClick();
        // Robolectric records the started-for-result intent without running it, so the test checks
        // its target and builds the redeem screen from that same intent.
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RedemptionCodeActiveActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(RedemptionCodeActiveActivity.class, open).setup().get();
    }

    private void backTo(MyCouponActivity screen, RedemptionCodeActiveActivity redeem) throws InterruptedException {
        assertTrue(waitFor(redeem::isFinishing));
        // redeem.getIntent() is the recorded intent that opened it, which receiveResult uses to
        // find the pending request. The coupon screen then gets the redeem screen's own result
        // code with no data, as on a real return.
        shadowOf(screen).receiveResult(redeem.getIntent(), shadowOf(redeem).getResultCode(), null);
    }

    /**
     * Returns without waiting, so each caller decides whether to expect a refusal toast or a
     * finished screen.
     */
    private RedemptionCodeActiveActivity redeem(MyCouponActivity screen, String code) {
        RedemptionCodeActiveActivity redeem = openRedeem(screen);
        ((EditText) redeem.findViewById(R.id.coupon_code)).setText(code);
        redeem.findViewById(R.id.tv_exchange).performClick();
        return redeem;
    }

    @Test
    public void couponsListAndAHeldRedeemCodeAddsOne() throws Exception {
        // the start's wiring, with a user of this test's own holding 14 coupons (the welcome coupon and 13 given)
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            // From here on the app talks to this wiring's backend with the new user, not to the
            // rule's user 9.
            String userId = AccountBackend.logIn(all, app, "13700000062");
            for (int i = 1; i <= 13; i++) {
                all.account.giveCoupon(userId, "" + i);
            }
            MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
            MyCouponFragment unused = fragment(screen, MyCouponFragment.class, 0);
            // The first page brings 10 rows. A drag toward the end (dy < 0) must then load the
            // rest, for 14 in all, the welcome coupon plus 13 given, and bring the last row, index
            // 13, into view.
            assertTrue(waitFor(() -> rows(unused, R.id.lv_coupons) == 10));
            ListView list = unused.getView().findViewById(R.id.lv_coupons);
            assertTrue(dragUntil(list, -300, () -> rows(unused, R.id.lv_coupons) == 14 && list.getLastVisiblePosition() == 13));

            // An unknown code is refused with a toast. The redeem screen stays open and the list
            // keeps its 14 rows.
            RedemptionCodeActiveActivity wrong = redeem(screen, "NOSUCHCODE");
            assertTrue(waitForToast("兑换码无效或已被使用"));
            assertFalse(wrong.isFinishing());
            assertEquals(14, rows(unused, R.id.lv_coupons));

            // the list starts again from its first page, the redeemed 20 first
            backTo(screen, redeem(screen, all.account.redeemCodes().get(0)));
            // After the return the list reloads its first page, so the count drops back to 10 and
            // item 0 is the redeemed coupon with discount_amount "20".
            assertTrue(waitFor(() -> rows(unused, R.id.lv_coupons) == 10
                    && "20".equals(((CouponListBean.CouponInfo) list.getAdapter().getItem(0)).discount_amount)));
            // a coupon given meanwhile shows at the top after a drag down there
            all.account.giveCoupon(userId, "50");
            // A drag down (dy > 0) while at the top must reload the list and bring the newly given
            // coupon into the first visible row.
            assertTrue(dragUntil(list, 300, () -> list.getFirstVisiblePosition() == 0 && showsWord(list.getChildAt(0), "50")));
            // a person's coupons are only listed: no row offers the mall's 兑换, which nothing here takes
            assertFalse(showsWord(list, "兑换"));
        }
    }

    @Test
    public void aScannedRedeemCodeAddsACoupon() throws Exception {
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        MyCouponFragment unused = fragment(screen, MyCouponFragment.class, 0);
        // The rule's user 9 starts with one coupon here.
        assertTrue(waitFor(() -> rows(unused, R.id.lv_coupons) == 1));
        RedemptionCodeActiveActivity redeem = openRedeem(screen);

        redeem.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(redeem).getNextStartedActivityForResult().intent;
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, scan).setup().get();
        // The scanner screen also offers a way to type the code in.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.bt_input_exchange_code).getVisibility());
        // Instead of reading a camera frame, the scanner's callback gets a Result whose text is
        // the first redeem code known to the routes. The scanner's result code and intent are then
        // handed back to the redeem screen.
        scanner.onScanResult(new Result(backend.routes.redeemCodes().get(0), null, null, null), null, null);
        shadowOf(redeem).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        backTo(screen, redeem);
        // The scanned code added one coupon, so the list grows from 1 to 2.
        assertTrue(waitFor(() -> rows(unused, R.id.lv_coupons) == 2));
    }

    /** The count stands on a small window beside the scrolling coupons, and drops after each exchange tapped. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void pointsBuyACouponUntilTheyRunOut() throws Exception {
        // the start's wiring, with a user of this test's own
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            String userId = AccountBackend.logIn(all, app, "13700000042");
            int coupons = all.account.coupons(userId).size();
            XiangAchievementMallActivity screen = Robolectric.buildActivity(XiangAchievementMallActivity.class).setup().get();
            TextView count = screen.findViewById(R.id.tv_xiang_count);
            ListView list = screen.findViewById(R.id.lv_coin_to_coupon_list);
            // The new user starts with 120 points. The window is only 470 dp high, so
            // assertOnScreen after each step checks that the count stays fully inside it.
            assertTrue(waitFor(() -> "120".contentEquals(count.getText()) && list.getChildCount() > 0));
            assertOnScreen(count);

            // the 5 yuan coupon (the first row) for 50 points: each tap scrolls the list to its 兑换, the count stays in sight
            Taps.tapAtCentre(list.getChildAt(0).findViewById(R.id.tv_exchange));
            // 120 − 50 = 70 after the first exchange, and 70 − 50 = 20 after the second.
            assertTrue(waitFor(() -> "70".contentEquals(count.getText())));
            assertOnScreen(count);
            Taps.tapAtCentre(list.getChildAt(0).findViewById(R.id.tv_exchange));
            assertTrue(waitFor(() -> "20".contentEquals(count.getText())));
            Taps.tapAtCentre(list.getChildAt(0).findViewById(R.id.tv_exchange));
            // With 20 points left and the coupon costing 50, the third tap is refused. The count
            // stays at 20 and the user has exactly two more coupons than before.
            assertTrue(waitForToast("想点不足"));
            assertEquals("20", count.getText().toString());
            assertOnScreen(count);
            assertEquals(coupons + 2, all.account.coupons(userId).size());
        }
    }

    /**
     * Friends who gave this user as their inviter are counted and listed, a page more at the list's end; a pull-down at its
     * top brings one invited since. Each invitation gives both their coupon, totalled for the inviter; 分享 opens its dialog,
     * which shows the invitation's QR, and its 保存 saves the share picture under the list, QR and tip.
     */
    @Test
    @Config(qualifiers = "w320dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture's and the dialog's pixels are drawn and read
    public void invitedFriendsAreCountedAndListed() throws Exception {
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            // Twelve friends, 13600000010 to 13600000021, each name 13700000051 as their inviter
            // before the inviter logs in.
            for (int i = 10; i < 22; i++) {
                invite(all, "136000000" + i, "13700000051");
            }
            String userId = AccountBackend.logIn(all, app, "13700000051");
            // The share URL is read straight from the routes so that both decoded QR codes can be
            // compared with it.
            String shareUrl = new JsonParser().parse(all.account.handle(AccountRoutes.PREFIX + "user/invite_share_info", Map.of("user_id", userId)))
                    .getAsJsonObject().getAsJsonObject("data").get("share_url").getAsString();
            InviteFriendActivity screen = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
            Supplier<RecyclerView> friends = () -> screen.findViewById(R.id.child_recyclerView);
            Supplier<String> count = () -> ((TextView) screen.findViewById(R.id.invite_header)).getText().toString();
            // The header totals 12 friends × 20 = 240 yuan.
            assertTrue(waitFor(() -> friends.get() != null && friends.get().getChildCount() > 0 && count.get().equals("近月邀请12位好友，共获得240元优惠券")));
            assertEquals("20元", ((TextView) screen.findViewById(R.id.invite_coupon_amount)).getText().toString());
            assertEquals("10元", ((TextView) screen.findViewById(R.id.register_amount)).getText().toString());
            assertTrue(waitFor(((ShareInfoView) screen.findViewById(R.id.shareView))::isLoaded));
            // Newest first: the last friend invited, 13600000021, heads the first page of 10.
            assertEquals("13600000021", ((TextView) friends.get().getChildAt(0).findViewById(R.id.name)).getText().toString());
            assertEquals(10, friends.get().getAdapter().getItemCount());

            RecyclerView list = friends.get();
            StringBuilder inserted = new StringBuilder();
            // The observer records each range insertion. A full data-set reload would not call
            // onItemRangeInserted, so the "10+2" checked below proves the second page was appended
            // at position 10.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.append(positionStart).append('+').append(itemCount);
                }
            });
            assertTrue(dragUntil(list, -400, () -> "13600000010".contentEquals(
                    ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.name)).getText())));
            // the next page's two friends come in as rows added after the first ten
            assertEquals("10+2", inserted.toString());

            // A thirteenth friend is invited while the screen is open. The drag down at the top
            // must refresh both the header, 13 × 20 = 260, and the list, with the new friend
            // first.
            invite(all, "13600000099", "13700000051");
            assertTrue(dragUntil(list, 400, () -> count.get().equals("近月邀请13位好友，共获得260元优惠券") && friends.get().getChildCount() > 0
                    && "13600000099".contentEquals(((TextView) friends.get().getChildAt(0).findViewById(R.id.name)).getText())));
            // the share picture stands whole on the screen under the 13 friends
            ShareInfoView picture = screen.findViewById(R.id.shareView);
            assertOnScreen(picture);
            Taps.tapAtCentre(screen.findViewById(R.id.tv_share));
            assertTrue(ShadowDialog.getLatestDialog() instanceof InviteShareDialog && ShadowDialog.getLatestDialog().isShowing());
            InviteShareDialog dialog = (InviteShareDialog) ShadowDialog.getLatestDialog();
            // on a plain background, showing the invitation's QR
            View dialogRoot = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            // The dialog's root must have an opaque background, so nothing behind it shows
            // through.
            assertTrue(dialogRoot.getBackground() != null && dialogRoot.getBackground().getOpacity() == PixelFormat.OPAQUE);
            ImageView dialogQr = dialog.findViewById(R.id.qr_code);
            assertTrue(waitFor(() -> dialogQr.getDrawable() != null));
            // The QR ImageView is rendered into a bitmap by drawn() and decoded, which needs
            // native graphics for real pixels.
            assertEquals(shareUrl, qrText(drawn(dialogQr)));

            // 保存 writes the share picture: its QR reads the invitation, its tip stands under it; the picture stays on the screen
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Taps.tapAtCentre(dialog.findViewById(R.id.save));
            assertTrue(waitForToast("保存成功"));
            File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FileUtil.getAppName(app)).listFiles();
            assertEquals(1, saved.length);
            Bitmap savedPicture = BitmapFactory.decodeFile(saved[0].getPath());
            assertEquals(shareUrl, qrText(savedPicture));
            View qr = picture.findViewById(R.id.qr_code);
            // The strip from the QR view's bottom edge, measured in the view's layout, down to the
            // foot of the saved picture must hold both dark and light pixels, which a flat fill
            // would not.
            assertTrue("no tip under the QR", hasDarkAndLight(Bitmap.createBitmap(savedPicture, 0, qr.getBottom(), savedPicture.getWidth(), savedPicture.getHeight() - qr.getBottom())));
            assertOnScreen(picture);

            // each one's newest coupon in 我的优惠券: the inviter's 20, the friend's 10
            assertEquals("20", newestCoupon());
            // Logging in as the friend switches the stored user, so the second newestCoupon reads
            // the friend's list.
            AccountBackend.logIn(all, app, "13600000099");
            assertEquals("10", newestCoupon());
        }
    }

    /**
     * Opens a new coupon screen each time and returns the discount_amount of the top row of the
     * unused tab, once it has at least one row.
     */
    private static String newestCoupon() throws Exception {
        MyCouponFragment unused = fragment(Robolectric.buildActivity(MyCouponActivity.class).setup().get(), MyCouponFragment.class, 0);
        assertTrue(waitFor(() -> rows(unused, R.id.lv_coupons) > 0));
        return ((CouponListBean.CouponInfo) ((ListView) unused.getView().findViewById(R.id.lv_coupons)).getAdapter().getItem(0)).discount_amount;
    }

    /** A friend's account that gives the inviter's phone after its first login. */
    private static void invite(AppMain.StandIns all, String friend, String inviter) throws Exception {
        // Logging the friend in at the backend creates the account. The inviter's phone is then
        // set directly on the routes.
        String id = all.backend.login(friend).get("user_id").getAsString();
        all.account.handle(AccountRoutes.PREFIX + "register/set_inviter_mobile", Map.of("user_id", id, "inviter_mobile", inviter));
    }

    /** The view as drawn. */
    private static Bitmap drawn(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The text of the QR code the picture shows, or null where none reads. */
    private static String qrText(Bitmap picture) {
        // The ARGB pixels feed zxing's luminance source and hybrid binarizer. Any ReaderException,
        // such as no code found or a bad checksum, gives null, which fails the caller's
        // assertEquals against the share URL.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** Whether the picture holds both dark and light pixels (drawn text, not one flat colour). */
    private static boolean hasDarkAndLight(Bitmap picture) {
        boolean dark = false, light = false;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // Grey is the plain mean of red, green and blue, with alpha ignored: pure white
                // gives 255 and counts as light, pure black gives 0 and counts as dark. Mid greys
                // from 128 to 200 count as neither.
                int grey = (Color.red(picture.getPixel(x, y)) + Color.green(picture.getPixel(x, y)) + Color.blue(picture.getPixel(x, y))) / 3;
                dark |= grey < 128;
                light |= grey > 200;
            }
        }
        return dark && light;
    }

    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the vertical extent is checked: the top must be at or below 0 and the bottom within
        // the root view's height; horizontal position is not tested.
        assertTrue("not on the screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** The coupons answering before the points: the rows draw, and the points show when they come. */
    @Test
    public void theMallShowsItsCouponsBeforeThePointsAnswer() throws Exception {
        // serve parks the first request to balance_info and does not answer it, so the screen's
        // other requests complete while the points stay unanswered.
        backend.hold("user/balance_info");
        XiangAchievementMallActivity screen = Robolectric.buildActivity(XiangAchievementMallActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.tv_xiang_count);
        ListView list = screen.findViewById(R.id.lv_coin_to_coupon_list);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() > 0));
        // The list already shows its two coupons while the count is still empty.
        assertEquals("", count.getText().toString());

        // answerHeld waits up to 30 s for the parked exchange and then serves it normally; held
        // was cleared when it was parked, so the routes answer it.
        backend.answerHeld();
        assertTrue(waitFor(() -> "120".contentEquals(count.getText())));
    }

    @Test
    public void aHandledViolationOpensItsDetail() throws Exception {
        // the start's wiring, with a user of this test's own: 13 unhandled violations besides the handled one
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            String userId = AccountBackend.logIn(all, app, "13700000063");
            for (int i = 1; i <= 13; i++) {
                // Thirteen unhandled violations R1 to R13; the plate's last digit is i % 10, so
                // R13 gets 沪A12343.
                all.account.addViolation(userId, "R" + i, "沪A1234" + i % 10, "人民路" + i + "号", "违停", "200");
            }
            MyViolationActivity screen = Robolectric.buildActivity(MyViolationActivity.class).setup().get();
            MyViolationFragment unhandled = fragment(screen, MyViolationFragment.class, 0);
            // 10 rows on the first page; the drag toward the end loads the other 3 and shows the
            // last row, index 12.
            assertTrue(waitFor(() -> rows(unhandled, R.id.lv_my_violations) == 10));
            ListView pending = unhandled.getView().findViewById(R.id.lv_my_violations);
            assertTrue(dragUntil(pending, -300, () -> rows(unhandled, R.id.lv_my_violations) == 13 && pending.getLastVisiblePosition() == 12));
            all.account.addViolation(userId, "R14", "沪A12344", "人民路14号", "违停", "200");
            // A violation added afterwards appears at the top once the list is dragged down there.
            assertTrue(dragUntil(pending, 300, () -> pending.getFirstVisiblePosition() == 0 && showsWord(pending.getChildAt(0), "人民路14号")));

            MyViolationFragment handled = fragment(screen, MyViolationFragment.class, 1);
            // The handled tab, state 1, holds the single handled violation.
            assertTrue(waitFor(() -> rows(handled, R.id.lv_my_violations) == 1));
            ListView list = handled.getView().findViewById(R.id.lv_my_violations);
            // A row view is built fresh from the adapter and clicked at position 0. The detail
            // intent is read at once, so the item click must start it during the click.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            Intent detail = shadowOf(app).getNextStartedActivity();
            assertEquals(ViolationsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(ViolationsDetailActivity.class, detail).setup().get() != null);
        }
    }
}
