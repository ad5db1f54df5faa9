/*
 * Checks that the guide's start view ignores taps until the pager is moved to index 2. From there,
 * a tap stores isFirstOpen as false, starts HomeMapActivity and finishes the guide.
 */
package com.fenrovex.xxzc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startOnTheLastPageMarksTheGuideSeenAndOpensTheHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View start = guide.findViewById(R.id.tv_start_use);

        // the start button is hidden on the first page and takes no tap
        start.performClick();
        // With no started intent and no finishing, the tap is shown to have been ignored, not
        // merely delayed.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, start.getAlpha(), 0f);
        start.performClick();

        // The default passed is true, so FALSE can only come from the tap storing it; an unwritten
        // key would fail here.
        assertEquals(Boolean.FALSE, PreferenceUtil.get(ApplicationProvider.getApplicationContext(), "isFirstOpen", true));
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
