/*
 * Displays rating tags from BaseListAdapter2 as text chips whose text color and border drawable
 * follow each RateInfo's isChecked flag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.RateInfo;

public class RateTagAdapter extends BaseListAdapter2<RateInfo> {

    public RateTagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RateInfo rateInfo = getItem(position);
        RateTagViewHolder holder;
        // The chip layout is inflated only for a new row, and its TextView is kept in a holder on
        // the tag for recycled rows.
        if (convertView == null) {
            holder = new RateTagViewHolder();
            convertView = View.inflate(mContext, R.layout.item_flow_text, null);
            holder.tagText = (TextView) convertView.findViewById(R.id.tv_comment_item);
            convertView.setTag(holder);
        } else {
            holder = (RateTagViewHolder) convertView.getTag();
        }

        // Both branches set the color and the background, so a recycled chip never keeps the
        // previous tag's checked look.
        if (rateInfo.isChecked) {
            holder.tagText.setTextColor(Color.parseColor("#4097FC"));
            holder.tagText.setBackgroundResource(R.drawable.shape_blue_border_transparent_solid);
        } else {
            holder.tagText.setTextColor(Color.parseColor("#888888"));
            holder.tagText.setBackgroundResource(R.drawable.shape_gray_border_transparent_solid);
        }

        holder.tagText.setText(rateInfo.hot_words);
        return convertView;
    }

    static class RateTagViewHolder {
        TextView tagText;
    }
}
