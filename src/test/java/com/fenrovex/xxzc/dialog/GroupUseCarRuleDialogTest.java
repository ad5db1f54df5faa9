package com.fenrovex.xxzc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.bean.usecarrule.UseCarRuleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A group car's rules: read them, and after the countdown accept them to pick a package.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupUseCarRuleDialogTest {

    @Test
    public void acceptingTheRulesOpensPackageSelection() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UseCarRuleInfo info = new UseCarRuleInfo();
        info.ownerNickName = "老王";
        info.groupName = "周末车队";
        info.share_type = "share_use";
        info.shareEndTime = "2030-01-01 18:00";
        info.penaltyPrice = "50";
        GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(host);

        dialog.showRuleInfo(info, GroupUseCarRuleDialog.MODE_TWO_BUTTON, "car1");
        dialog.show();

        assertEquals("老王", ((TextView) dialog.findViewById(R.id.tv_car_group_name)).getText().toString());
        assertEquals("2030-01-01 18:00", ((TextView) dialog.findViewById(R.id.tv_available_time_period)).getText().toString());
        dialog.findViewById(R.id.tv_accept).performClick();
        assertNull("accept waits for the countdown", shadowOf(host).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        dialog.findViewById(R.id.tv_accept).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PackSelectActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals("car1", started.getStringExtra("carUniqueId"));
        assertFalse(dialog.isShowing());
    }
}
