// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor): a marker image, from a
// bitmap or from a drawable resource read when the map draws it.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    Bitmap bitmap(Resources resources) {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(resources, resId);
        return bitmap;
    }

    public void recycle() {
    }
}
