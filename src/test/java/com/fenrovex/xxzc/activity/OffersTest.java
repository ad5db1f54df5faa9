/*
 * Loads promotions for two cities into the RentalStandIns routes and opens PromotionsActivity. It
 * checks which offers are listed, that a row starts WebViewNewActivity with its url, and that
 * drags at the list's ends bring the next page or refresh the first. The LocationInfo saved before
 * launch picks the city. When the location permission is denied, the list takes every city's
 * offers instead.
 */
package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.dragUntil;
import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.rental.RentalStandIns;
import com.fenrovex.xxzc.util.UserPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The offers screen (the personal centre's item_offers): the promotions running in the user's
 * city, one opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Rule
    public RentalStandIns standIns = new RentalStandIns();

    @Test
    public void theCitysOffersOpenTheirPage() throws Exception {
        // Ten offers here plus one more for the same city give eleven, so a first page of ten
        // leaves one for the second page; the other city's offer must stay out of that eleven.
        for (int i = 1; i <= 10; i++) {
            standIns.routes.addPromotion("上海市", "周末特惠" + i, "https://offers.invalid/w.png", "https://offers.invalid/w" + i);
        }
        standIns.routes.addPromotion("上海市", "春季租车节", "https://offers.invalid/spring.png", "https://offers.invalid/spring");
        standIns.routes.addPromotion("北京市", "京城周末", "https://offers.invalid/bj.png", "https://offers.invalid/bj");
        // where the home last located the user
        LocationInfo here = new LocationInfo();
        here.province = "上海市";
        here.city = "上海市";
        UserPrefs.saveLocationInfo(here);
        PromotionsActivity screen = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        ListView offers = screen.findViewById(R.id.lv_promotions);
        // Both conditions are needed: the adapter is only set once the first load returns, and it
        // must then hold exactly one page.
        assertTrue(waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getCount() == 10));

        // The row view is passed as null, so the tap relies on the position alone. Row 0 opening
        // the offer added last shows the list puts the latest addition first.
        offers.performItemClick(null, 0, 0);

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewNewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://offers.invalid/spring", page.getStringExtra("url"));
        // the 11th, on the second page, comes with a drag up at the end; one started meanwhile with a drag down at the top
        assertTrue(dragUntil(offers, -300, () -> offers.getCount() == 11 && offers.getLastVisiblePosition() == 10));
        // This offer is added after the first page has loaded. Being the newest, it can only show
        // at the top if a downward drag reloads page one.
        standIns.routes.addPromotion("上海市", "夏日出游", "https://offers.invalid/summer.png", "https://offers.invalid/summer");
        assertTrue(dragUntil(offers, 300, () -> offers.getFirstVisiblePosition() == 0
                && "夏日出游".contentEquals(((TextView) offers.getChildAt(0).findViewById(R.id.tv_promotion_title)).getText())));
    }

    @Test
    public void withoutTheLocationEveryCitysOffersAreListed() throws Exception {
        // With one offer in each city, a count of 2 can only be reached when neither city is
        // filtered out.
        standIns.routes.addPromotion("上海市", "春季租车节", "https://offers.invalid/spring.png", "https://offers.invalid/spring");
        standIns.routes.addPromotion("北京市", "京城周末", "https://offers.invalid/bj.png", "https://offers.invalid/bj");
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        PromotionsActivity screen = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        // The denial is fed straight into the activity's permission callback under request code
        // 18, instead of going through a system dialog.
        screen.onRequestPermissionsResult(18, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        ListView offers = screen.findViewById(R.id.lv_promotions);
        assertTrue(waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getCount() == 2));
    }
}
