/*
 * Drives the personal-centre screens under Robolectric against the AccountBackend rule, which
 * serves the routes over HTTP on a free local port for each test and points the app's app.base_url
 * at it. Each test sets up backend state with backend.call, which goes straight to the routes
 * without HTTP. It then builds a screen, acts on its views, and runs the main looper through
 * waitFor or waitForToast until the app's answer has landed. Last, it checks the result on the
 * screen, in the started intents or in the backend's own state.
 */
package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.AccountBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account jobs from the personal centre: its summary, calling customer service, the
 * nickname, the avatar, feedback and the change of phone number, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    private Application app;

    @Before
    public void logIn() {
        app = ApplicationProvider.getApplicationContext();
        // Writes userId "7", token "token-7" and the phone into the app's preferences, and
        // registers the same user and mobile with the routes, so the app's requests and the test's
        // direct calls refer to one account.
        backend.login(app, "7", "13800000007");
    }

    @Test
    public void personalCentreShowsTheAccountAndCallsService() throws Exception {
        // The nickname is set on the routes before the screen opens, so the screen's first load
        // must show it; waitFor keeps idling the main looper for up to 30 s until it does.
        backend.call("7", "user/update_nickname", "nickname", "小周");
        Activity centre = Robolectric.buildActivity(CustomerCenterActivity.class).setup().get();
        TextView nickname = centre.findViewById(R.id.tv_nickname);
        assertTrue(waitFor(() -> "小周".contentEquals(nickname.getText())));

        Taps.tapAtCentre(centre.findViewById(R.id.contact_service));
        // The dial intent is only recorded by Robolectric, not run, so the test waits until one
        // appears on the application and then reads it.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // the entries further down the page, each reached by scrolling to it and tapped
        Object[][] entries = {
                {R.id.item_order, MyOrderActivity.class},
                {R.id.my_group, com.fenrovex.xxzc.activity.group.MyGroupsActivity.class},
                {R.id.item_offers, PromotionsActivity.class},
                {R.id.item_violation, MyViolationActivity.class},
                {R.id.item_xiang_coin, XiangAchievementMallActivity.class},
                {R.id.iv_member_card, MemberLevelActivity.class},
                {R.id.share_car_how, WebViewNewActivity.class},
                {R.id.title_settings, SettingsActivity.class},
        };
        // Unlike the dial, no wait is made here: the intent is read right after the tap, so each
        // entry must start its screen during the tap itself. getNextStartedActivity also removes
        // what it returns, so each check sees only its own entry's intent, and a missing one fails
        // with the expected class's name.
        for (Object[] entry : entries) {
            Taps.tapAtCentre(centre.findViewById((Integer) entry[0]));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(((Class<?>) entry[1]).getSimpleName(), next);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        Taps.tapAtCentre(centre.findViewById(R.id.title_back));
        // The back button finishes the centre directly rather than starting another screen.
        assertTrue(centre.isFinishing());
    }

    @Test
    public void nicknameIsSavedAndTooLongOneIsNotSent() throws Exception {
        Activity screen = Robolectric.buildActivity(SetNicknameActivity.class,
                new Intent(app, SetNicknameActivity.class).putExtra("nickname", "")).setup().get();
        EditText field = screen.findViewById(R.id.et_nickname);

        // Nine characters, one more than the limit the toast names: the screen refuses with that
        // toast and stays open.
        field.setText("一二三四五六七八九");
        screen.findViewById(R.id.bt_confirm).performClick();
        assertTrue(waitForToast("昵称不能超过8个字"));
        assertFalse(screen.isFinishing());

        field.setText("新昵称");
        screen.findViewById(R.id.bt_confirm).performClick();
        // On a valid name the screen finishes once saved. The check reads the raw base_info
        // answer, so it depends on the JSON having no spaces around the colon.
        assertTrue(waitFor(screen::isFinishing));
        assertTrue(backend.call("7", "user/base_info").contains("\"nickname\":\"新昵称\""));
    }

    @Test
    public void feedbackIsSentAndBlankOneIsRefused() throws Exception {
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.et_feedback);

        // Whitespace only counts as blank; the empty feedback list for user 7 shows nothing
        // reached the backend.
        field.setText("   ");
        screen.findViewById(R.id.bt_submit).performClick();
        assertTrue(waitForToast("请输入反馈内容"));
        assertFalse(screen.isFinishing());
        assertTrue(backend.routes.feedback("7").isEmpty());

        field.setText("还车点太少");
        screen.findViewById(R.id.bt_submit).performClick();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("还车点太少", backend.routes.feedback("7").get(0));
    }

    @Test
    public void phoneNumberChangesOnlyForTheCertifiedOwner() throws Exception {
        // Submits and approves a certification for user 7 under the name 周明 and this ID number, so
        // the check below has a stored identity to compare against.
        backend.call("7", "user_auth/identity_auth_submit", "name", "周明", "driving_license_no", "44030019900101123X");
        backend.routes.approveCertification("7");
        Activity screen = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.name);
        ((EditText) screen.findViewById(R.id.id_card)).setText("44030019900101123X");

        // Right ID number, wrong name: the toast appears and the new-number section stays hidden.
        name.setText("周敏");
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(waitForToast("身份信息不符"));
        assertFalse(screen.findViewById(R.id.modify_number).isShown());

        name.setText("周明");
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> screen.findViewById(R.id.modify_number).isShown()));
        ((EditText) screen.findViewById(R.id.new_number)).setText("13900000007");
        // The app's send-code request reaches serve's send_verification_code branch, which stores
        // a random four-digit code keyed by the mobile parameter. The test waits for that code and
        // types it in, as a person reading the SMS would.
        screen.findViewById(R.id.send_code).performClick();
        assertTrue(waitFor(() -> backend.sentCode("13900000007") != null));
        ((EditText) screen.findViewById(R.id.Verify_Code)).setText(backend.sentCode("13900000007"));
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(screen::isFinishing));
        // After the change, base_info carries the new mobile, so the backend account itself was
        // updated.
        assertTrue(backend.call("7", "user/base_info").contains("\"mobile\":\"13900000007\""));
    }

    @Test
    public void accountStatusShowsThatTheAccountMayRent() throws Exception {
        Activity screen = Robolectric.buildActivity(AccountStatusActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.account_status);
        // A freshly logged-in user's status reads 账户正常, and the button for acting on the account
        // stays hidden.
        assertTrue(waitFor(() -> "账户正常".contentEquals(status.getText())));
        assertFalse(screen.findViewById(R.id.account_button).isShown());
    }

    @Test
    public void theSettingsRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        backend.call("7", "user/update_nickname", "nickname", "小周");
        Activity screen = Robolectric.buildActivity(CustomerSettingsActivity.class).setup().get();
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        assertTrue(waitFor(() -> "小周".contentEquals(nickname.getText())));
        Object[][] rows = {
                {R.id.rl_nickname, "昵称", SetNicknameActivity.class},
                {R.id.rl_phone, "手机号", ChangePhoneTipActivity.class},
                // a user who has sent nothing starts the certification's first step
                {R.id.identity_audit, "实名认证", Auth1IdCardActivity.class},
                {R.id.account_container, "账号状态", AccountStatusActivity.class},
        };
        for (Object[] row : rows) {
            ViewGroup entry = screen.findViewById((Integer) row[0]);
            // The label must be the first child of each row container; a row laid out differently
            // fails the cast or the comparison.
            assertEquals(row[1], ((TextView) entry.getChildAt(0)).getText().toString());
            Taps.tapAtCentre(entry);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(row[1].toString(), next);
            assertEquals(((Class<?>) row[2]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aNewAvatarIsTakenUploadedAndSaved() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(CustomerSettingsActivity.class).setup().get();
        TextView certification = screen.findViewById(R.id.status);
        // The certification status is filled in by the screen's first answer, so waiting for 未认证
        // makes sure that load is done before the avatar row is tapped.
        assertTrue(waitFor(() -> "未认证".contentEquals(certification.getText())));
        Taps.tapAtCentre(screen.findViewById(R.id.rl_avatar));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // the camera
        // The app hands the camera an EXTRA_OUTPUT file URI. The test writes a 40×30 JPEG at that
        // path itself, as the camera would, and then delivers RESULT_OK so the screen goes on to
        // upload and save it.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());

        assertTrue(waitFor(() -> "头像保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // headimg holds only a file name. The upload stored under a path ending in /Head/7/ plus
        // that name must exist, and the failure message lists every uploaded path.
        Matcher saved = Pattern.compile("\"headimg\":\"([^\"]+)\"").matcher(backend.call("7", "user/base_info"));
        assertTrue(saved.find());
        String stored = backend.uploads.keySet().stream()
                .filter(path -> path.endsWith("/Head/7/" + saved.group(1))).findFirst().orElse(null);
        assertNotNull(backend.uploads.keySet().toString(), stored);
        // the avatar's URL, which the settings and the customer centre show, gives the stored photo back
        Matcher url = Pattern.compile("\"headimgurl\":\"([^\"]+)\"").matcher(backend.call("7", "user/base_info"));
        assertTrue(url.find());
        // This fetches headimgurl over real HTTP from the storage server. Its bytes must equal the
        // stored upload, so the URL the screens show resolves to the uploaded photo.
        try (InputStream shown = new URL(url.group(1)).openStream()) {
            assertArrayEquals(backend.uploads.get(stored), shown.readAllBytes());
        }
    }
}
