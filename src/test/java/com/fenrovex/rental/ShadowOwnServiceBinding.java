package com.fenrovex.rental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Robolectric host glue: binding to one of the app's own services works as on a device. The
 * service is created once and every binding gets its binder (Robolectric alone connects with a
 * null binder), and a connection that is already bound is not connected again.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowOwnServiceBinding extends ShadowContextImpl {

    private static final Map<String, IBinder> binders = new HashMap<>();
    private static final Set<ServiceConnection> connected = new HashSet<>();
    /** The application the services were created for; each test has its own. */
    private static Application owner;

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        if (owner != app) {
            reset();
            owner = app;
        }
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return super.bindService(intent, connection, flags);
        }
        if (connected.contains(connection)) {
            return true;
        }
        IBinder binder = binders.get(component.getClassName());
        if (binder == null) {
            try {
                Class<? extends Service> type = Class.forName(component.getClassName()).asSubclass(Service.class);
                binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
            } catch (ClassNotFoundException e) {
                return super.bindService(intent, connection, flags);
            }
            binders.put(component.getClassName(), binder);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        connected.add(connection);
        return super.bindService(intent, connection, flags);
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        connected.remove(connection);
        super.unbindService(connection);
    }

    @Resetter
    public static synchronized void reset() {
        binders.clear();
        connected.clear();
        owner = null;
    }
}
