/*
 * Shows an upgrade prompt as a dialog-style activity fed by Beta's upgrade info, and drives the
 * download from one confirm button. onCreate binds the views and calls setupUpgradeDialog, which
 * fills in the title and feature text, sizes the panel, labels the button from the current
 * strategy task and registers a download listener. The listener and confirm clicks both read the
 * same task status codes: updateConfirmButton turns a status into a label and
 * performDownloadAction turns it into an action, so the label and the action for a status stay
 * paired. The listener is registered during setup and removed in onDestroy, and a completed
 * download installs the APK and closes the activity.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ToastUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

//升级弹窗
public class UpgradeActivity extends AppCompatActivity {

    private static final String TAG = UpgradeActivity.class.getName();

    @BindView(R.id.ll_dialog)
    LinearLayout mLlDialog;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.v_line)
    View mVLine;

    @BindView(R.id.bt_confirm)
    TextView mTvConfirm;

    private DownloadTask downloadTask = null;


    private void setupUpgradeDialog() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // Without upgrade info the method returns before any text, sizing or listener setup, so
        // the layout's defaults remain.
        if (upgradeInfo == null) {
            return;
        }

        //upgradeType为2时只保留确认按钮
        if (upgradeInfo.upgradeType == 2) {
            mTvBack.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);
            mTvConfirm.setBackgroundResource(R.drawable.selector_only_one_button_press);
        }

        // Touches outside the panel do not close the activity, and the back key is ignored, so it
        // can only be left through the tv_back view or a completed download.
        setFinishOnTouchOutside(false);

        // Labels the button from the task Beta already holds, so a download that is running or
        // finished shows its state on open; a null task leaves the layout's label.
        updateConfirmButton(Beta.getStrategyTask());

        mTvTitle.setText(upgradeInfo.title);
        mTvContent.setText(upgradeInfo.newFeature);

        //设置宽度为屏幕的75%
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int widthPixels = dm.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlDialog.getLayoutParams();
        // For example, a 1080-pixel-wide display gives a panel width of 810 pixels; the cast
        // truncates any fraction, and the cast of the params requires the panel's parent to be a
        // LinearLayout.
        layoutParams.width = (int) (widthPixels * 0.75);
        mLlDialog.setLayoutParams(layoutParams);

        // Keeps the button label in step with each download event; it is unregistered in
        // onDestroy.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                updateConfirmButton(task);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateConfirmButton(task);
                // Installation starts from the saved file and the activity finishes right after,
                // without waiting for the installer.
                Beta.installApk(task.getSaveFile());
                UpgradeActivity.this.finish();
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                ToastUtils.showShortToast("更新下载失败");
                updateConfirmButton(task);
            }
        });
    }


    /**
     * A null task, or status 0, 3, 4 or 5, starts the download through Beta; status 1 installs, 2
     * does nothing, and any other status falls through the switch with no action.
     */
    private void performDownloadAction(DownloadTask task) {
        if (task == null) {
            Beta.startDownload();

        } else {
            switch (task.getStatus()) {
                case 0:
                    Beta.startDownload();
                    break;
                case 1:
                    //已下载完成
                    Beta.installApk(task.getSaveFile());
                    break;
                case 2:
                    //下载中，do nothing
                    break;
                case 3:
                case 4:
                case 5:
                    Beta.startDownload();
                    break;
            }
        }
    }


    /**
     * Maps the same status codes to labels: 0, 4 and 5 show "开始下载", 1 shows "安装", 2 a percentage
     * and 3 "继续下载"; a null task or an unlisted status leaves the label unchanged.
     */
    public void updateConfirmButton(DownloadTask task) {
        if (task == null) {
            return;
        }
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5:
                mTvConfirm.setText("开始下载");
                break;
            case 1:
                mTvConfirm.setText("安装");
                break;
            case 2:
                //下载中，显示下载进度
                if (task.getTotalLength() == 0) {
                    mTvConfirm.setText("0%");
                    break;
                }
                // Adding 0.5 before the int cast rounds to the nearest percent: 1023 of 2048 bytes
                // is 49.95, plus 0.5 is 50.45, passed as "50" into the percent string resource.
                mTvConfirm.setText(
                        getString(R.string.percent,
                                ""+(int)(0.5f + 100 * (task.getSavedLength() / (task.getTotalLength() * 1.0f)))
                        )
                );
                break;
            case 3:
                mTvConfirm.setText("继续下载");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_upgrade);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because setup reads the bound fields.
        setupUpgradeDialog();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener here stops later download events from updating views of a
        // destroyed activity.
        Beta.unregisterDownloadListener();
        super.onDestroy();
    }

    @OnClick({R.id.bt_confirm, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The task is fetched again on every click, so the action matches its current
                // status.
                downloadTask = Beta.getStrategyTask();
                performDownloadAction(downloadTask);
                break;
            case R.id.tv_back:
                // Cancels the download through Beta before closing.
                Beta.cancelDownload();
                finish();
                break;
        }
    }
}
