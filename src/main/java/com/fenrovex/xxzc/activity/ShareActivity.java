/*
 * Shows a finished trip's environmental statistics fetched from the server and lets the user share
 * a web link through the share SDK's panel or go back to the home map. start() passes the order
 * number as the "orderSn" extra, and onCreate binds the views and calls loadShareInfo(). Its
 * success callback stores the share title, description, image and URL in fields that share() reads
 * later. share() fills any empty field with a default, so sharing works before or without a
 * successful load. The progress dialog opened by shareListener is closed on error, on cancel, or
 * at the next onResume.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.ShareInfo;
import com.fenrovex.xxzc.network.ApiCallback;
import com.fenrovex.xxzc.network.api.ApiRequest;
import com.fenrovex.xxzc.view.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.tv_green_miles)
    TextView mTvGreenMiles;
    @BindView(R.id.tv_gas_saved)
    TextView mTvGasSaved;
    @BindView(R.id.tv_exhaust_reduce)
    TextView mTvExhaustReduce;
    @BindView(R.id.tv_trees_planted)
    TextView mTvTreesPlanted;
    private ProgressDialog progressDialog;

    /***
     * 跳转本类，并关闭当前页面
     * @param activity
     * @param orderSn 订单号
     */
    public static void start(Activity activity, String orderSn) {
        Intent intent=new Intent(activity,ShareActivity.class);
        intent.putExtra("orderSn",orderSn);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_new);
        ButterKnife.bind(this);
        initTitleBar();
        // INVISIBLE rather than GONE hides the title bar but keeps its layout space.
        mTitleBarView.setVisibility(View.INVISIBLE);
        loadShareInfo();
    }

    private String tripDistance;
    private String plantTrees;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private String shareUrl = "";
    private void loadShareInfo() {
        String orderSn = getIntent().getStringExtra("orderSn");
        ApiRequest apiRequest=new ApiRequest();
        RequestHelper.add(apiRequest.getShareInfo(orderSn)
                .subscribe(new ApiCallback<ShareInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(ShareInfo bean) {
                        // These fields are kept for share(), while the gas and emission values are
                        // only displayed and stay local.
                        tripDistance = bean.trip_distance;
                        String saveGas = bean.save_gas;
                        String exhaustReduce = bean.reduce_gas_emission;
                        plantTrees = bean.plant_trees;
                        shareTitle = bean.share_title;
                        shareDesc = bean.share_desc;
                        shareImg = bean.share_img;
                        shareUrl = bean.share_url;

                        showShareStats(tripDistance, saveGas, exhaustReduce, plantTrees);
                    }

                    @Override
                    protected void onFailure(int status, String msg, String eCode) {
                       // On failure the share fields stay unset, which leaves share() to use its
                       // defaults.
                       ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**
     * Appends units to the raw server strings: a gas value of "1.5" shows as "1.5L", an emission
     * of "2" shows as "2Kg", and trees carry the 棵 counter, while the mileage is shown unchanged.
     */
    private void showShareStats(String greenMiles, String gasSaved, String exhaustReduce, String treesPlanted) {
        mTvGreenMiles.setText(greenMiles);
        mTvGasSaved.setText(gasSaved + "L");
        mTvExhaustReduce.setText(exhaustReduce + "Kg");
        mTvTreesPlanted.setText(treesPlanted + "棵");
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    @OnClick({R.id.bt_share, R.id.bt_go_home})
    public void onClick(View v) {
        // Both buttons are bound to this method, so the view id decides between opening the share
        // panel and leaving for the home map.
        switch (v.getId()) {
            case R.id.bt_share:
                share();
                break;
            case R.id.bt_go_home:
                goHome();
                break;
        }
    }

    private void goHome() {
        Intent intent = new Intent(this, HomeMapActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing home map instance in the task and removes
        // the screens above it instead of stacking a new one; finish() then closes this screen as
        // well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void share() {
        // Each empty share field is replaced by a fixed fallback (an empty image, a default link,
        // a stock description and title), and the result is written back so later taps reuse it.
        shareImg = TextUtils.isEmpty(shareImg) ? "" : shareImg;
        shareUrl = TextUtils.isEmpty(shareUrl) ? "http://a.app.qq.com/o/simple.jsp?pkgname=com.fenrovex.xxzc" : shareUrl;
        shareDesc = TextUtils.isEmpty(shareDesc) ? "畅行新能源汽车共享平台，为用户提供“省钱省事省心”的全能共享用车" : shareDesc;
        shareTitle = TextUtils.isEmpty(shareTitle) ? "畅行租车" : shareTitle;

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(getApplicationContext(), shareImg));  //缩略图
        web.setDescription(shareDesc);//描述

        // The panel offers five targets, and the chosen platform's start and outcome are reported
        // to shareListener.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .open();
    }
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The dialog is kept in a field so the error, cancel and onResume paths can close it.
            progressDialog= ProgressDialog.show(mContext,null,"正在分享...");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success only shows a toast; the dialog opened in onStart is closed by onResume when
            // the user comes back from the target app.
            ToastUtils.showShortToast(mContext.getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissDialog(progressDialog);
            ToastUtils.showShortToast(mContext.getString(R.string.share_failed));

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog(progressDialog);
            ToastUtils.showShortToast(mContext.getString(R.string.share_cancel));
        }
    };

    /**
     * 将分享页面返回的结果交给友盟处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a share target resumes this screen, which closes any dialog still
        // showing.
        dismissDialog(progressDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK release what it holds for this activity.
        UMShareAPI.get(this).release();
    }
}
