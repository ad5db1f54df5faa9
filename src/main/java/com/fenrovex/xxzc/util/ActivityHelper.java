package com.fenrovex.xxzc.util;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Prepares a screen that draws its own title: the window gets no title bar. Must run before
 * setContentView.
 */
public class ActivityHelper {

    public static void setup(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
}
