/*
 * Renders each credit detail record as a list row with a description, a formatted time and a
 * score. getView reuses the row and its holder from convertView when one is given. Otherwise it
 * inflates the row layout and stores a new holder as the view's tag. It then fills the three text
 * views from the item at that position. The score's first character picks its color and decides
 * whether the unit suffix is added.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.membershipLevel.CreditDetailInfoBean;

public class CreditDetailListAdapter extends BaseListAdapter2<CreditDetailInfoBean> {

  public CreditDetailListAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;
    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.list_item_credit_detail, null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    CreditDetailInfoBean item = getItem(position);
    // A null item yields no row view at all.
    if (item == null) {
      return null;
    }

    String leftTopTitle = item.descript;
    String leftBottomTime = item.create_time;
    String scoreDes = item.member_score_des;

    int mode = Color.parseColor("#333333");

    // A leading "-" keeps the dark default, "+" gives blue, and any other non-null text gives red.
    // A null score keeps the dark color.
    if (scoreDes != null) {
      if (scoreDes.startsWith("-")) {
        mode = Color.parseColor("#333333");
      } else if (scoreDes.startsWith("+")) {
        mode = Color.parseColor("#4097FC");
      } else {
        mode = Color.parseColor("#FF042B");
      }
    }

    String timeStr = DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", leftBottomTime);
    viewHolder.mTvLeftTopTitle.setText(leftTopTitle);
    viewHolder.mTvLeftBottomTime.setText(timeStr);

    if (scoreDes != null) {
      // Only signed values get the 分 suffix: "+5" becomes "+5分", while "5" is shown as is.
      if (scoreDes.startsWith("+") || scoreDes.startsWith("-")) {
        scoreDes = scoreDes + "分";
      }
      viewHolder.mTvRightValue.setText(scoreDes);
    }

    viewHolder.mTvRightValue.setTextColor(mode);

    return convertView;
  }

  /**
   * Keeps the row's three text views, bound once from the row view, so later getView calls on a
   * recycled row skip the id lookups.
   */
  static class ViewHolder {
    @BindView(R.id.tv_left_top_title) TextView mTvLeftTopTitle;
    @BindView(R.id.tv_left_bottom_time) TextView mTvLeftBottomTime;
    @BindView(R.id.tv_right_value) TextView mTvRightValue;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
