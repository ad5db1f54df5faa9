// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TContextWrap): the activity the permission check runs in.
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    public final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }
}
