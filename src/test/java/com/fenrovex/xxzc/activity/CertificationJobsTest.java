package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.common.lib.util.FileUtil;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.AccountBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Identity certification on the typed-fields path (OCR recognises nothing here): the photos the
 * camera left in the certification folder are uploaded, the typed name and number reach the
 * backend, which refuses a malformed number.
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
    private void takePhotos() throws IOException {
        for (String key : new String[]{"idcard_gat_front", "idcard_gat_back", "self_gat_pic"}) {
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(FileUtil.getAuthFilePath(app, key))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
    }

    private void submit(Auth1IdCardActivity screen, String name, String number) {
        ((EditText) screen.findViewById(R.id.et_id_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_id_num)).setText(number);
        screen.findViewById(R.id.bt_next).performClick();
    }

    @Test
    public void typedIdentityIsUploadedAndAMalformedNumberRefused() throws Exception {
        Auth1IdCardActivity screen = Robolectric.buildActivity(Auth1IdCardActivity.class).setup().get();
        assertTrue(waitFor(() -> screen.findViewById(R.id.container).isShown()));
        takePhotos();
        screen.findViewById(R.id.switch_idcard).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        submit(screen, "陈大文", "12");
        assertTrue(waitForToast("证件号码格式不正确"));
        assertFalse(backend.call("12", "user_auth/get_user_auth_result").contains("陈大文"));

        submit(screen, "陈大文", "H1234567");
        assertTrue(waitFor(() -> backend.call("12", "user_auth/get_user_auth_result").contains("陈大文")));
        assertTrue(backend.uploads.size() >= 3);
    }
}
