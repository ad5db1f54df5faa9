package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.common.lib.util.FileUtil;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.view.CustomPhotoItem;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Identity certification on the typed-fields path (OCR recognises nothing here): the photos the
 * camera left in the certification folder are uploaded, the typed name and number reach the
 * backend, which refuses a malformed number; the signature is sent with its ink on white. The
 * result page once the steps are submitted, and a certified user's, with the signature it still
 * lacks signed and saved from there (and offered no more once sent).
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    private Application app;

    @Before
    public void logIn() throws IOException {
        app = ApplicationProvider.getApplicationContext();
        backend.login(app, "12", "13800000012");
    }

    /** What the camera leaves in the certification folder (the screen clears it when it opens). */
    private void takePhotos(String... keys) throws IOException {
        for (String key : keys) {
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(FileUtil.getAuthFilePath(app, key))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
    }

    private void submit(Auth1IdCardActivity screen, String name, String number) {
        ((EditText) screen.findViewById(R.id.et_id_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_id_num)).setText(number);
        Taps.tapAtCentre(screen.findViewById(R.id.bt_next));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature's pixels are drawn and read
    public void typedIdentityIsUploadedAndAMalformedNumberRefused() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        Auth1IdCardActivity screen = Robolectric.buildActivity(Auth1IdCardActivity.class).setup().get();
        assertTrue(waitFor(() -> screen.findViewById(R.id.container).isShown()));
        // the first step shows the card's tiles and the selfie, in both entrances; the signature waits for step 3
        assertTrue(screen.findViewById(R.id.id_card_back).isShown());
        assertTrue(screen.findViewById(R.id.self_pic_item).isShown());
        assertEquals("本人自拍", text(screen, R.id.self_pic_item));
        assertFalse(screen.findViewById(R.id.driving_front).isShown());
        assertFalse(screen.findViewById(R.id.sign_photo).isShown());
        takePhotos("idcard_gat_front", "idcard_gat_back");
        Taps.tapAtCentre(screen.findViewById(R.id.switch_idcard));
        assertTrue(screen.findViewById(R.id.self_pic_item).isShown());

        // the selfie: its tile opens the camera, whose shot the screen keeps
        Taps.tapAtCentre(screen.findViewById(R.id.self_pic_item));
        Intent taking = shadowOf(screen).getNextStartedActivityForResult().intent;
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, taking).setup().get();
        layOut(camera);
        Taps.tapAtCentre(camera.findViewById(R.id.take_picture));
        shadowOf(screen).receiveResult(taking, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertTrue(waitFor(() -> new java.io.File(FileUtil.getAuthFilePath(app, "self_gat_pic")).length() > 0));

        submit(screen, "陈大文", "12");
        assertTrue(waitForToast("证件号码格式不正确"));
        assertFalse(backend.call("12", "user_auth/get_user_auth_result").contains("陈大文"));

        submit(screen, "陈大文", "H1234567");
        assertTrue(waitFor(() -> backend.call("12", "user_auth/get_user_auth_result").contains("陈大文")));
        assertTrue(backend.uploads.size() >= 3);
        // 下一步 moves on to the driving licence
        assertTrue(waitFor(() -> screen.findViewById(R.id.driving_front).isShown()));
        assertFalse(screen.findViewById(R.id.self_pic_item).isShown());

        // the licence, then the signature: what is sent holds the ink on white, not one colour
        takePhotos("driving_gat_front_name", "driving_gat_back_name");
        Taps.tapAtCentre(screen.findViewById(R.id.bt_next));
        assertTrue(waitFor(() -> screen.findViewById(R.id.person_sign_item).isShown()));
        Taps.tapAtCentre(screen.findViewById(R.id.person_sign_item));
        Intent signing = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(signing, Activity.RESULT_OK, sign(signing));
        // the signature is compressed under a spinner, then previewed (the tile's placeholder is a picture too)
        android.app.Dialog compressing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ImageView preview = ((CustomPhotoItem) screen.findViewById(R.id.sign_photo)).getCoverView();
        assertTrue(waitFor(() -> !compressing.isShowing() && preview.getDrawable() instanceof GlideBitmapDrawable));
        Taps.tapAtCentre(screen.findViewById(R.id.bt_next));
        assertTrue(waitFor(() -> backend.uploads.keySet().stream().anyMatch(k -> k.contains("sign_0"))));
        byte[] sent = backend.uploads.entrySet().stream().filter(e -> e.getKey().contains("sign_0")).findFirst().get().getValue();
        Bitmap signature = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        int[] px = new int[signature.getWidth() * signature.getHeight()];
        signature.getPixels(px, 0, signature.getWidth(), 0, 0, signature.getWidth(), signature.getHeight());
        assertTrue(java.util.Arrays.stream(px).anyMatch(c -> Color.red(c) < 60) && java.util.Arrays.stream(px).anyMatch(c -> Color.red(c) > 200));
    }

    /** Signs on the pad that the intent opens and saves: the pad's result. */
    private static Intent sign(Intent signing) throws InterruptedException {
        ESignatureActivity pad = Robolectric.buildActivity(ESignatureActivity.class, signing).setup().get();
        View area = pad.findViewById(R.id.sign_pad);
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 140, 90, 0));
        pad.findViewById(R.id.bt_save).performClick();
        assertTrue(waitFor(pad::isFinishing));
        return shadowOf(pad).getResultIntent();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The page's tip under the status: its title and text, shown. */
    private static void assertTip(Activity page, String title, String desc) {
        assertTrue(page.findViewById(R.id.tv_toast_title).isShown() && page.findViewById(R.id.tv_toast_desc).isShown());
        assertEquals(title, text(page, R.id.tv_toast_title));
        assertEquals(desc, text(page, R.id.tv_toast_desc));
    }

    /** Measures and lays the screen out as the phone's window would. */
    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Where the three steps end once submitted: the page says the certification is in review. */
    @Test
    public void aSubmittedCertificationIsShownInReview() throws Exception {
        backend.call("12", "user_auth/identity_auth_submit", "name", "陈大文", "driving_license_no", "H1234567",
                "upload_entrance", "GAT");
        MyCertificationActivity page = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        assertTrue(waitFor(() -> text(page, R.id.tv_rent_or_upload).startsWith("联系客服")));
        layOut(page);
        assertEquals("审核中", text(page, R.id.tv_auth_status));
        assertTip(page, "资料已提交，正在审核", "我们将在1个工作日内完成审核，请耐心等待");
        assertTrue(page.findViewById(R.id.tv_back_home).isShown());
        assertFalse(page.findViewById(R.id.tv_finish_sign).isShown()); // no signature is asked for in review

        // the white back arrow stands on the coloured header, and a tap on it closes the page
        View back = page.findViewById(R.id.title_back), header = page.findViewById(R.id.iv_header_bg);
        int[] at = new int[2], headerAt = new int[2];
        back.getLocationInWindow(at);
        header.getLocationInWindow(headerAt);
        assertTrue(at[1] >= headerAt[1] && at[1] + back.getHeight() <= headerAt[1] + header.getHeight());
        Taps.tapAtCentre(back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theResultPageOpensTheSignatureACertifiedUserLacks() throws Exception {
        backend.routes.approveCertification("12");
        MyCertificationActivity page = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        assertTrue(waitFor(() -> "马上租车".equals(text(page, R.id.tv_rent_or_upload))));
        layOut(page);
        assertEquals("已认证", text(page, R.id.tv_auth_status));
        assertTip(page, "恭喜您，认证已通过", "现在就可以租车出行了");

        Taps.tapAtCentre(page.findViewById(R.id.tv_finish_sign));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddSignActivity.class.getName(), next.getComponent().getClassName());
        AddSignActivity addSign = Robolectric.buildActivity(AddSignActivity.class, next).setup().get();
        addSign.findViewById(R.id.iv_sign).performClick();
        Intent signing = shadowOf(addSign).getNextStartedActivityForResult().intent;
        Intent signed = sign(signing);

        // the signature is kept in the certification folder and handed back to the screen
        String saved = signed.getStringExtra(ESignatureActivity.RESULT_PATH_KEY);
        assertEquals(FileUtil.getAuthFilePath(app, "sign_complement.png"), saved);
        assertTrue(new java.io.File(saved).length() > 0);
        assertEquals("签名保存成功", ShadowToast.getTextOfLatestToast());

        // once the signature is sent, the page the user comes back to offers it no more
        shadowOf(addSign).receiveResult(signing, Activity.RESULT_OK, signed);
        android.widget.ImageView result = addSign.findViewById(R.id.iv_sign_result);
        assertTrue(waitFor(() -> result.getDrawable() instanceof GlideBitmapDrawable));
        assertEquals(102 * app.getResources().getDisplayMetrics().density, result.getDrawable().getIntrinsicHeight(), 1);
        addSign.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitForToast("签名已提交"));
        assertTrue(waitFor(() -> page.findViewById(R.id.tv_finish_sign).getVisibility() == View.GONE));
    }

    /** The camera's shutter takes the card's front, which the certification screen then previews from its file. */
    @Test
    public void theShutterTakesTheCardPhotoThatTheScreenPreviews() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Auth1IdCardActivity screen = Robolectric.buildActivity(Auth1IdCardActivity.class).setup().get();
        assertTrue(waitFor(() -> screen.findViewById(R.id.container).isShown()));
        Taps.tapAtCentre(screen.findViewById(R.id.switch_idcard));
        Taps.tapAtCentre(screen.findViewById(R.id.id_card_front_item));
        Intent taking = shadowOf(screen).getNextStartedActivityForResult().intent;
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, taking).setup().get();
        layOut(camera);
        android.widget.ImageView flash = camera.findViewById(R.id.iv_flash), shutter = camera.findViewById(R.id.take_picture);
        Taps.tapAtCentre(flash);
        assertTrue(flash.isSelected());
        assertNotNull(shutter.getDrawable());
        Taps.tapAtCentre(shutter);
        assertTrue(camera.isFinishing());
        shadowOf(screen).receiveResult(taking, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        View tile = screen.findViewById(R.id.id_card_front);
        android.widget.ImageView cover = ((CustomPhotoItem) tile).getCoverView();
        assertTrue(waitFor(() -> cover.getDrawable() instanceof GlideBitmapDrawable));
        // the photo fills the tile, which is the width of the screen and 102dp high
        assertEquals(screen.getWindow().getDecorView().getWidth(), tile.getWidth());
        assertEquals(102 * screen.getResources().getDisplayMetrics().density, tile.getHeight(), 1);
        assertTrue(cover.getDrawable().getIntrinsicWidth() == tile.getWidth() || cover.getDrawable().getIntrinsicHeight() == tile.getHeight());
    }
}
