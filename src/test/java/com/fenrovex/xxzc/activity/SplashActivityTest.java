/*
 * Builds SplashActivity under Robolectric, where setup leaves the signature-check warning as the
 * latest dialog. One test checks that warning's message and its download button. The other tests
 * reach the privacy dialog by calling the private routeNext through reflection. Agreement is
 * judged by the hasAgreePolicy preference, the started GuideActivity and the splash finishing.
 */
package com.fenrovex.xxzc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.CheckBoxConfirmDialog;
import com.fenrovex.xxzc.view.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void tamperedBuildShowsWarningAndDownloadOpensTheLink() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The warning is raised during setup, so it is already the latest dialog before any tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        TextView message = dialog.findViewById(R.id.dialog_tv_msg_align);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.sign_error_tip), message.getText().toString());

        // The dialog's only button opens the download address from R.string.app_download with
        // ACTION_VIEW and finishes the splash.
        dialog.findViewById(R.id.dialog_tv_only_pos).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(activity.getString(R.string.app_download), next.getDataString());
        assertTrue(activity.isFinishing());
    }

    /** Behind the signature check: the routing that a passed check leads to. */
    private static CheckBoxConfirmDialog privacyDialog(SplashActivity activity) throws Exception {
        // getDeclaredMethod throws NoSuchMethodException if routeNext is renamed or gains
        // parameters. setAccessible is needed because it is private.
        Method routeNext = SplashActivity.class.getDeclaredMethod("routeNext");
        routeNext.setAccessible(true);
        routeNext.invoke(activity);
        // The cast fails with ClassCastException if routeNext's last dialog is anything other than
        // the privacy one.
        return (CheckBoxConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingToThePrivacyPolicyIsStoredAndOpensTheGuide() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CheckBoxConfirmDialog dialog = privacyDialog(activity);
        TextView agree = dialog.findViewById(R.id.dialog_tv_pos);
        // The agree button stays disabled until the checkbox is ticked, so a bare tap cannot store
        // agreement.
        assertFalse(agree.isEnabled());
        ((CheckBox) dialog.findViewById(R.id.dialog_checkBox)).setChecked(true);
        assertTrue(agree.isEnabled());
        agree.performClick();

        // The default false means TRUE can only come from the tap storing it.
        assertEquals(Boolean.TRUE, PreferenceUtil.get(ApplicationProvider.getApplicationContext(), "hasAgreePolicy", false));
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingClosesTheAppWithoutStoringAgreement() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the warning dialog of the failed check, then the routing behind it
        privacyDialog(activity).findViewById(R.id.dialog_tv_neg).performClick();

        // With a default of false, this passes both when false was stored and when the key was
        // never written.
        assertEquals(Boolean.FALSE, PreferenceUtil.get(ApplicationProvider.getApplicationContext(), "hasAgreePolicy", false));
        assertTrue(activity.isFinishing());
    }
}
