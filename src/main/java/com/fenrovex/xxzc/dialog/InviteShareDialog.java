/*
 * Builds a bottom sheet for inviting others: a QR code panel above a row of share buttons. The
 * constructor inflates and wires everything, then a one-shot layout pass shrinks the QR panel to
 * fit the screen. Before use, the caller must supply the activity, invite info and share info view
 * through the setters. Sharing reads inviteInfo and activity, and saving reads shareInfoView.
 * Share buttons go through Umeng ShareAction, with a loading dialog shown during the share. The
 * save button is handed to OnSaveListener, while saveShareImage draws shareInfoView to a JPEG in
 * the public Pictures folder.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.common.lib.util.CloseUtil;
import com.fenrovex.common.lib.util.FileUtil;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.InviteInfo;
import com.fenrovex.xxzc.view.ShareInfoView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.Glide;
import com.fenrovex.xxzc.util.DensityUtil;
import org.hangar.xxzc.view.LoadingDialog;

public class InviteShareDialog extends Dialog implements View.OnClickListener {

    private View sharePanel;
    private View qrcodePanel;
    private ImageView qrCodeView;
    private TextView shareTipsView;
    private Activity activity;
    private ShareInfoView shareInfoView;
    private LoadingDialog progressDialog;
    private Context context;
    /**
     * Receives taps on the save button; while it is unset, save does nothing.
     */
    private OnSaveListener listener;

    private static final String imageNameFormat = "%s.jpg";
    private static final String pathFormat = "%s/%s";
    private InviteInfo inviteInfo;
    private ImageView redBagView;

    /**
     * initViews runs in the constructor, so the views exist and setInviteInfo or loadQrCode can be
     * called before show.
     */
    public InviteShareDialog(Context context) {
        super(context, R.style.themeLightDialog);
        this.context = context;
        initViews();
        bindShareButtons();
    }

    /**
     * Caps the QR panel at 1.4 times its width, but never taller than the space left. For example,
     * a 500 px wide panel wants 700 px, and with 600 px available it gets 600. The QR image then
     * takes the red bag width divided by 2.1, so a 420 px bag gives a 200 px code.
     */
    private void adjustQrHeight(int height, LinearLayout.LayoutParams qrCodePanelLayoutParams) {
        Logger2.debug("available_height", "" + height);
        int qrCodePanelHeight = (int) (qrcodePanel.getWidth() * 1.4);
        qrCodePanelLayoutParams.height = qrCodePanelHeight <= height ? qrCodePanelHeight : height;
        qrcodePanel.setLayoutParams(qrCodePanelLayoutParams);
        //adjust qr code width
        RelativeLayout.LayoutParams qrCodeLayoutParams = (RelativeLayout.LayoutParams) qrCodeView.getLayoutParams();
        qrCodeLayoutParams.width = (int) (redBagView.getWidth() / 2.1);
        qrCodeView.setLayoutParams(qrCodeLayoutParams);
    }

    private void initViews() {
        progressDialog = new LoadingDialog(context);
        setCanceledOnTouchOutside(true);
        final View view = View.inflate(context, R.layout.layout_invite_dialog, null);
        setContentView(view);

        qrCodeView = view.findViewById(R.id.qr_code);
        sharePanel = view.findViewById(R.id.share_panel);
        qrcodePanel = view.findViewById(R.id.qrcode_panel);
        shareTipsView = view.findViewById(R.id.share_tips);
        redBagView = view.findViewById(R.id.iv_red_bag);

        final Window dialogWindow = getWindow();
        if (null == dialogWindow) {
            return;
        }
        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.bottomDialog;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);

        // Panel widths and the share panel height are only known after layout. The sizing
        // therefore waits for the first global layout and removes its listener at once, so later
        // layout passes do not resize again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = ScreenUtils.getScreenHeight();
                LinearLayout.LayoutParams qrCodePanelLayoutParams = (LinearLayout.LayoutParams) qrcodePanel.getLayoutParams();
                int navigationBarHeight = ScreenUtils.getNavigationBarHeight(context);
                // The space left for the QR panel is the screen height minus the share panel, the
                // panel's bottom margin and the navigation bar. For example, 2000 - 500 - 40 - 120
                // = 1340 px.
                height = height - sharePanel.getHeight() - qrCodePanelLayoutParams.bottomMargin - navigationBarHeight;
                adjustQrHeight(height, qrCodePanelLayoutParams);
            }
        });

        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.cancel_share).setOnClickListener(this);

        // The QR and share panels consume every touch, so only touches outside them reach the
        // container, which dismisses the sheet. Returning false there lets the container's own
        // touch handling still run.
        findViewById(R.id.qrcode_panel).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        findViewById(R.id.share_panel).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        findViewById(R.id.container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });

        // Closing the sheet also closes any loading dialog left over from a share still in
        // progress.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismissProgress();
            }
        });
    }

    /**
     * Uses the laid-out size first, then the measured size. When both are 0 or less, it falls back
     * to the screen width and 600 dp, so a view that was never laid out still yields a non-empty
     * bitmap.
     */
    private void captureView(View v) {
        Logger2.info("LOH", "dialog view.." + "width.." + v.getWidth() + ".." + "height..." + v.getHeight());
        int width = v.getWidth();
        int height = v.getHeight();
        if (width <= 0) {
            width = v.getMeasuredWidth();
        }
        if (height <= 0) {
            height = v.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? ScreenUtils.getScreenWidth() : width,
                height <= 0 ? DensityUtil.dp2px(context, 600) : height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        String savePath = createImagePath();
        saveBitmap(bitmap, savePath);
    }

    private void bindShareButtons() {
        findViewById(R.id.share_wx).setOnClickListener(this);
        findViewById(R.id.share_circle).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
    }

    /**
     * Requires inviteInfo and activity to be set first. Platform values 0 to 3 pick WeChat, WeChat
     * Moments, QQ and Weibo; any other value builds the share but never sends it.
     */
    private void shareTo(int platform) {
        UMWeb web = new UMWeb(inviteInfo.share_url);
        web.setTitle(inviteInfo.share_title);//标题
        UMImage shareImage = new UMImage(context.getApplicationContext(), inviteInfo.share_img);
        web.setThumb(shareImage);  //缩略图
        web.setDescription(inviteInfo.share_desc);//描述

        ShareAction action = new ShareAction(activity).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Shown when sharing starts, and hidden again on result, on error, on cancel, or
                // when this dialog closes.
                progressDialog.show();
                progressDialog.setMessage("正在分享...");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                dismissProgress();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                dismissProgress();
                // On error, the message depends on whether the target app is installed: a
                // failed-share message if it is, a missing-app message if not.
                boolean isInstalled = UMShareAPI.get(context).isInstall(activity, share_media);
                ToastUtils.showShortToast(isInstalled ? "分享失败" : "您未安装该应用");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                dismissProgress();
            }
        });
        switch (platform) {
            case 0:
                action.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case 1:
                action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
            case 2:
                action.setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                break;
            case 3:
                action.setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                break;
        }
    }

    /**
     * Compresses to JPEG at quality 70 in memory, then writes the bytes to path. Any failure,
     * including an unusable path, shows the failure toast, and both streams are closed quietly
     * either way.
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        ByteArrayOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            fos = new FileOutputStream(path);
            fos.write(bos.toByteArray());
            fos.flush();
            FileUtil.scanFile(context, path);
            ToastUtils.showShortToast("保存成功");
        } catch (Throwable e) {
            ToastUtils.showShortToast("保存失败");
        } finally {
            CloseUtil.closeQuietly(bos);
            CloseUtil.closeQuietly(fos);
        }
    }

    /**
     * Returns the empty string when external storage is not mounted. Otherwise it returns a file
     * named after the current time in milliseconds plus .jpg, inside Pictures/<app name>, creating
     * the file beforehand if absent. mkdir creates only the last directory level.
     */
    public String createImagePath() {
        String imagePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String imageName = String.format(imageNameFormat, "" + System.currentTimeMillis());
            String path = String.format(pathFormat, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), FileUtil.getAppName(context));
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            imagePath = String.format(pathFormat, path, imageName);
            File file = new File(imagePath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imagePath;
    }

    /**
     * Can be called when nothing is showing, because it first checks that the loading dialog
     * exists and is visible. The share callbacks and the dismiss listener both use it.
     */
    public void dismissProgress() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void loadQrCode(String url) {
        Glide.with(context).load(url).into(qrCodeView);
    }

    public void shareToQq() {
        shareTo(2);
    }

    /**
     * Needs setShareInfoView first; until that view reports it is loaded, only a waiting toast is
     * shown.
     */
    public void saveShareImage() {
        if (shareInfoView.isLoaded()) {
            captureView(shareInfoView);
        } else {
            ToastUtils.showShortToast("分享二维码正在加载中...");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                if (null == listener) {
                    return;
                }
                listener.onSave();
                break;
            case R.id.share_wx:
                shareTo(0);
                break;
            case R.id.share_circle:
                shareTo(1);
                break;
            case R.id.share_qq:
                shareTo(2);
                break;
            case R.id.share_weibo:
                shareTo(3);
                break;
            case R.id.cancel_share:
                dismiss();
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShareInfoView(ShareInfoView shareInfoView) {
        this.shareInfoView = shareInfoView;
    }

    /**
     * Must be called before any share. It also updates the tip text at once, relying on the views
     * created in the constructor.
     */
    public void setInviteInfo(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
        shareTipsView.setText(inviteInfo.share_tip);
    }

    public void setOnItemClickListener(OnSaveListener listener) {
        this.listener = listener;
    }

    public interface OnSaveListener {
        void onSave();
    }

}
