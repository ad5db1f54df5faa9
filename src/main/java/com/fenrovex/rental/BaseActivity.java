package com.fenrovex.rental;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.PermissionUtil;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Base of the app's screens: contexts, the screen's requests (cancelled in onDestroy), the title
 * bar (layout_toolbar in the action bar, or the same views in the screen's own layout), page
 * navigation, dialogs and one-shot location.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, LocationHelper.LocateCallback {

    protected Context mContext;
    protected Context mAppContext;
    protected Activity mActivity;
    protected SubscriptionManager mRxManager;

    protected ActionBar mActionBar;
    protected TextView mTitleView;
    protected ImageView mTitleBack;
    protected TextView mRightTitle;
    protected ImageView mRightView;

    private LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mAppContext = getApplicationContext();
        mRxManager = new SubscriptionManager();
    }

    @Override
    protected void onDestroy() {
        mRxManager.unsubscribe();
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }

    /**
     * Shows the title bar with the screen's label as title; elevation false leaves it flat (for a
     * tab bar right under it). A screen without an action bar finds the same views in its layout.
     */
    protected void initToolbar(boolean elevation) {
        mActionBar = getSupportActionBar();
        View bar = null;
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setCustomView(getLayoutInflater().inflate(R.layout.layout_toolbar, null),
                    new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            mActionBar.setElevation(elevation ? 2 * getResources().getDisplayMetrics().density : 0);
            bar = mActionBar.getCustomView();
        }
        mTitleView = findTitleView(bar, R.id.toolbar_title);
        mTitleBack = findTitleView(bar, R.id.title_back);
        mRightTitle = findTitleView(bar, R.id.right_title);
        mRightView = findTitleView(bar, R.id.right_view);
        if (mTitleBack != null) {
            mTitleBack.setOnClickListener(this);
        }
        if (mRightTitle != null) {
            mRightTitle.setOnClickListener(this);
        }
        if (mRightView != null) {
            mRightView.setOnClickListener(this);
        }
        setCustomTitle(getTitle());
    }

    private <T extends View> T findTitleView(View bar, int id) {
        T view = bar != null ? bar.findViewById(id) : null;
        return view != null ? view : findViewById(id);
    }

    public void setCustomTitle(CharSequence title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setCustomTitle(int titleRes) {
        setCustomTitle(getString(titleRes));
    }

    /**
     * The title bar's back arrow closes the screen; screens that handle more clicks override
     * this and call super for the rest.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    public void startNextPager(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startNextPagerForeResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startAndFinish(Class<?> cls) {
        startNextPager(cls);
        finish();
    }

    /**
     * Goes back to the screen cls, closing every screen above it (it is started anew when it is
     * not in the stack).
     */
    public void finishAllToActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public void setStableLayoutFullScreenFlags() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Full screen with the status and navigation bars hidden.
     */
    public void setStableLayoutFullScreenWithoutNavFlags() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Gives the placeholder view the status bar's height.
     */
    public void setStatusBarPlaceholderHeight(View placeholder) {
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(this);
        placeholder.setLayoutParams(params);
    }

    /**
     * Tells why a permission is needed and offers the app's settings page.
     */
    public void showPermissionDialog(int messageRes) {
        showDialog(new AlertDialog.Builder(this)
                .setTitle(R.string.base_permission_title)
                .setMessage(messageRes)
                .setPositiveButton(R.string.base_permission_settings,
                        (dialog, which) -> PermissionUtil.openPermissionSettings(mAppContext))
                .setNegativeButton(R.string.base_permission_cancel, null)
                .create());
    }

    public void showDialog(Dialog dialog) {
        if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Asks for one location fix; the answer goes to callback.
     */
    public void startLocate(LocationHelper.LocateCallback callback) {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        locationHelper.requestLocation(callback);
    }

    @Override
    public void onGetLocation(BDLocation location) {
    }

    @Override
    public void onLocateFail(int error) {
        handleLocateFail(error);
    }

    public void handleLocateFail(int error) {
        ToastUtils.showShortToast(R.string.base_locate_fail);
    }
}
