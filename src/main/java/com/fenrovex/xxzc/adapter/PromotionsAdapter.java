/*
 * Fills a ListView-style list of promotions, relying on mInflater, mContext and getItem from
 * BaseListAdapter2. getView reuses each row through a holder kept in the row's tag. It then loads
 * the banner URL with Glide, sets the title, and prints the start and end times as a yyyy.MM.dd
 * range.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;

/**
 * 活动列表
 */

public class PromotionsAdapter extends BaseListAdapter2<PromotionBaseInfo> {

    public PromotionsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored as the tag only once; recycled rows take the
        // holder back from the tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_promotions, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        PromotionBaseInfo info = getItem(i);
        if (info == null) {
            return null;
        }

        // Glide is given the application context, so the image load is not tied to any activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(mContext.getApplicationContext()).load(info.banner_url).into(viewHolder.mIvPromotionPic);
        viewHolder.mTvPromotionTitle.setText(info.title);

        String beginTime = info.start_time;
        String validTime = info.end_time;
        beginTime = DateUtils.formatTimestampString("yyyy.MM.dd", beginTime);
        validTime = DateUtils.formatTimestampString("yyyy.MM.dd", validTime);
        // The start and end dates are joined by a hyphen into one range string, start first.
        viewHolder.mTvPromotionValidTime.setText(beginTime + "-" + validTime);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_promotion_pic)
        ImageView mIvPromotionPic;
        @BindView(R.id.tv_promotion_title)
        TextView mTvPromotionTitle;
        @BindView(R.id.tv_promotion_valid_time)
        TextView mTvPromotionValidTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
