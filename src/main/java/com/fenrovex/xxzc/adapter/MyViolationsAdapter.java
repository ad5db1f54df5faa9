/*
 * Fills one row per violation record with its formatted time, plate, address, reason, deducted
 * points, fine and two status labels. Time, points, fine and both statuses go through string
 * resources with a placeholder and are rendered as HTML, while plate and reason go to
 * TaskDetailItem views. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.ViolationInfo;
import com.fenrovex.xxzc.view.TaskDetailItem;

public class MyViolationsAdapter extends BaseListAdapter2<ViolationInfo> {

    public MyViolationsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read from mList before any view work, so position must be within the list.
        ViolationInfo viewInfo = mList.get(position);
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_violation,null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Any deal_status other than 1 or 0 keeps the plain "--" placeholder.
        Spanned treatStatus = Html.fromHtml("--");
        if (viewInfo.deal_status == 1){
            treatStatus = Html.fromHtml(String.format(mContext.getString(R.string.treat_status_positive),"已提交"));
        }else if (viewInfo.deal_status == 0){
            treatStatus = Html.fromHtml(String.format(mContext.getString(R.string.treat_status_negative),"未提交"));
        }

        // payment_status 2 counts as paid and 1 as unpaid; other values, including 0, show "--".
        Spanned paymentStatus = Html.fromHtml("--");
        if (viewInfo.payment_status == 2){
            paymentStatus = Html.fromHtml(String.format(mContext.getString(R.string.payment_status_positive),"已缴纳"));
        }else if (viewInfo.payment_status == 1){
            paymentStatus = Html.fromHtml(String.format(mContext.getString(R.string.payment_status_negative),"未缴纳"));
        }

        // 时间
        String violationTime = DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", viewInfo.violation_time);

        // Each format string fills its placeholder before HTML parsing, so markup in the resource
        // carries into the view.
        viewHolder.mTvViolationTime.setText(Html.fromHtml(String.format(mContext.getString(R.string.str_violations_times), violationTime)));
        viewHolder.mTvViolationPlate.setTaskDesc(viewInfo.car_license_plate);
        viewHolder.mTvViolationLocation.setText(viewInfo.address);
        viewHolder.mTvViolationReason.setTaskDesc(viewInfo.reason);
        // degree and money are inserted as given, e.g. a degree of 3 fills the points string with
        // 3.
        viewHolder.mTvViolationDeductPoint.setText(Html.fromHtml(String.format(mContext.getString(R.string.str_violations_sore), viewInfo.degree)));
        viewHolder.mTvViolationFine.setText(Html.fromHtml(String.format(mContext.getString(R.string.str_violations_money), viewInfo.money)));
        viewHolder.mTvTreatStatus.setText(treatStatus);
        viewHolder.mTvPaymentStatus.setText(paymentStatus);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_violation_time)
        TextView mTvViolationTime;
        @BindView(R.id.tv_violation_location)
        TextView mTvViolationLocation;
        @BindView(R.id.tv_violation_reason)
        TaskDetailItem mTvViolationReason;
        @BindView(R.id.tv_violation_deduct_point)
        TextView mTvViolationDeductPoint;
        @BindView(R.id.tv_violation_fine)
        TextView mTvViolationFine;
        @BindView(R.id.tv_treat_status)
        TextView mTvTreatStatus;
        @BindView(R.id.tv_payment_status)
        TextView mTvPaymentStatus;
        @BindView(R.id.tv_violation_plate)
        TaskDetailItem mTvViolationPlate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
