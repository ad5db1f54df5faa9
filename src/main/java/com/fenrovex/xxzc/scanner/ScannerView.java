package com.fenrovex.xxzc.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * The camera preview of a QR scanner: a mask with a square frame in the middle, a tip below it
 * and a laser line inside it, over the back camera's preview. Each preview frame is decoded with
 * zxing's QR reader; the first code read goes to the ScanResultListener with a beep and a short
 * vibration, and decoding stops until the next onResume. The host calls onResume and onPause
 * from its own (the camera permission must be held before onResume).
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final SurfaceView preview;
    private final FrameOverlay overlay;
    private final BeepVibrator beepVibrator;
    private Camera camera;
    private boolean surfaceReady;
    private boolean decoding;
    private ScanResultListener listener;
    private final QRCodeReader reader = new QRCodeReader();

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new FrameOverlay(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        beepVibrator = new BeepVibrator(context);
    }

    public void setOnScanResultListener(ScanResultListener listener) {
        this.listener = listener;
    }

    /**
     * The tip under the frame: its text, size (sp), colour, whether bold, and its gap to the frame
     * (dp).
     */
    public void setTipText(String text, int sizeSp, int color, boolean bold, int marginDp) {
        overlay.tip = text;
        overlay.tipPaint.setTextSize(sp(sizeSp));
        overlay.tipPaint.setColor(color);
        overlay.tipPaint.setFakeBoldText(bold);
        overlay.tipMargin = dp(marginDp);
        overlay.invalidate();
    }

    /** The scanned picture is not kept, so there is no thumbnail to show. */
    public void setShowThumbnail(boolean show) {
    }

    /** The frame's size in dp. */
    public void setFrameSize(int widthDp, int heightDp) {
        overlay.frameWidth = dp(widthDp);
        overlay.frameHeight = dp(heightDp);
        overlay.invalidate();
    }

    public void setFrameTopMargin(int topDp) {
        overlay.frameTop = dp(topDp);
        overlay.invalidate();
    }

    public void setLaserLineResId(int resId) {
        overlay.laser = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        overlay.invalidate();
    }

    /** The colour of the frame's corners and of the laser line when it has no drawable. */
    public void setMaskColor(int color) {
        overlay.cornerPaint.setColor(color);
        overlay.invalidate();
    }

    public void setTorchEnabled(boolean enabled) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** Opens the back camera and starts decoding. */
    public void onResume() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        decoding = true;
        beepVibrator.refresh();
        startPreview();
    }

    /** Stops decoding and lets the camera go, for other apps and for the next onResume. */
    public void onPause() {
        decoding = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        beepVibrator.close();
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            if (surfaceReady) {
                camera.setPreviewDisplay(preview.getHolder());
            }
        } catch (IOException ignored) {
            // no preview on screen, frames are still decoded
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * Decodes one NV21 preview frame (its first width x height bytes are the luminance); a frame
     * without a readable code is dropped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding || data == null || listener == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        decoding = false;
        beepVibrator.playFeedback();
        listener.onScanResult(result, ResultParser.parseResult(result), null);
    }

    private float dp(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /** Draws the dimmed mask around the frame, the frame's corners, the laser line and the tip. */
    private static class FrameOverlay extends View {
        final Paint maskPaint = new Paint();
        final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float frameWidth;
        float frameHeight;
        float frameTop;
        float tipMargin;
        String tip;
        Drawable laser;
        private final Rect frame = new Rect();

        FrameOverlay(Context context) {
            super(context);
            maskPaint.setColor(0x99000000);
            cornerPaint.setColor(Color.WHITE);
            tipPaint.setColor(Color.WHITE);
            tipPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            float w = frameWidth > 0 ? Math.min(frameWidth, width) : width * 0.7f;
            float h = frameHeight > 0 ? Math.min(frameHeight, height) : w;
            int left = (int) ((width - w) / 2);
            int top = (int) frameTop;
            frame.set(left, top, (int) (left + w), (int) (top + h));
            canvas.drawRect(0, 0, width, frame.top, maskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
            canvas.drawRect(0, frame.bottom, width, height, maskPaint);
            float corner = w / 10;
            float thick = Math.max(4, w / 60);
            canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, cornerPaint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, cornerPaint);
            canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, cornerPaint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, cornerPaint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, cornerPaint);
            canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, cornerPaint);
            canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
            canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, cornerPaint);
            int laserY = frame.top + frame.height() / 2;
            if (laser != null) {
                laser.setBounds(frame.left, laserY - (int) thick, frame.right, laserY + (int) thick);
                laser.draw(canvas);
            } else {
                canvas.drawRect(frame.left, laserY - thick / 2, frame.right, laserY + thick / 2, cornerPaint);
            }
            if (tip != null) {
                canvas.drawText(tip, width / 2f, frame.bottom + tipMargin + tipPaint.getTextSize(), tipPaint);
            }
        }
    }
}
