/*
 * Starts SplashActivity under Robolectric through create, start and resume, and prints its view
 * tree. It then draws the decor view into a bitmap. If the latest dialog is still showing, it dims
 * the picture and draws the dialog centred over it, and writes the result to
 * target/launch-app.png. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.fenrovex.rental;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.xxzc.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test (no *Test name): starts the app's launcher under Robolectric, prints the views on the
 * screen with their texts and writes target/launch-app.png. Run by AppMain (scripts/start.sh).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        dump(root, "  ");
        // The bitmap takes the decor view's laid-out size; createBitmap throws if that size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + dialog.getClass().getName());
            dump(dialogRoot, "  ");
            // Alpha 0x80 dims the screen under the dialog to about half.
            canvas.drawARGB(0x80, 0, 0, 0);
            // The offset centres the dialog: for a root 1080 wide and a dialog 800 wide it is
            // (1080 − 800) / 2 = 140.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File png = new File("target/launch-app.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void dump(View v, String indent) {
        // Views that are not visible are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only positive ids are looked up; views without an id (-1) print none.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
