/*
 * Shows the user's held deposit, a transfer explanation, a highlighted description and a coupon
 * grid, and lets the user ask to move the deposit into the wallet balance. onResume reloads two
 * account requests each time and zips them, so the views are filled only when both have answered.
 * The transfer request's result code, with success mapped to 3, picks a ConfirmDialog whose
 * buttons finish, open another screen or call submitTransfer. Requests are added to mRxManager.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.wallet.BalanceActivity;
import com.fenrovex.xxzc.adapter.CouponAdapter2;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.DepositBalance;
import com.fenrovex.xxzc.view.NoScrollGridView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.TextHighlightUtils;
import com.fenrovex.xxzc.view.ConfirmDialog;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;

public class ViolationTransforMoneyActivity extends BaseActivity {
  /**
   * Recreated on every loadBalance; transferDeposit and submitTransfer use the instance the latest
   * load created, so they rely on onResume having run first.
   */
  private UserAccountApi balanceRequest;

  private CouponAdapter2 couponAdapter;

  @BindView(R.id.container)
  View mContainer;

  @BindView(R.id.gridView)
  NoScrollGridView mGridView;

  @BindView(R.id.coupon_desc)
  TextView mCouponDesc;

  @BindView(R.id.deposit_money)
  TextView mDeposit;

  @BindView(R.id.desc)
  TextView mDescView;

  @BindView(R.id.recharge)
  TextView mRecharge;

  @BindView(R.id.check_State)
  CheckBox mCheckState;

  /**
   * Required minus held deposit. With a requirement of 500.0 and "300" held this is 200.0 and
   * recharge stays visible; with "500" held it is 0 and recharge is hidden.
   */
  private double depositShortfall;// 保证金缺口金额

  /**
   * Passed to ApiSubscriber for the first load only, then cleared, so reloads from later onResume
   * calls pass false.
   */
  private boolean firstLoad = true;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_violation_transfor_money);
    initToolbar(false);
    // Must follow setContentView so the bindings find the layout's views; initViews then uses
    // mGridView.
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadBalance();
  }

  /**
   * 初始化View
   */
  private void initViews() {
    couponAdapter = new CouponAdapter2(this);

    // Clicks go to this activity's onClick, whose switch has no case for recharge, so that click
    // is left to super.onClick.
    findViewById(R.id.transfer_deposit).setOnClickListener(this);
    findViewById(R.id.recharge).setOnClickListener(this);

    findViewById(R.id.agreement).setOnClickListener(this);

    mGridView.setAdapter(couponAdapter);
  }

  private void loadBalance() {
    balanceRequest = new UserAccountApi();
    mRxManager.add(Observable
            .zip(balanceRequest.getDepositBalance(), balanceRequest.getBalance(), (balance, info) -> {
              try {
                // Double.toString gives the shortest decimal form, so 0.1 stays 0.1 rather than
                // its long binary expansion; deposit_balance is already a string and is parsed
                // directly.
                BigDecimal b1 = new BigDecimal(Double.toString(info.should_pay_deposit_balance));
                BigDecimal b2 = new BigDecimal(info.deposit_balance);
                // If deposit_balance is null or not a number, the constructor above throws first.
                // The catch below then skips the shortfall, the amount and the recharge check.
                depositShortfall = b1.subtract(b2).doubleValue();
                showDeposit(info.deposit_balance);
                // Recharge is only ever hidden here; nothing in this class shows it again.
                if (depositShortfall <= 0) {
                  mRecharge.setVisibility(View.GONE);
                }
              } catch (Exception e) {
                // invalid amounts are ignored
              }

              // Runs whether or not the amounts parsed.
              mContainer.setVisibility(View.VISIBLE);
              mCouponDesc.setText(balance.transfer_explain);

              DepositBalance.ActiveDetailBean active_detail = balance.active_detail;
              showDescription(active_detail.text, active_detail.text_color);

              couponAdapter.setItems(balance.coupons);
              // The value only satisfies zip; onSuccess ignores it.
              return 1;
            }).subscribe(new ApiSubscriber<Integer>(mContext, firstLoad) {
      @Override
      protected void onError(int errCode, String msg, String data) {
        ToastUtils.showShortToast(msg);
      }

      @Override
      protected void onSuccess(Integer result) { }
    }));

    firstLoad = false;
  }

  /**
   * Colours the textColor entries of text in theme red; if highlighting throws, the plain text is
   * shown instead.
   */
  private void showDescription(String text, List<String> textColor) {
    try {
      CharSequence rightString = TextHighlightUtils.highlightAll(text, textColor, getResources().getColor(R.color.theme_red));
      mDescView.setText(rightString);
    } catch (Exception e) {
      mDescView.setText(text);
    }
  }

  /**
   * Asks to move the deposit to the balance once the agreement is ticked. The backend's answer
   * code picks the dialog: 3 done, 3000 violations pending, 3002 a refund under way, 3005 no
   * deposit.
   */
  private void transferDeposit() {
    if (!mCheckState.isChecked()) {
      ToastUtils.showShortToast("请先阅读并同意转余额协议");
      return;
    }
    // Missing location sends empty province, city and district rather than blocking the request.
    com.fenrovex.xxzc.bean.LocationInfo location = com.fenrovex.xxzc.util.UserPrefs.getLocationInfo();
    String province = location == null ? "" : location.province;
    String city = location == null ? "" : location.city;
    String district = location == null ? "" : location.district;
    mRxManager.add(balanceRequest.applyDepositToBalance("", "", "", province, city, district, 1)
        .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
          @Override
          protected void onError(int errCode, String msg, String data) {
            // The backend error code becomes the dialog status, so 3000, 3002 and 3005 each get
            // their own buttons; any other code shows only the message, with -1 button resources.
            showTransferDialog(msg, errCode);
          }

          @Override
          protected void onSuccess(BaseResultBean result) {
            // Success is mapped to status 3 so it shares the dialog path with the error codes.
            showTransferDialog(result.msg, 3);
          }
        }));
  }

  /**
   * Calls requestCancelRefund; it is reached only from the 3002 dialog's positive button and
   * closes the screen on success.
   */
  private void submitTransfer() {
    mRxManager.add(balanceRequest.requestCancelRefund().subscribe(new ApiSubscriber<BaseResultBean>(mContext, true, false) {
      @Override
      protected void onError(int errCode, String msg, String data) {
        ToastUtils.showShortToast(msg);
      }

      @Override
      protected void onSuccess(BaseResultBean result) {
        ToastUtils.showSuccessToast(result.msg);
        finish();
      }
    }));
  }

  /**
   * With "300" the text is "¥300": span 0–1 makes the sign 24dp and span 1–4 makes the digits
   * 30dp. Null or empty input shows a bare ¥ with no spans.
   */
  public void showDeposit(String deposit) {
    SpannableString deposit_strng;
    if (TextUtils.isEmpty(deposit)) {
      deposit_strng = new SpannableString("¥");
    } else {
      deposit_strng = new SpannableString("¥"  + deposit);

      deposit_strng.setSpan(new AbsoluteSizeSpan(24, true), 0, 1,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      deposit_strng.setSpan(new AbsoluteSizeSpan(30, true), 1,
              deposit_strng.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    mDeposit.setText(deposit_strng);
  }

  private void showTransferDialog(String msg, int payStatus) {
    final ConfirmDialog dialog = new ConfirmDialog(this);
    // Icon -1 and a null title are the defaults; only status 3005 replaces them below.
    dialog.setIconRes(-1);
    dialog.setDialogTitle(null);
    dialog.setMessage(msg);

    // Both stay -1 for codes not listed here.
    int negRes = -1, posRes = -1;
    if (payStatus == 3000) {
      posRes = R.string.view_violation_button;
      negRes = R.string.cancel;

    } else if (payStatus == 3002) {
      posRes = R.string.cancel_deposit_text;
      negRes = R.string.return_title;

    } else if (payStatus == 3) {
      posRes = R.string.view_wallet_button;
      negRes = R.string.return_title;

    } else if (payStatus == 3005) {
      dialog.setIconRes(R.drawable.ic_dialog_error);
      dialog.setDialogTitle("\u8f6c\u4f59\u989d\u5931\u8d25");
      posRes = R.string.go_open;
      negRes = R.string.back;
    }

    // Copied into a final local so the anonymous listener can read it.
    final int status = payStatus;
    dialog.setNegRes(negRes);
    dialog.setPosRes(posRes);
    dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
      @Override
      public void onPositive() {
        // Dismissed before acting, so finish or the next screen never leaves the dialog showing.
        dismissDialog(dialog);
        if (status == 3000) {
          finish();

        } else if (status == 3002) {
          submitTransfer();

        } else if (status == 3) {
          startNextPager(BalanceActivity.class);

        } else if (status == 3005) {
          startNextPager(ViolationDepositActivity.class);
        }
      }

      @Override
      public void onNegative() {
        // Only the success dialog's back button closes the screen; for other codes it just
        // dismisses.
        dismissDialog(dialog);
        if (status == 3) {
          finish();
        }
      }
    });
    dialog.show();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.transfer_deposit:
        transferDeposit();
        break;
      case R.id.agreement:
        // Tapping the agreement text toggles the checkbox that transferDeposit requires before
        // sending.
        mCheckState.setChecked(!mCheckState.isChecked());
        break;
      default:
        break;
    }
  }
}
