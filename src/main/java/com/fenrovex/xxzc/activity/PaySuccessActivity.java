/*
 * Payment-result screen for one order, driven by the order_sn, isEnterprise and order_type extras.
 * onCreate binds views, reads the extras and shows or hides parts of the screen for the order
 * type. Each onResume refetches the pay info, and for short orders also calls
 * updateCancelNeedShow. showPayInfo then renders the title, ad image and reward grid, plus a
 * red-packet dialog at most once per instance; that dialog's share path runs through the share
 * sheet into onShareTarget. Clicks go through one onClick handler wired by the binding class, and
 * back always returns to the home map screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.RedBagShare;
import com.fenrovex.xxzc.bean.rentcarorder.PaySuccessInfo;
import com.fenrovex.xxzc.bean.rentcarorder.RewardInfo;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.dialog.RateUsDialog;
import com.fenrovex.xxzc.dialog.RedBagDialog;
import com.fenrovex.xxzc.dialog.ShareToWechatBottomDialogFragment;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.hangar.xxzc.view.LoadingDialog;

import java.util.List;

public class PaySuccessActivity extends BaseActivity implements ShareToWechatBottomDialogFragment.OnShareListener {

  /**
   * Writes the same keys readIntentExtras and initViews read back. The order type uses the literal
   * "order_type".
   */
  public static void start(Activity activity, String orderSn, boolean isEnterprise, String orderType) {
    Intent intent = new Intent(activity, PaySuccessActivity.class);
    intent.putExtra(EXTRA_IS_ENTERPRISE, isEnterprise);
    intent.putExtra(EXTRA_ORDER_SN, orderSn);
    intent.putExtra("order_type", orderType);
    activity.startActivity(intent);
  }

  public static final String EXTRA_ORDER_SN = "order_sn";
  public static final String EXTRA_IS_ENTERPRISE = "isEnterprise";
  private String orderType;
  @BindView(R.id.tv_pay_result_msg)
  TextView mTvPayResultMsg;
  @BindView(R.id.tv_rewards_title)
  TextView mTvRewardsTitle;
  @BindView(R.id.gl_rewards)
  GridLayout mGlRewards;
  @BindView(R.id.iv_ad)
  ImageView mIvAd;
  @BindView(R.id.ll_rewards)
  LinearLayout mLlRewards;
  @BindView(R.id.tv_rate)
  TextView mRateUs;
  @BindView(R.id.parking_bill)
  TextView mParkingBill;
  @BindView(R.id.parking_bill_tips)
  TextView mParkingBillTips;
  @BindView(R.id.condition_flag)
  ImageView mConditionFlag;
  @BindView(R.id.tv_car_condition_report)
  TextView mConditionReport;

  private String orderSn;
  /**
   * Null until loadPayInfo succeeds. The ad and condition-report clicks check it before use.
   */
  private PaySuccessInfo payInfo;
  /**
   * Created in initViews, which onCreate runs before the first onResume calls loadPayInfo and uses
   * it.
   */
  private RateUsDialog reviewDialog;
  /**
   * Passed to PushHelper.shareRedBag when a share target is chosen.
   */
  private LoadingDialog shareHelper;

  /**
   * Runs when the retry dialog is confirmed. It sends requestCancelRefund and shows either the
   * server's msg or the error message.
   */
  private void loadFeedback() {
    UserAccountApi api = new UserAccountApi();
    mRxManager.add(
        api.requestCancelRefund()
            .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
              @Override
              protected void onError(int code, String message, String errorMessage) {
                ToastUtils.showShortToast(message);
              }

              @Override
              protected void onSuccess(BaseResultBean resultBean) {
                ToastUtils.showShortToast(resultBean.msg);
              }
            })
    );
  }

  private void submitBill() {
    OrderApi orderApi = new OrderApi();
    mRxManager.add(
        orderApi.submitParkingFeeBefore(orderSn, "4")
            .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
              @Override
              protected void onError(int code, String message, String errorMessage) {
                if (code == -301) {
                  showRetryDialog(message);
                } else if (code == -302 || code == -402) {
                  ParkingCostResultActivity.start(PaySuccessActivity.this, orderSn);
                } else {
                  ToastUtils.showShortToast(message);
                }
              }

              @Override
              protected void onSuccess(BaseResultBean resultBean) {
                SubmitParkingCostActivity.start(PaySuccessActivity.this, orderSn);
              }
            }));
  }

  private void showParkingBillIfNeeded() {
    // Only short and time-sharing orders make the parking-bill entry and its tip visible. For
    // other types this method leaves both views unchanged.
    if (OrderTypes2.isShortOrder(orderType) || OrderTypes2.isTimeSharingOrder(orderType)) {
      mParkingBill.setVisibility(View.VISIBLE);
      mParkingBillTips.setVisibility(View.VISIBLE);
    }
  }

  private int getRewardIcon(String rewardType) {
    // Maps type codes "1" to "5" to an icon. Any other code returns 0, so the icon is left without
    // an image.
    switch (rewardType) {
      case "1":
        return R.drawable.ic_rwd_xiang_coin;

      case "2":
        return R.drawable.ic_rwd_red_bag;

      case "3":
        return R.drawable.ic_rwd_conribution;

      case "4":
        return R.drawable.ic_rwd_credit_score;

      case "5":
        return R.drawable.ic_rwd_coupon;

      default:
        return 0;
    }
  }

  /**
   * Must run before initViews, which branches on orderType.
   */
  private void readIntentExtras() {
    orderType = getIntent().getStringExtra("order_type");
    orderSn = getIntent().getStringExtra(EXTRA_ORDER_SN);
  }

  private void loadPayInfo() {
    RentCarApi rentCarApi = new RentCarApi();
    // The dialog gets the order number before each fetch, so a rating is sent for the right order.
    reviewDialog.setOrderSn(orderSn);

    mRxManager.add(
        rentCarApi.getPaySuccessInfo(orderSn)
            .subscribe(new ApiSubscriber<PaySuccessInfo>(this) {
              @Override
              protected void onSuccess(PaySuccessInfo paySuccessInfo) {
                payInfo = paySuccessInfo;
                showPayInfo();
              }

              @Override
              protected void onError(int code, String message, String errorMessage) {
                ToastUtils.showShortToast(message);
              }
            })
    );
  }

  private void initViews() {
    initToolbar(true);
    mTitleBack.setVisibility(View.INVISIBLE);
    // Enterprise defaults to false, so the rate entry is visible unless the extra says otherwise.
    boolean isEnterprise = getIntent().getBooleanExtra(EXTRA_IS_ENTERPRISE, false);
    mRateUs.setVisibility(isEnterprise ? View.GONE : View.VISIBLE);
    reviewDialog = new RateUsDialog(mContext, mRxManager);

    // Short orders hide the rate entry and the rewards section and blank the result text and
    // title, even when the enterprise check above showed the rate entry.
    if (OrderTypes2.isShortOrder(orderType)) {
      mRateUs.setVisibility(View.GONE);
      mTvPayResultMsg.setText("");
      mLlRewards.setVisibility(View.GONE);
      setCustomTitle("");
    }

    // For shared-car-owner or enterprise orders the flag icon is hidden. The report label's
    // existing RelativeLayout params get a centering rule and are set back so the change takes
    // effect.
    if (OrderTypes2.isSharedCarOwnersOrder(orderType) || OrderTypes2.isEnterpriseOrder(orderType)) {
      mConditionFlag.setVisibility(View.GONE);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mConditionReport.getLayoutParams();
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      mConditionReport.setLayoutParams(layoutParams);
    }

    showParkingBillIfNeeded();

    shareHelper = new LoadingDialog(this);
  }

  /**
   * onResume reloads and re-renders on every resume. Without this guard the red-packet dialog
   * would reappear each time.
   */
  private boolean redPacketShown = false;

  private void showPayInfo() {
    PaySuccessInfo info = payInfo;
    if (info == null) {
      return;
    }

    mTvPayResultMsg.setText(info.title);
    Glide.with(this)
        .load(info.advertising_img)
        .into(mIvAd);

    List<RewardInfo> rewardInfos = info.reward_info;
    // Old reward views are removed first. showPayInfo runs after every resume, and without this
    // the grid would fill with duplicates.
    mGlRewards.removeAllViews();
    // A null or empty list hides the whole rewards section.
    if (rewardInfos == null || rewardInfos.size() == 0) {
      mLlRewards.setVisibility(View.GONE);
    } else {
      for (RewardInfo item : rewardInfos) {
        View rewardItem = View.inflate(this, R.layout.item_reward, null);
        ImageView iconView = (ImageView) rewardItem.findViewById(R.id.iv_icon);
        TextView countView = (TextView) rewardItem.findViewById(R.id.tv_count);
        TextView outletNameView = (TextView) rewardItem.findViewById(R.id.tv_outlet_name);
        iconView.setImageResource(getRewardIcon(item.type));
        // With num 3 the HTML string gets value, unit and "3". With num 1 or less the plain
        // add_coin_count string gets only value and unit.
        if (item.num > 1) {
          countView.setText(Html.fromHtml(String.format(getString(R.string.reward_value_with_count), item.value,
              item.unit, item.num + "")));
        } else {
          countView.setText(getString(R.string.add_coin_count, item.value, item.unit));
        }

        outletNameView.setText(item.type_desc);
        mGlRewards.addView(rewardItem);
      }
    }

    // The red-packet dialog appears only when create_share_red_packet is 1.
    if (info.create_share_red_packet == 1) {

      // the red packet dialog is offered only once per screen
      if (redPacketShown) {
        return;
      }

      redPacketShown = true;

      RedBagDialog dialog = new RedBagDialog(this);
      dialog.show();
      // The listener is attached after show. onShare logs an event and opens the share sheet, and
      // the chosen platform comes back through onShareTarget.
      dialog.setListener(new RedBagDialog.RedBagListener() {
        @Override
        public void onLocationReady(int[] location) {

        }

        @Override
        public void onShare() {
          Analytics.trackEvent("");
          showShareDialog();
        }

        @Override
        public void onCancel() {
          Analytics.trackEvent("");
        }
      });
    }

  }

  private void showShareDialog() {
    ShareToWechatBottomDialogFragment fragment = ShareToWechatBottomDialogFragment.newInstance();
    fragment.setOnShareListener(this);
    fragment.show(getSupportFragmentManager(), "bottom_share_dialog");
  }

  /**
   * A rating already sent for this order only shows a toast. Otherwise the dialog opens.
   */
  private void showRateDialog() {
    if (reviewDialog.isSubmitted()) {
      ToastUtils.showShortToast("您已评价过此用车订单");
    } else {
      reviewDialog.show();
    }
  }

  /**
   * Shown when submitBill gets -301. Both buttons dismiss the dialog first, and only the positive
   * one calls loadFeedback.
   */
  private void showRetryDialog(String message) {
    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
    confirmDialog.setDialogTitle(null);
    confirmDialog.setMessage(message);
    confirmDialog.setNegRes(R.string.back);
    confirmDialog.setPosRes(R.string.cancel_deposit_text);
    confirmDialog.show();
    confirmDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
      @Override
      public void onPositive() {
        dismissDialog(confirmDialog);

        loadFeedback();
      }

      @Override
      public void onNegative() {
        dismissDialog(confirmDialog);
      }
    });
  }

  /**
   * Called only from onClick after payInfo has been checked for null. Its single button, labelled
   * back, just dismisses it.
   */
  private void showCarConditionDialog() {
    ConfirmDialog confirmDialog = new ConfirmDialog(this);
    confirmDialog.setMessage(payInfo.car_condition_msg);
    confirmDialog.setPosRes(R.string.back);
    confirmDialog.show();
    confirmDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
      @Override
      public void onPositive() {
        confirmDialog.dismiss();
      }

      @Override
      public void onNegative() {
      }
    });
  }

  /**
   * ButterKnife binds these five ids to this handler through debounced listeners.
   */
  @OnClick({R.id.back_home, R.id.iv_ad, R.id.tv_rate, R.id.parking_bill, R.id.tv_car_condition_report})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_home:
        Analytics.trackEvent("");
        // Goes through the onBackPressed override, so it too returns to the home map screen.
        onBackPressed();
        break;

      case R.id.tv_rate:
        Analytics.trackEvent("");
        showRateDialog();
        break;

      case R.id.iv_ad:
        // Needs both a loaded payInfo and an ad link. Otherwise the tap does nothing.
        if (payInfo == null || payInfo.advertising_img_url == null) {
          return;
        }

        WebViewNewActivity.start(this, payInfo.advertising_img_url);
        break;

      case R.id.tv_car_condition_report:
        Analytics.trackEvent("");

        if (payInfo == null) {
          return;
        }

        // Condition number "0" only shows the server's condition message. Any other value opens
        // the after-rental photo screen with mode 3 for short orders and 1 otherwise.
        if ("0".equals(payInfo.car_condition_no)) {
          showCarConditionDialog();
          return;
        }

        UploadRentAfterPicture.start(PaySuccessActivity.this, orderSn, OrderTypes2.isShortOrder(orderType) ? 3 : 1, orderType);
        break;

      case R.id.parking_bill:
        submitBill();
        break;
    }
  }

  /**
   * Calls updateCancelNeedShow for this order. The success callback is empty and onError is not
   * overridden here.
   */
  private void markViewed() {
    LongShortApi api = new LongShortApi();
    mRxManager.add(api.updateCancelNeedShow(orderSn).subscribe(
        new ApiSubscriber<BaseResultBean>(mContext, false) {
          @Override
          protected void onSuccess(BaseResultBean orderShareOpenXXB) {
          }
        }
    ));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_success);
    ButterKnife.bind(this);
    readIntentExtras();
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume for short orders, before the pay info is reloaded.
    if (OrderTypes2.isShortOrder(orderType)) {
      markViewed();
    }
    loadPayInfo();
  }

  @Override
  public void onBackPressed() {
    // Back never simply finishes this screen. It closes activities down to HomeMapActivity.
    finishAllToActivity(PaySuccessActivity.this, HomeMapActivity.class);
  }


  @Override
  protected void onDestroy() {
    // The rating dialog is dismissed before the activity is torn down, so it does not outlive its
    // window.
    dismissDialog(reviewDialog);
    super.onDestroy();
  }

  @Override
  public void onShareTarget(SHARE_MEDIA target) {
    OrderApi orderApi = new OrderApi();
    mRxManager.add(
        orderApi.getRedBagShare(orderSn)
            .subscribe(new ApiSubscriber<RedBagShare>(this) {
              @Override
              protected void onSuccess(RedBagShare data) {
                PushHelper.shareRedBag(data, target, shareHelper, PaySuccessActivity.this);
              }

              @Override
              protected void onError(int code, String message, String errorMessage) {
                ToastUtils.showShortToast(message);
              }
            })
    );
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The activity result is forwarded to the Umeng share API so a share started from this screen
    // can complete its callback.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
