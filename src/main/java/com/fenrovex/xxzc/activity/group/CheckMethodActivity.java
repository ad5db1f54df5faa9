/*
 * Shows two on/off choices for a group, each as a pair of text views where the selected one gets
 * the checked icon and black text. launch passes the group number, name and current values as 1/0
 * extras, and initData reads them and paints both pairs. A tap on the unselected option sends
 * switchAuthType or switchDepositStatus through GroupApi. Only a successful reply updates
 * checkType or violationState and repaints, so a failed request leaves the old selection showing.
 * Choosing no review first asks for confirmation in a dialog.
 */
package com.fenrovex.xxzc.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

public class CheckMethodActivity extends BaseActivity {

	@BindView(R.id.tv_need_check)		TextView mTvNeedCheck;
	@BindView(R.id.tv_no_need_check)	TextView mTvNoNeedCheck;
	@BindView(R.id.tv_group_name)		TextView mTvGroupName;
	@BindView(R.id.violation_open)		TextView mViolationMoneyOpen;
	@BindView(R.id.violation_close)		TextView mViolationMoneyClose;

	private String groupNum;
	/**
	 * 1 when review is required, 0 when exempt; onViewClicked uses it to ignore taps on the option
	 * already in effect.
	 */
	private int checkType;
	/**
	 * Same 1/0 scheme for the second choice; initData replaces this start value with the extra,
	 * which also defaults to 1.
	 */
	private int violationState = 1;
	private GroupApi groupService;

	/**
	 * Any checkType or violationState other than 1 makes initData select the no-review and closed
	 * options.
	 */
	public static void launch(Activity act, String groupNum, String groupName, int checkType, int violationState) {
		Intent intent = new Intent(act, CheckMethodActivity.class);
		intent.putExtra("groupNum", groupNum);
		intent.putExtra("groupName", groupName);
		intent.putExtra("checkType", checkType);
		intent.putExtra("violationState", violationState);
		act.startActivity(intent);
	}

	@OnClick({R.id.tv_need_check, R.id.tv_no_need_check, R.id.violation_open, R.id.violation_close})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_need_check:
				// 是否需要审核。0：否，1：是
				if (checkType == 1) {
					return;
				}
				requestCheckChange(R.id.tv_need_check);// 需要审核
				break;
			case R.id.tv_no_need_check:
				if (checkType == 0) {
					return;
				}
				// Exemption is not requested directly; confirmExemption sends it only when the
				// dialog's positive button is pressed.
				confirmExemption();// 免审核
				break;
			case R.id.violation_open:// 0：否，1：是
				if (violationState == 1) {
					return;
				}
				requestViolationChange(R.id.violation_open);
				break;
			case R.id.violation_close:
				if (violationState == 0) {
					return;
				}
				requestViolationChange(R.id.violation_close);
				break;
		}
	}

	/**
	 * Both buttons close the dialog, and only the positive one goes on to requestCheckChange.
	 */
	private boolean confirmExemption() {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setIconRes(R.drawable.ic_dialog_alert);
		dialog.setDialogTitle("免审核");
		dialog.setMessage("免审核导致的一切法律效应由车主自行承担，您确认要启用免审核模式吗？");
		dialog.setPosText("启用");
		dialog.setNegText("取消");
		dialog.show();
		dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
			@Override
			public void onPositive() {
				dialog.dismiss();
				requestCheckChange(R.id.tv_no_need_check); // 免审核
			}

			@Override
			public void onNegative() {
				dialog.dismiss();
			}
		});
		return false;
	}

	private void initData() {
		groupService = new GroupApi();
		groupNum = getIntent().getStringExtra("groupNum");
		// A missing extra counts as 1, matching the fields' start values.
		checkType = getIntent().getIntExtra("checkType", 1);
		violationState = getIntent().getIntExtra("violationState", 1);
		mTvGroupName.setText(getIntent().getStringExtra("groupName"));
		// Writes to the bound text views, so it must run after ButterKnife.bind in onCreate.
		updateCheckState(checkType == 1 ? R.id.tv_need_check : R.id.tv_no_need_check);
		updateViolationState(violationState == 1 ? R.id.violation_open : R.id.violation_close);
	}

	/**
	 * Any id other than tv_need_check paints the exempt option as selected.
	 */
	private void updateCheckState(int viewID) {
		if (viewID == R.id.tv_need_check) {
			mTvNeedCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_checked, 0, 0, 0);
			mTvNoNeedCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_uncheck, 0, 0, 0);

			mTvNeedCheck.setTextColor(getResources().getColor(R.color.textBlack));
			mTvNoNeedCheck.setTextColor(getResources().getColor(R.color.text_gray_new));
		} else {
			mTvNeedCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_uncheck, 0, 0, 0);
			mTvNoNeedCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_checked, 0, 0, 0);

			mTvNeedCheck.setTextColor(getResources().getColor(R.color.text_gray_new));
			mTvNoNeedCheck.setTextColor(getResources().getColor(R.color.textBlack));
		}
	}

	private void updateViolationState(int viewId) {
		// Here the test is on violation_close, so any other id paints the open option as selected.
		if (viewId == R.id.violation_close) {
			mViolationMoneyClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_checked, 0, 0, 0);
			mViolationMoneyOpen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_uncheck, 0, 0, 0);

			mViolationMoneyClose.setTextColor(getResources().getColor(R.color.textBlack));
			mViolationMoneyOpen.setTextColor(getResources().getColor(R.color.text_gray_new));
		} else {
			mViolationMoneyClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_uncheck, 0, 0, 0);
			mViolationMoneyOpen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reason_checked, 0, 0, 0);

			mViolationMoneyClose.setTextColor(getResources().getColor(R.color.text_gray_new));
			mViolationMoneyOpen.setTextColor(getResources().getColor(R.color.textBlack));
		}
	}

	private void requestCheckChange(final int viewID) {
		// tv_need_check gives 1 and tv_no_need_check gives 0 in the request.
		int temp = viewID == R.id.tv_need_check ? 1 : 0;
		mRxManager.add(groupService.switchAuthType(groupNum, temp).subscribe(new ApiSubscriber<BaseResultBean>(this) {
			@Override
			protected void onError(int errCode, String errMsg, String showMsg) {
				ToastUtils.showShortToast(errMsg);
			}

			@Override
			protected void onSuccess(BaseResultBean resultBean) {
				ToastUtils.showShortToast(resultBean.msg);
				// State and highlight change only here, after the server accepts, so onError
				// leaves both as they were.
				checkType = viewID == R.id.tv_need_check ? 1 : 0;
				updateCheckState(viewID);
			}
		}));
	}

	private void requestViolationChange(final int viewId) {
		// The request carries 1 for open and 0 for closed, the values launch() passes in.
		int temp = viewId == R.id.violation_open ? 1 : 0;
		mRxManager.add(groupService.switchDepositStatus(groupNum, temp).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
			@Override
			protected void onError(int errCode, String errMsg, String showMsg) {
				ToastUtils.showShortToast(errMsg);
			}

			@Override
			protected void onSuccess(BaseResultBean resultBean) {
				ToastUtils.showShortToast(resultBean.msg);
				violationState = viewId == R.id.violation_open ? 1 : 0;
				updateViolationState(viewId);
			}
		}));
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_review_type);
		// Must come before initData, which reads and writes the bound views.
		ButterKnife.bind(this);
		initToolbar(true);
		initData();
	}
}
