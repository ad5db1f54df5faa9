package com.fenrovex.rental;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Robolectric host glue: the application as Robolectric starts it (it takes a Test-named subclass
 * of the manifest's application), which first installs the content providers the manifest
 * declares, as a device does before Application.onCreate (Robolectric alone installs none), on a
 * device whose storage has room (Robolectric alone tells every path 0 bytes free, so a download
 * that checks for room fails).
 */
public class TestRentalApplication extends RentalApplication {

    @Override
    public void onCreate() {
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
