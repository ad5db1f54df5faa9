/*
 * A builder: compress names the source file and target folder, each setter returns the same
 * instance for chaining, and asObservable defers the work until subscription. compressNow decodes
 * the file, encodes it into one reused byte buffer, shrinks it until the size fits or the tries
 * run out, and writes that last buffer under the chosen name.
 */
package com.fenrovex.xxzc.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

/**
 * Compresses a photo into a JPEG of at most maxSize KB in the target folder: the quality is
 * lowered first, then the picture is halved, at most level times. A picture with transparency (the
 * signature) is laid on white first, as JPEG holds none.
 */
public class ImageCompressor {

    private final File srcFile;
    private final File toDirectory;
    private String fileName;
    private int maxSizeKb;
    /**
     * The most halvings allowed; with the default of 3, the picture can end at an eighth of its
     * width and height.
     */
    private int level = 3;

    private ImageCompressor(File srcFile, File toDirectory) {
        this.srcFile = srcFile;
        this.toDirectory = toDirectory;
    }

    public static ImageCompressor compress(File srcFile, File toDirectory) {
        return new ImageCompressor(srcFile, toDirectory);
    }

    public ImageCompressor setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageCompressor setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public ImageCompressor setLevel(int level) {
        this.level = level;
        return this;
    }

    public Observable<File> asObservable() {
        // Nothing runs until subscribe, and then on the subscribing thread; each subscription
        // compresses again, and an IOException arrives as onError.
        return Observable.fromCallable(this::compressNow);
    }

    private File compressNow() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getPath());
        // decodeFile gives null for a missing or unreadable file, which ends the chain with an
        // error instead of writing nothing.
        if (bitmap == null) {
            throw new IOException("not an image: " + srcFile);
        }
        if (bitmap.hasAlpha()) {
            Bitmap onWhite = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(onWhite);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap = onWhite;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int halvings = 0; ; halvings++) {
            int quality = 90;
            encode(bitmap, quality, bytes);
            // The qualities tried are 90, 70, 50 and 30; the loop stops once quality reaches 30.
            while (tooBig(bytes) && quality > 30) {
                quality -= 20;
                encode(bitmap, quality, bytes);
            }
            // With maxSize 200 the limit is 204800 bytes; if quality 30 still exceeds it, the
            // picture is halved and encoding restarts at 90. A side under 2 pixels stops the
            // halving, as half of it would be 0. The last encoding is kept even if it is still too
            // big.
            if (!tooBig(bytes) || halvings >= level || bitmap.getWidth() < 2 || bitmap.getHeight() < 2) {
                break;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
        toDirectory.mkdirs();
        // getName drops any folder in fileName so the file always lands in toDirectory; an
        // existing file with that name is overwritten.
        File out = new File(toDirectory, fileName != null ? new File(fileName).getName() : srcFile.getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
        return out;
    }

    private boolean tooBig(ByteArrayOutputStream bytes) {
        // A size of 0 or less means no limit, so a single encoding at quality 90 is written.
        return maxSizeKb > 0 && bytes.size() > maxSizeKb * 1024;
    }

    private static void encode(Bitmap bitmap, int quality, ByteArrayOutputStream bytes) {
        // The reset makes bytes hold only the latest encoding.
        bytes.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
    }
}
