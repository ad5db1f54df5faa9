/*
 * Shows a charging order while it is in progress and sends the user on to CostPayActivity once it
 * ends. On each resume a 15-second poll timer starts; Android's CountDownTimer fires its first
 * tick at start, so the first load happens at once. Each successful load fills the station,
 * connector, energy and cost views, may warn once about a low balance, and starts a one-second
 * elapsed-time clock. The screen hands the order id and source to payment and finishes in four
 * cases: status 3, 4 or 5; a successful stop; or confirming the error-105 or error-104 dialog.
 * onPause cancels both timers and clears mTimerStarted, so the next resume and load restart
 * polling and the clock from server timestamps.
 */
package com.fenrovex.xxzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrovex.common.lib.util.NetworkUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.charging.ChargingOrderInfo;
import com.fenrovex.xxzc.dialog.ChargingFailDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.TextHighlightUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargingOrderDetailActivity extends BaseActivity {

  @BindView(R.id.current_type)
  TextView mCurrentType;
  @BindView(R.id.service_power)
  TextView mServicePower;
  @BindView(R.id.service_cost)
  TextView mServiceCost;
  @BindView(R.id.charging_cost)
  TextView mElectricityMoney;
  @BindView(R.id.total_power)
  TextView mTotalPower;
  @BindView(R.id.charging_station_name)
  TextView mChargingStationName;
  @BindView(R.id.charging_num)
  TextView mChargingNum;
  @BindView(R.id.finish_charging)
  TextView mFinishOrder;
  @BindView(R.id.container)
  RelativeLayout mContainer;
  @BindView(R.id.charging_time)
  TextView mChargingTime;
  @BindView(R.id.charging_animation)
  LottieAnimationView mChargingAnimation;
  @BindView(R.id.power)
  TextView mPowerNumber;
  /**
   * Intent extra keys; the same keys are reused when forwarding the order to CostPayActivity.
   */
  public static final String EXTRA_ORDER_ID = "order_id";
  public static final String EXTRA_CREATE_TIME = "create_time";
  public static final String EXTRA_SOURCE = "source";
  /**
   * Last animation level applied (1, 2 or 3); 0 until the first update, so the first call always
   * loads a file.
   */
  private int mAnimationLevel;
  private ChargingFailDialog mFailDialog;
  private ChargingApi mChargingApi;
  private String mOrderId;
  private String mSource;
  private ChargeTimer mChargeTimer;
  private OrderPollTimer mPollTimer;
  /**
   * True once the elapsed clock has been seeded in this resumed period; later polls must not
   * reseed it.
   */
  private boolean mTimerStarted;
  /**
   * 1 means the low-balance warning has not been shown yet; it becomes 2 after the first showing,
   * so it appears at most once per activity instance.
   */
  private int mBalanceWarnCount = 1;
  private ConfirmDialog mBalanceDialog;
  private ConfirmDialog mInsufficientDialog;
  private ConfirmDialog mAbnormalDialog;

  @Override
  @OnClick({R.id.finish_charging})
  public void onClick(View v) {

    // super runs first so the base class can handle its own views before the finish button is
    // routed here.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.finish_charging:
        finishOrder();
        break;
    }
  }

  /**
   * Asks the pile to stop charging (query_stop_charge). On success the user moves to payment and this screen closes,
   * so Back does not return to a finished order.
   */
  private void finishOrder() {

    mRxManager.add(mChargingApi.stopCharging(mOrderId)
        .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {

          @Override
          protected void onError(int code, String msg, String data) {

            // Code 101 means the stop failed and data is expected to be JSON with a "tel" field
            // for the contact button; if data is not valid JSON, only the message is shown as a
            // toast.
            if (code == 101) {
              try {
                JSONObject jsonObject = new JSONObject(data);
                showChargeFailDialog(msg, jsonObject.optString("tel"));
              } catch (JSONException e) {
                ToastUtils.showShortToast(msg);

              }
            } else {
              ToastUtils.showShortToast(msg);
            }
          }

          @Override
          protected void onSuccess(BaseResultBean data) {

            Intent intent = new Intent(mContext, CostPayActivity.class);
            intent.putExtra(ChargingOrderDetailActivity.EXTRA_ORDER_ID, mOrderId);
            intent.putExtra(ChargingOrderDetailActivity.EXTRA_SOURCE, mSource);
            startActivity(intent);
            finish();
          }
        }));
  }

  /**
   * Splits seconds into zero-padded h:mm:ss, e.g. 3725 gives hour 1, minute (3725-3600)/60 = 2, s
   * 3725%60 = 5, so "01:02:05"; hours of 100 or more print all their digits.
   */
  private String formatDuration(long second) {

    long hour = second / 3600;
    long minute = (second - hour * 3600) / 60;
    long s = second % 60;
    return (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "")
        + ":" + (s < 10 ? "0" + s : s + "");
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_charging_order_detail);
    ButterKnife.bind(this);
    initToolbar(true);
    initData();
  }

  @Override
  protected void onDestroy() {

    // The Lottie animation is cancelled only if it is still running.
    if (mChargingAnimation.isAnimating()) {
      mChargingAnimation.cancelAnimation();
      mChargingAnimation = null;
    }
    // Each dialog is dismissed before the activity's window goes away; dismissDialog receives
    // fields that may still be null if the dialog was never built.
    dismissDialog(mAbnormalDialog);
    dismissDialog(mBalanceDialog);
    dismissDialog(mInsufficientDialog);
    super.onDestroy();
  }

  @Override
  protected void onPause() {

    super.onPause();
    // Clearing the flag lets the first load after the next resume reseed the clock from the
    // server.
    mTimerStarted = false;
    stopTimers();
  }

  @Override
  protected void onResume() {

    super.onResume();
    // mPollTimer is null on the first resume and after stopTimers, so only one poller runs at a
    // time.
    if (mPollTimer == null) {
      mPollTimer = new OrderPollTimer();
      mPollTimer.start();
    }
  }

  /**
   * Maps a percentage to a level: below 30 gives 1, 30 to under 70 gives 2, 70 or more gives 3,
   * and negatives keep the default 3; e.g. 45 gives level 2. An unchanged level returns early so
   * the animation is not restarted.
   */
  private void updateChargingAnimation(double percent) {

    int level = 3;
    if (percent >= 0 && percent < 30) {
      level = 1;
    } else if (percent >= 30 && percent < 70) {
      level = 2;
    } else if (percent >= 70) {
      level = 3;
    }
    if (mAnimationLevel == level) {
      return;
    }
    mAnimationLevel = level;
    if (level == 1) {
      mChargingAnimation.setAnimation("charging_low.json");
    } else if (level == 2) {
      mChargingAnimation.setAnimation("charging_middle.json");
    } else if (level == 3) {
      mChargingAnimation.setAnimation("charging_high.json");
    }
    mChargingAnimation.playAnimation();
  }

  private void initData() {

    mChargingApi = new ChargingApi();
    // Order id and source come only from the launching intent and are read by every request and
    // forward below.
    mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    mSource = getIntent().getStringExtra(EXTRA_SOURCE);
    // The balance dialog is built once here and reused, since the warning logic only shows it.
    mBalanceDialog = new ConfirmDialog(this);
    mBalanceDialog.setPosRes(R.string.balance_dialog_pos_button);
    mBalanceDialog.setNegRes(R.string.balance_dialog_cancel);
    mBalanceDialog.setMessageRes(R.string.balance_below_ten_content);
  }

  /**
   * Builds the dialog but does not show it; the caller shows it. A null title and negative text
   * leave only the positive button, and an empty server message falls back to a default text.
   */
  private void showInsufficientDialog(String message) {

    String msg = TextUtils.isEmpty(message) ? "您的余额不足，充电已结束" : message;
    mInsufficientDialog = new ConfirmDialog(this);
    mInsufficientDialog.setDialogTitle(null);
    mInsufficientDialog.setNegText(null);
    mInsufficientDialog.setPosRes(R.string.submit_reason_negative_button);
    mInsufficientDialog.setMessage(msg);
    mInsufficientDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
      @Override
      public void onPositive() {

        dismissDialog(mInsufficientDialog);
        Intent intent = new Intent(mAppContext, CostPayActivity.class);
        intent.putExtra(ChargingOrderDetailActivity.EXTRA_ORDER_ID, mOrderId);
        intent.putExtra(ChargingOrderDetailActivity.EXTRA_SOURCE, mSource);
        startActivity(intent);
        finish();
      }

      @Override
      public void onNegative() {

        dismissDialog(mInsufficientDialog);
      }
    });
  }

  /**
   * Same construction as the insufficient-balance dialog, with its own default message for a pile
   * fault.
   */
  private void showAbnormalDialog(String message) {

    String msg = TextUtils.isEmpty(message) ? "充电桩异常，充电已结束" : message;
    mAbnormalDialog = new ConfirmDialog(this);
    mAbnormalDialog.setDialogTitle(null);
    mAbnormalDialog.setPosRes(R.string.submit_reason_negative_button);
    mAbnormalDialog.setNegText(null);
    mAbnormalDialog.setMessage(msg);
    mAbnormalDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
      @Override
      public void onPositive() {

        dismissDialog(mAbnormalDialog);
        Intent intent = new Intent(mAppContext, CostPayActivity.class);
        intent.putExtra(ChargingOrderDetailActivity.EXTRA_ORDER_ID, mOrderId);
        intent.putExtra(ChargingOrderDetailActivity.EXTRA_SOURCE, mSource);
        startActivity(intent);
        finish();
      }

      @Override
      public void onNegative() {

        dismissDialog(mAbnormalDialog);
      }
    });
  }

  /**
   * showLoading is passed to the subscriber so polls run silently; check is not read here.
   */
  private void loadOrderInfo(boolean showLoading, boolean check) {

    mRxManager.add(mChargingApi.getChargingOrderInfo(mOrderId)
        .subscribe(new ApiSubscriber<ChargingOrderInfo>(mContext, showLoading) {

          @Override
          protected void onSuccess(ChargingOrderInfo info) {

            if (info != null) {
              if (mContainer.getVisibility() == View.GONE) {
                mContainer.setVisibility(View.VISIBLE);
              }
              // Statuses 3 to 5 end the screen. Status 2 fills the live figures. Any other status
              // only reveals the container and still runs the balance check and clock.
              int status = info.StartChargeSeqStat;
              if (status == 3 || status == 4 || status == 5) {
                Intent intent = new Intent(mAppContext, CostPayActivity.class);
                intent.putExtra(ChargingOrderDetailActivity.EXTRA_ORDER_ID, mOrderId);
                intent.putExtra(ChargingOrderDetailActivity.EXTRA_SOURCE, mSource);
                startActivity(intent);
                finish();
              } else if (status == 2) {
                mChargingStationName.setText(info.StationName);
                mPowerNumber.setText("充电中");
                // stripModeWords trims the connector name before it is placed into the pile-number
                // format string.
                String number = TextHighlightUtils.stripModeWords(info.ConnectorName);
                mChargingNum.setText(String.format(mContext.getString(R.string.charging_pile_number), number));
                mCurrentType.setText(info.connector_type_desc);
                mTotalPower.setText(
                    String.format(mContext.getString(R.string.measure_electricity_costs), info.TotalPower + ""));
                mElectricityMoney.setText(
                    String.format(mContext.getString(R.string.money_unit), info.TotalElecMoney + ""));
                // The service energy line uses TotalPower, the same value as the total energy
                // line.
                mServicePower.setText(
                    String.format(mContext.getString(R.string.measure_electricity_costs), info.TotalPower + ""));
                mServiceCost.setText(
                    String.format(mContext.getString(R.string.money_unit), info.TotalSeviceMoney + ""));

              }
              try {
                // Warns when the balance left after this order's total is 10 or less, e.g.
                // pay_balance 25 minus TotalMoney 16 = 9 shows it. Any exception inside is
                // swallowed, so a failed show cannot stop the clock from starting.
                if (info.pay_balance - info.TotalMoney <= 10
                    && (mBalanceWarnCount == 1)) {
                  mBalanceDialog.show();
                  mBalanceDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                    @Override
                    public void onPositive() {

                      dismissDialog(mBalanceDialog);
                      startNextPager(BalanceRechargeOptionsActivity.class);
                    }

                    @Override
                    public void onNegative() {

                      dismissDialog(mBalanceDialog);
                    }
                  });
                  mBalanceWarnCount = 2;
                }
              } catch (Exception ignored) {
              }

              // The difference of the server timestamps is the elapsed value used to seed the
              // clock; after the first call it is ignored until mTimerStarted is cleared.
              startChargeTimer(info.end_timestamp - info.start_timestamp);
            }
          }

          @Override
          protected void onError(int code, String msg, String data) {

            // With no network the request is repeated at once, without a loading indicator,
            // alongside the code handling below.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
              loadOrderInfo(false, true);
            }
            // Code 11 carries connector number, station name and type in JSON data; the figures
            // are replaced with a waiting text until real data arrives.
            if (code == 11) {
              try {
                JSONObject jsonObject = new JSONObject(data);
                String cpCd = jsonObject.optString("ConnectorNumber");
                String stationName = jsonObject.optString("StationName");
                String connector_type_desc = jsonObject.optString("ConnectorTypeDesc");

                mCurrentType.setText(connector_type_desc);
                mChargingStationName.setText(stationName);
                mChargingNum.setText(String.format(mContext.getString(R.string.charging_pile_number), cpCd));

                mPowerNumber.setText("");
                mTotalPower.setText("计费电量：" + mContext.getString(R.string.wait_get_charging_info));
                mServicePower.setText("计费电量：" + mContext.getString(R.string.wait_get_charging_info));
                mChargingTime.setText(R.string.wait_get_charging_info);
                mServiceCost.setText(R.string.wait_get_charging_info);
                mElectricityMoney.setText(R.string.wait_get_charging_info);
                if (mContainer.getVisibility() == View.GONE) {
                  mContainer.setVisibility(View.VISIBLE);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else if (code == 105) {
              // Stopping the timers ends polling, so the dialog is not re-triggered every 15
              // seconds; it is built on the first 105 and only reshown if hidden.
              stopTimers();
              if (mInsufficientDialog == null) {
                showInsufficientDialog(msg);
              }
              if (!mInsufficientDialog.isShowing()) {
                mInsufficientDialog.show();
              }
            } else if (code == 104) {
              // Same handling as 105, for the pile-fault case.
              stopTimers();
              if (mAbnormalDialog == null) {
                showAbnormalDialog(msg);
              }
              if (!mAbnormalDialog.isShowing()) {
                mAbnormalDialog.show();
              }
            }
          }
        }));
  }

  /**
   * The dialog is built once and reused, while the message and dial listener are replaced on each
   * call, so the latest phone number is the one dialled.
   */
  private void showChargeFailDialog(String message, final String phone) {

    if (mFailDialog == null) {
      mFailDialog = new ChargingFailDialog(mContext);
      mFailDialog.setTitle(R.string.finish_charging_failure);
      mFailDialog.setConfirmTextResource(R.string.immediately_contact);
      mFailDialog.setCancelTextResource(R.string.change_charging_pile_text);
    }
    mFailDialog.setMessage(message);
    mFailDialog.show();
    mFailDialog.setPositiveListener(new ChargingFailDialog.DialogClickListener() {
      @Override
      public void onClick(Dialog dialog) {

        dismissDialog(mFailDialog);
        PhoneUtils.dial(phone, mAppContext);
      }
    });
  }

  /**
   * Shows the elapsed charging time, advancing it by one second per tick.
   */
  private class ChargeTimer extends CountDownTimer {

    /**
     * Value shown on the next tick; onTick displays it first and then increments it.
     */
    private long mElapsedSeconds;

    private ChargeTimer() {

      // Long.MAX_VALUE as the length means the timer never finishes in practice; it ticks every
      // 1000 ms until cancelled.
      super(Long.MAX_VALUE, 1000);
    }

    private void setElapsedSeconds(long seconds) {

      this.mElapsedSeconds = seconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {

      mChargingTime.setText(formatDuration(mElapsedSeconds));
      mElapsedSeconds += 1;
    }

    @Override
    public void onFinish() {

    }
  }

  /**
   * Reloads the order info every 15 seconds.
   */
  private class OrderPollTimer extends CountDownTimer {

    private OrderPollTimer() {

      // Same never-ending length, with a 15-second tick that drives every poll.
      super(Long.MAX_VALUE, 15 * 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {

      loadOrderInfo(false, false);
    }

    @Override
    public void onFinish() {

    }
  }

  /**
   * Both fields are nulled after cancelling, so onResume and startChargeTimer create fresh timers
   * instead of reusing cancelled ones.
   */
  private void stopTimers() {

    if (mChargeTimer != null) {
      mChargeTimer.cancel();
      mChargeTimer = null;
    }
    if (mPollTimer != null) {
      mPollTimer.cancel();
      mPollTimer = null;
    }
  }

  /**
   * Only the first call after a resume seeds and starts the clock; later polls do nothing, so
   * drift against the server is corrected only by a pause and resume. E.g. timestamps 1000 and
   * 1090 start it at "00:01:30".
   */
  private void startChargeTimer(long elapsedSeconds) {

    if (!mTimerStarted) {
      if (mChargeTimer == null) {
        mChargeTimer = new ChargeTimer();
      }
      mChargeTimer.setElapsedSeconds(elapsedSeconds);
      mChargeTimer.start();
    }
    mTimerStarted = true;
  }
}
