/*
 * Robolectric tests cover the driving licence upload. With a logged-in user and mounted external
 * storage, the test taps shoot and catches the camera intent. It writes a small JPEG to the file
 * that intent names, returns RESULT_OK and submits. It then expects the success toast, exactly
 * that file name stored for the phone, and drivingState 1 in the card info. The second test
 * submits without a photo and expects a refusal with no upload request logged.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenrovex.carlease.activity.UploadJSZAC;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadJSZACTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    @Test
    public void theDrivingLicencePhotoIsUploadedForReview() throws Exception {
        String token = backend.loggedIn("13600000001").getToken();
        // External storage is reported mounted before the activity is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UploadJSZAC activity = Robolectric.buildActivity(UploadJSZAC.class).setup().get();

        activity.findViewById(R.id.view3_btn_shoot1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // No camera runs, so the test writes the photo itself to the path that the app put in
        // EXTRA_OUTPUT. mkdirs lets the stream open that path.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap compressed at JPEG quality 90 gives a real image file for the
            // upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the same request that the shoot button started, as the camera
        // would.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        activity.findViewById(R.id.registerGuide3_btnNext).performClick();

        waitFor("the upload", () -> "上传成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file, named as the app named the photo, must reach the backend.
        assertEquals(Collections.singletonList(photo.getName()), backend.routes.drivingFiles("13600000001"));
        assertEquals(1, backend.call("phoneMess/getCardInfo.json", "{\"token\":\"" + token + "\"}")
                .getAsJsonObject("cardInfoItem").get("drivingState").getAsInt());
    }

    @Test
    public void withoutAPhotoNothingIsSent() {
        backend.loggedIn("13600000001");
        UploadJSZAC activity = Robolectric.buildActivity(UploadJSZAC.class).setup().get();
        activity.findViewById(R.id.registerGuide3_btnNext).performClick();
        assertEquals("请先拍摄驾驶证照片", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.routes.requests.contains("/wgs/phoneLogin/registerUploadDriving.json"));
    }
}
