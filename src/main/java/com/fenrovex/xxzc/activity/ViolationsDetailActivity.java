/*
 * Displays one violation record passed to it as a serializable extra: time, place, reason, points,
 * fine, and handling and payment status. onCreate binds the views, reads the extra, then formats
 * each value through a string resource parsed as HTML. Status codes outside the handled values
 * show "--".
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.ViolationInfo;

/**
 * 违章详情
 */

public class ViolationsDetailActivity extends BaseActivity {

  @BindView(R.id.tv_violation_detail_time)
  TextView mTvViolationDetailTime; //违章时间
  @BindView(R.id.tv_violation_detail_location)
  TextView mTvViolationDetailLocation; //违章地点
  @BindView(R.id.tv_violation_detail_point)
  TextView mTvViolationDetailPoint; //违章扣分
  @BindView(R.id.tv_violation_detail_fine)
  TextView mTvViolationDetailFine; //违章罚款
  @BindView(R.id.tv_violation_detail_reason)
  TextView mTvViolationDetailReason; //违章原因
  @BindView(R.id.tv_treat_status)
  TextView mTvTreatStatus; //处理状态
  @BindView(R.id.tv_payment_status)
  TextView mTvPaymentStatus; //缴款状态


  /**
   * loadIntentInfo reads only the "violationDetail" key, so callers must go through this method or
   * use that same key.
   */
  public static void start(Context context, ViolationInfo violationDetail) {
    Intent intent = new Intent(context, ViolationsDetailActivity.class);
    intent.putExtra("violationDetail", violationDetail);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_violations_detail);
    ButterKnife.bind(this);
    initToolbar(false);
    loadIntentInfo();

  }

  private void loadIntentInfo() {
    // With no extra, info is null and showViolationInfo throws on its first field access.
    ViolationInfo info = (ViolationInfo) getIntent().getSerializableExtra("violationDetail");
    showViolationInfo(info);
  }

  private void showViolationInfo(ViolationInfo info) {
    // Fallback for a missing or unrecognised status code.
    Spanned handleStatus = Html.fromHtml("--");
    Spanned payStatus = Html.fromHtml("--");
    // Calling equals on the literal keeps this null-safe when deal_status is absent; "1" means
    // handled and "0" pending.
    if ("1".equals(info.deal_status)) {
      handleStatus = Html.fromHtml(String.format(mContext.getString(R.string.treat_status_positive), "已处理"));

    } else if ("0".equals(info.deal_status)) {
      handleStatus = Html.fromHtml(String.format(mContext.getString(R.string.treat_status_negative), "待处理"));

    }
    // payment_status uses its own codes: "2" paid and "1" unpaid.
    if ("2".equals(info.payment_status)) {
      payStatus = Html.fromHtml(String.format(mContext.getString(R.string.payment_status_positive), "已缴纳"));

    } else if ("1".equals(info.payment_status)) {
      payStatus = Html.fromHtml(String.format(mContext.getString(R.string.payment_status_negative), "未缴纳"));

    }

    // violation_time is turned into a string and handed to DateUtils for the yyyy-MM-dd HH:mm:ss
    // pattern.
    String time = DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", info.violation_time + "");
    // Each resource serves as a format with one argument, and the filled-in result is parsed as
    // HTML.
    mTvViolationDetailTime.setText(Html.fromHtml(String.format(getString(R.string.str_violations_times),time)));
    mTvViolationDetailLocation.setText(Html.fromHtml(String.format(getString(R.string.str_violations_address),info.address)));
    mTvViolationDetailReason.setText(Html.fromHtml(String.format(getString(R.string.str_violations_reason),info.reason)));
    mTvViolationDetailPoint.setText(Html.fromHtml(String.format(getString(R.string.str_violations_sore),info.degree)));
    mTvViolationDetailFine.setText(Html.fromHtml(String.format(getString(R.string.str_violations_money),info.money)));
    mTvTreatStatus.setText(handleStatus);
    mTvPaymentStatus.setText(payStatus);
  }
}
