/*
 * Shows the state of a pending deposit refund as three steps and lets the user cancel it. onCreate
 * binds the views and then fetches the refund info. showProgress reveals the container and fills
 * in amounts, titles, step states and summaries from the three step objects. Cancelling calls
 * requestCancelRefund, posts a BindAccountEvent and closes the screen.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ReturnDepositInfo;
import com.fenrovex.xxzc.event.BindAccountEvent;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

import moe.feng.common.stepperview.VerticalStepperItemView;

public class ReturnDepositProgressActivity extends BaseActivity {

  @BindView(R.id.return_money)
  TextView mReturnMoney;
  @BindView(R.id.return_detail)
  TextView mReturnDetail;
  @BindView(R.id.state)
  TextView mState;
  @BindView(R.id.step_one)
  VerticalStepperItemView mStepOneView;
  @BindView(R.id.step_two)
  VerticalStepperItemView mStepTwoView;
  @BindView(R.id.step_three)
  VerticalStepperItemView mStepThreeView;
  @BindView(R.id.container)
  View mContainer;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_return_deposit_progress);
    initToolbar(true);
    ButterKnife.bind(this);

    initViews();
    loadProgress();
  }

  private void initViews() {
    mState.setCompoundDrawablePadding(6);
    // Marks the third step as the stepper's final item.
    mStepThreeView.setIsLastStep(true);
  }

  private void loadProgress() {
    UserAccountApi depositRepository = new UserAccountApi();
    mRxManager.add(depositRepository.getReturnDeposit().subscribe(new ApiSubscriber<ReturnDepositInfo>(mContext) {
      @Override
      protected void onSuccess(ReturnDepositInfo returnDepositInfo) {
        ReturnDepositProgressActivity.this.showProgress(returnDepositInfo);
      }

      @Override
      protected void onError(int code, String message, String r) {
        ToastUtils.showShortToast(message);
      }
    }));
  }

  @Override
  @OnClick(R.id.cancel_return)
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.cancel_return:
        cancelReturn();
        break;
    }
  }

  private void showProgress(ReturnDepositInfo depositInfo) {
    // The container is shown only after data arrives; if loading fails it keeps the visibility set
    // by the layout.
    mContainer.setVisibility(View.VISIBLE);

    mReturnMoney.setText(Html.fromHtml(String.format(getString(R.string.return_money), "" + depositInfo.refund_amount)));
    mReturnDetail.setText(Html.fromHtml(String.format(getString(R.string.return_detail), "" + depositInfo.deposit, "" + depositInfo.balance)));
    mStepOneView.setTitle(depositInfo.start_one.title);
    mStepTwoView.setTitle(depositInfo.start_two.title);
    mStepThreeView.setTitle(depositInfo.start_three.title);

    // The current step is step one or two when its status is 1 and the next step's status is 0, or
    // step three when its status is 1. Earlier steps get state 2 and the current step gets state
    // 1. For example, statuses 1,1,0 make step two current and step one 2. If no branch matches,
    // as with all statuses 0, the header text, icon and step states stay unchanged.
    if (depositInfo.start_one.status == 1 && depositInfo.start_two.status == 0) {
      mState.setText(depositInfo.start_one.title);
      mState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_return_deal, 0, 0, 0);
      mStepOneView.setState(1);
    } else if (depositInfo.start_two.status == 1 && depositInfo.start_three.status == 0) {
      mState.setText(depositInfo.start_two.title);
      mStepOneView.setState(2);
      mStepTwoView.setState(1);
      mState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_return_deal, 0, 0, 0);
    } else if (depositInfo.start_three.status == 1) {
      mState.setText(depositInfo.start_three.title);
      mStepOneView.setState(2);
      mStepTwoView.setState(2);
      mStepThreeView.setState(1);
      mState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_return_finish, 0, 0, 0);
    }

    // Step two's time line is added only while it is the current step, the same condition as the
    // middle branch above.
    if (depositInfo.start_two.status == 1 && depositInfo.start_three.status == 0) {
      mStepTwoView.setSummary(depositInfo.start_two.desc + "\n" + depositInfo.start_two.time_desc);
    } else {
      mStepTwoView.setSummary(depositInfo.start_two.desc);
    }

    if (depositInfo.start_three.status == 1) {
      mStepThreeView.setSummary(depositInfo.start_three.desc + "\n" + depositInfo.start_three.time_desc);
    } else {
      mStepThreeView.setSummary(depositInfo.start_three.desc);
    }
    // Once step two has status 1, step one's summary switches to the formatted HTML text carrying
    // only its time; before that it shows desc and time on two lines.
    if (depositInfo.start_two.status == 1) {
      mStepOneView.setSummary(Html.fromHtml(String.format(getString(R.string.start_return_deposit_desc), depositInfo.start_one.time_desc)));
    } else {
      mStepOneView.setSummary(depositInfo.start_one.desc + "\n" + depositInfo.start_one.time_desc);
    }
  }

  private void cancelReturn() {
    UserAccountApi repository = new UserAccountApi();
    mRxManager.add(repository.requestCancelRefund().subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
      @Override
      protected void onSuccess(BaseResultBean baseResultBean) {
        // Posted before finishing, mirroring the REFUND_APPLIED event that
        // ReturnDepositActivityNew posts on submission.
        EventBus.getDefault().post(new BindAccountEvent(BindAccountEvent.REFUND_CANCELLED));
        ToastUtils.showSuccessToast("取消退款成功");
        ReturnDepositProgressActivity.this.finish();
      }

      @Override
      protected void onError(int code, String message, String r) {
        ToastUtils.showShortToast(message);
      }
    }));
  }
}
