package com.fenrovex.rental;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opens, destroyed when it ends, as they go with the app's process: each one's
 * onDestroy lets go of what it registered (the EventBus, whose default instance outlives the test,
 * and its requests), so a later test's events and answers reach only its own screens.
 */
public final class OpenScreens implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> open = new ArrayList<>();

    /** Keeps each screen created from now on until it is destroyed. */
    public static OpenScreens track() {
        OpenScreens screens = new OpenScreens();
        ((Application) ApplicationProvider.getApplicationContext()).registerActivityLifecycleCallbacks(screens);
        return screens;
    }

    /** Destroys each screen still open, the newest first. */
    public void destroyAll() {
        List<Activity> left = new ArrayList<>(open);
        for (int i = left.size() - 1; i >= 0; i--) {
            try {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(left.get(i));
            } catch (RuntimeException ignored) {
                // its creation failed half-way
            }
        }
        open.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        open.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        open.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
