/*
 * Lets the user rename a group: start passes the current name and group number as extras, and
 * initView fills the text box with the name. The confirm button sends the trimmed new name with
 * the group number through GroupApi. The screen closes on success and shows the server's message
 * on error.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;

public class EditGroupNameActivity extends BaseActivity {

  @BindView(R.id.et_group_name)
  EditText mEtGroupName;

  private String TAG = EditGroupNameActivity.class.getSimpleName();
  private String groupNum;

  /**
   * Entry point for callers; the extra keys written here must match those read in initView.
   */
  public static void start(Activity activity, String name, String groupNum) {
    Intent intent = new Intent(activity, EditGroupNameActivity.class);
    intent.putExtra("oldName", name);
    intent.putExtra("groupNum", groupNum);
    activity.startActivity(intent);
  }

  @Override
  @OnClick(R.id.confirm)
  public void onClick(View view) {
    // The base class handler runs first for every click, before the confirm case.
    super.onClick(view);
    switch (view.getId()) {
      case R.id.confirm:
        submitGroupName();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_group_name);
    ButterKnife.bind(this);
    initToolbar(true);
    initView();

  }

  private void initView() {
    String oldName = getIntent().getStringExtra("oldName");
    groupNum = getIntent().getStringExtra("groupNum");
    mEtGroupName.setText(oldName);
    String logMessage = "initView: " + oldName;
    // Puts the cursor after the last character so the user can keep typing; a missing name gives
    // position 0 instead of a NullPointerException.
    mEtGroupName.setSelection(oldName == null ? 0 : oldName.length());
  }

  private void submitGroupName() {
    String newName = mEtGroupName.getText().toString().trim();
    // A name that is empty or only whitespace is rejected here, and no request is sent.
    if (TextUtils.isEmpty(newName)) {
      ToastUtils.showShortToast("团体名称不能为空");
      return;
    }
    GroupApi groupApi = new GroupApi();
    // The subscription is handed to mRxManager rather than kept in this activity.
    mRxManager.add(groupApi.updateGroup("" + groupNum, "" + newName).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
      @Override
      protected void onError(int error, String errorMsg, String requestId) {
        ToastUtils.showShortToast(errorMsg);
      }

      @Override
      protected void onSuccess(BaseResultBean data) {
        EditGroupNameActivity.this.finish();
      }
    }));
  }
}
