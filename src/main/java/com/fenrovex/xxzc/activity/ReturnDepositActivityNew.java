/*
 * Lets the user apply to have their deposit returned. On creation it loads the withdraw page info
 * and shows the combined amount and tips; the user then picks a reason in RefundReasonsActivity
 * and submits. The picker round trip uses request code 1001. The chosen category, text and
 * group/child indices come back in onActivityResult and are sent to the picker again on the next
 * open so it can restore the selection. Submission calls applyDepositToBalance with the reason,
 * the typed explanation and the location read from UserPrefs at load time; on success it posts a
 * BindAccountEvent and moves to ReturnDepositProgressActivity.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.WithDrawPageInfo;
import com.fenrovex.xxzc.event.BindAccountEvent;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.SoftKeyboardListener;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

public class ReturnDepositActivityNew extends BaseActivity {
  @BindView(R.id.tv_deposit_amount)
  TextView mTvDepositAmount;
  @BindView(R.id.et_return_deposit_explain)
  EditText mEtReturnDepositExplain;
  @BindView(R.id.tv_text_input_num)
  TextView mTvTextInputNum;
  @BindView(R.id.ll_return_reason_explain)
  LinearLayout mLlReturnReasonExplain;
  @BindView(R.id.tv_submit)
  TextView mTvSubmit;
  @BindView(R.id.tv_return_deposit_reason)
  TextView mTvReturnDepositReason;
  @BindView(R.id.tv_detail)
  TextView mTvDetail;
  @BindView(R.id.ll_header)
  RelativeLayout mLlHeader;
  @BindView(R.id.ll_reason_title)
  LinearLayout mLlReasonTitle;
  @BindView(R.id.rl_reasons)
  RelativeLayout mRlReasons;
  @BindView(R.id.deposit_tips)
  TextView mDepositTips;
  /**
   * Indices of the last reason chosen in the picker. -1 means none chosen yet, and -1 is also the
   * fallback when a result lacks them.
   */
  private int groupPos = -1;
  private int childPos = -1;
  /**
   * Reason text returned by the picker and passed back to it on reopen; empty until a reason is
   * picked.
   */
  private String position = "";
  /**
   * Category of the chosen reason, sent with the application; stays empty if the picker never
   * returned one.
   */
  private String reasonCate = "";
  /**
   * These location parts stay empty strings when UserPrefs has no location info, and are sent that
   * way.
   */
  private String province = "";
  private String city = "";
  private String district = "";
  /**
   * Created in loadWithDrawPage during onCreate and reused by submitReturnDeposit.
   */
  private UserAccountApi depositRepository;
  /**
   * Built once in onCreate; its message and listener are replaced on each failed submission.
   */
  private ConfirmDialog failureDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_return_deposit_new);
    // Binding must come after setContentView so the ids exist in the view tree, and before the
    // init calls below, which use the bound fields.
    ButterKnife.bind(this);

    initToolbar(true);

    loadWithDrawPage();
    initTextWatcher();
    initVisibilityListener();
    initFailureDialog();
  }

  // Hides the header sections while the soft keyboard is shown
  private void initVisibilityListener() {
    new SoftKeyboardListener(this).setListener(new SoftKeyboardListener.KeyboardChangeListener() {
      @Override
      public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        if (visible) {
          mLlHeader.setVisibility(View.GONE);
          mLlReasonTitle.setVisibility(View.GONE);
          mRlReasons.setVisibility(View.GONE);
          mTvDetail.setVisibility(View.GONE);
        } else {
          mLlHeader.setVisibility(View.VISIBLE);
          mLlReasonTitle.setVisibility(View.VISIBLE);
          mRlReasons.setVisibility(View.VISIBLE);
          mTvDetail.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void initTextWatcher() {
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable != null) {
          mTvTextInputNum.setText("" + editable.length());
          // The counter shows the current length and turns red past 190 characters: 191 characters
          // is red, 190 is grey.
          if (editable.length() > 190) {
            mTvTextInputNum.setTextColor(Color.parseColor("#FF0000"));
          } else {
            mTvTextInputNum.setTextColor(Color.parseColor("#888888"));
          }
        }
      }
    };
    mEtReturnDepositExplain.addTextChangedListener(textWatcher);
  }

  /**
   * Last page info from the server. It is null until the load succeeds and is handed to the reason
   * picker as its "reason" extra.
   */
  private WithDrawPageInfo withDrawInfo;

  private void loadWithDrawPage() {
    LocationInfo locationInfo = UserPrefs.getLocationInfo();
    if (locationInfo != null) {
      province = locationInfo.province;
      city = locationInfo.city;
      district = locationInfo.district;
    }
    depositRepository = new UserAccountApi();
    mRxManager.add(depositRepository.getWithDrawPage().subscribe(new ApiSubscriber<WithDrawPageInfo>(mContext) {
      @Override
      protected void onSuccess(WithDrawPageInfo withDrawPageInfo) {
        withDrawInfo = withDrawPageInfo;
        // The tip format receives the deposit and the balance, with the balance turned into text
        // by concatenation. The string's placeholders must match these two arguments.
        mDepositTips.setText(String.format(getString(R.string.return_deposit_tip), withDrawPageInfo.deposit, "" + withDrawPageInfo.balance));
        ReturnDepositActivityNew.this.showDepositInfo(withDrawPageInfo);
      }

      @Override
      protected void onError(int code, String message, String r) {
        ToastUtils.showShortToast(message);
      }
    }));
  }

  /**
   * Only the icon, title and button labels are fixed here; the message and actions are supplied
   * per error in submitReturnDeposit.
   */
  private void initFailureDialog() {
    failureDialog = new ConfirmDialog(this);
    failureDialog.setIconRes(R.drawable.ic_dialog_error);
    failureDialog.setDialogTitle("退款失败");
    failureDialog.setNegRes(R.string.submit_reason_negative_button);
    failureDialog.setPosText("查看原因");
  }

  private void showDepositInfo(WithDrawPageInfo depositInfo) {
    // The shown amount is amount plus balance as doubles, so a whole sum still carries a decimal:
    // 99 and 1 show as 100.0, and 99 and 0.5 show as 99.5.
    mTvDepositAmount.setText("" + (Double.valueOf(depositInfo.amount) + Double.valueOf(depositInfo.balance)));
    mTvDetail.setText(Html.fromHtml(getString(R.string.return_deposit_desc)));
  }

  @Override
  @OnClick({R.id.tv_submit, R.id.tv_return_deposit_reason})
  public void onClick(View view) {
    // The base class handles the click first, then the two ids registered in @OnClick are
    // dispatched here.
    super.onClick(view);
    switch (view.getId()) {
      case R.id.tv_return_deposit_reason:
        openReasonPicker();
        break;
      case R.id.tv_submit:
        submitReturnDeposit();
        break;
    }
  }

  private void openReasonPicker() {
    Intent intent = new Intent(this, RefundReasonsActivity.class);
    intent.putExtra("position", position);
    intent.putExtra("reason", withDrawInfo);
    intent.putExtra("groupPos", groupPos);
    intent.putExtra("childPos", childPos);
    // 1001 must match the check in onActivityResult, otherwise the picked reason is ignored.
    startActivityForResult(intent, 1001);
  }

  private void submitReturnDeposit() {
    // Reads the reason text shown on screen, shadowing the field of the same name. Empty text
    // means nothing was picked yet, and no request is sent.
    String position = mTvReturnDepositReason.getText().toString();
    String reason = mEtReturnDepositExplain.getText().toString();
    if (TextUtils.isEmpty(position)) {
      ToastUtils.showShortToast("请选择退款原因");
      return;
    }
    // Sends the reason category, reason text, free-form explanation and the location captured when
    // the page loaded.
    mRxManager.add(depositRepository.applyDepositToBalance(reasonCate, position, reason, province, city, district, 0).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
      @Override
      protected void onSuccess(BaseResultBean resultBean) {
        EventBus.getDefault().post(new BindAccountEvent(BindAccountEvent.REFUND_APPLIED));
        ToastUtils.showShortToast(resultBean.msg);
        ReturnDepositActivityNew.this.startAndFinish(ReturnDepositProgressActivity.class);
      }

      @Override
      protected void onError(int code, String message, String r) {
        // Code 8005 opens the failure dialog, whose positive button opens MyCertificationActivity;
        // every other error is only toasted.
        if (code == 8005) {
          failureDialog.setMessage(message);
          failureDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
              failureDialog.dismiss();
              ReturnDepositActivityNew.this.startNextPager(MyCertificationActivity.class);
            }

            @Override
            public void onNegative() {
              failureDialog.dismiss();
            }
          });
          failureDialog.show();
        } else {
          ToastUtils.showShortToast(message);
        }
      }
    }));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for the picker's request code is applied; a cancelled picker keeps
    // the previous choice.
    if (requestCode == 1001 && resultCode == RESULT_OK) {
      reasonCate = data.getStringExtra("reason_cate");
      String position = data.getStringExtra("reason");
      groupPos = data.getIntExtra("groupPos", -1);
      childPos = data.getIntExtra("childPos", -1);
      this.position = position;
      mTvReturnDepositReason.setText(position);
    }
  }
}
