/*
 * Shows the audit result of a parking-fee claim for one order, given by the "orderSn" extra.
 * onCreate reads the extra and builds a read-only image adapter, looks up the views, then
 * loadDetail fetches the claim and showDetail fills the screen and stores the result in the detail
 * field. The re-upload button resubmits only for status 1. The server's reply either replaces this
 * screen with the submit screen, offers a confirm dialog for code -301, or shows a toast. Tapping
 * a photo opens the whole photo list in a viewer at that position.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.DeletableImageAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ParkingDetailInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.NoScrollGridView;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;

public class ParkingCostResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {
  /**
   * Stores the order number under "orderSn", the same key initData reads back.
   */
  public static void start(Activity activity, String orderSn) {
    Intent intent = new Intent(activity, ParkingCostResultActivity.class);
    intent.putExtra("orderSn", orderSn);
    activity.startActivity(intent);
  }

  private TextView parkingMoneyView;
  private TextView applyTimeView;
  private TextView resultStatusView;
  private TextView billTimeView;
  private TextView resultDescView;

  private NoScrollGridView photoGrid;

  private ImageView auditIconView;

  private View container;
  private View reuploadContainer;
  private DeletableImageAdapter adapter;
  /**
   * Null until loadDetail succeeds; showDetail is its only writer.
   */
  private ParkingDetailInfo detail;

  private String orderSn;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_parking_cost_result);
    initToolbar(true);
    // initData must run before initViews, because initViews attaches the adapter that initData
    // creates. loadDetail runs last, once the views it fills exist.
    initData();
    initViews();
    loadDetail();
  }

  private void resubmitIfRefused() {
    // Only status 1 (refused) triggers a resubmission. The button's container is made visible only
    // for that status in showDetail.
    if (detail.audit_status == 1) {
      submitParkingCost();
    }
  }

  private void initData() {
    orderSn = getIntent().getStringExtra("orderSn");

    adapter = new DeletableImageAdapter(mContext);
    adapter.setReadOnly();
  }

  private void initViews() {
    resultDescView = findViewById(R.id.result_desc);
    auditIconView = findViewById(R.id.audit_icon);
    resultStatusView = findViewById(R.id.result_status);
    billTimeView = findViewById(R.id.parking_bill_time);
    container = findViewById(R.id.container);
    photoGrid = findViewById(R.id.gv_photos);
    applyTimeView = findViewById(R.id.apply_time);
    parkingMoneyView = findViewById(R.id.parking_money);
    reuploadContainer = findViewById(R.id.again_upload_container);

    photoGrid.setAdapter(adapter);
    // Photo taps go to this class's onItemClick.
    photoGrid.setOnItemClickListener(this);

    // The click is routed to this class's onClick override, which calls super.onClick first and
    // then dispatches on the view id.
    findViewById(R.id.again_upload).setOnClickListener(this);
  }

  private void loadDetail() {
    OrderApi orderApi = new OrderApi();
    mRxManager.add(
        orderApi.getParkingDetail(orderSn)
            .subscribe(new ApiSubscriber<ParkingDetailInfo>(mContext) {
              @Override
              protected void onSuccess(ParkingDetailInfo parkingDetailInfo) {
                // On success the whole screen is filled. On error only a toast appears and detail
                // stays null.
                showDetail(parkingDetailInfo);
              }

              @Override
              protected void onError(int code, String message, String errorMessage) {
                ToastUtils.showShortToast(message);
              }
            })
    );
  }

  private void showDetail(ParkingDetailInfo detail) {
    this.detail = detail;
    // The result container becomes visible only once a detail has arrived.
    container.setVisibility(View.VISIBLE);
    // The amount is formatted into the string resource, then parsed as HTML so markup in that
    // resource renders.
    parkingMoneyView.setText(Html.fromHtml(String.format(getString(R.string.parking_amount),
        detail.parking_amount)));
    // Both timestamps are shown as "yyyy-MM-dd HH:mm:ss". The apply time is wrapped in its HTML
    // string resource, the audit time is shown bare.
    String applyTime = DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", detail.create_time);
    applyTimeView.setText(Html.fromHtml(String.format(getString(R.string.parking_apply_time), applyTime)));
    billTimeView.setText(DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", detail.audit_time));
    resultDescView.setText(detail.audit_status_desc);

    // 0: under review, 1: refused (may upload again), 2: approved
    switch (detail.audit_status) {
      case 0:
        resultStatusView.setText("");
        auditIconView.setImageResource(R.drawable.ic_under_checking);
        break;

      case 1:
        reuploadContainer.setVisibility(View.VISIBLE);
        resultStatusView.setText("");
        auditIconView.setImageResource(R.drawable.ic_refuse);
        break;

      case 2:
        resultStatusView.setText("");
        auditIconView.setImageResource(R.drawable.ic_pay_success);
        break;
    }

    // The images go into the adapter last. onItemClick later reads the same list back through
    // getList.
    adapter.setItems(detail.images);
  }

  /**
   * Shown when resubmission answers -301 and carries the server's message. Both buttons dismiss
   * the dialog first, and only the positive one calls submitFeedback.
   */
  private void showCancelDepositDialog(String message) {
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

        submitFeedback();
      }

      @Override
      public void onNegative() {
        dismissDialog(confirmDialog);
      }
    });
  }

  /**
   * Sends requestCancelRefund and shows the server's msg on success, or the error message on
   * failure.
   */
  private void submitFeedback() {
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

  private void submitParkingCost() {
    OrderApi orderApi = new OrderApi();
    mRxManager.add(
        orderApi.submitParkingFeeBefore(orderSn, "2")
            .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
              @Override
              protected void onError(int code, String message, String errorMessage) {
                // -301 asks for confirmation via a dialog. -302 is handled like success: the
                // submit screen opens and this one closes. Any other code only shows a toast.
                if (code == -301) {
                  showCancelDepositDialog(message);
                } else if (code == -302) {
                  SubmitParkingCostActivity.start(ParkingCostResultActivity.this, orderSn);
                  // finish removes this result screen, so going back from the submit screen does
                  // not return to it.
                  finish();
                } else {
                  ToastUtils.showShortToast(message);
                }
              }

              @Override
              protected void onSuccess(BaseResultBean resultBean) {
                SubmitParkingCostActivity.start(ParkingCostResultActivity.this, orderSn);
                finish();
              }
            }));
  }

  @Override
  public void onClick(View v) {
    // super.onClick runs first, so the base class's own click handling is kept.
    super.onClick(v);

    switch (v.getId()) {
      case R.id.again_upload:
        resubmitIfRefused();
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // position is the tapped index in that same list, so the viewer opens on the tapped photo.
    if (adapter != null && adapter.getList() != null) {
      PhotoViewActivity.startWithPhotoList(ParkingCostResultActivity.this, (ArrayList<String>) adapter.getList(), position);
    }
  }
}
