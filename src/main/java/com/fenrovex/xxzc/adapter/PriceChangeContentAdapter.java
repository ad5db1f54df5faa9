/*
 * Fills rows of price-standard items, each showing a title and its content either to the right of
 * the title or on a line below it. Content starting with a newline goes below with that newline
 * removed; any other content goes to the right.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.ChangedPriceStandardBean;

public class PriceChangeContentAdapter extends BaseListAdapter2<ChangedPriceStandardBean> {

    public PriceChangeContentAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChangedPriceStandardBean price = getItem(position);
        ViewHolder holder;
        if (view == null) {
            // Rows are inflated without a parent and keep their holder as tag for reuse when
            // recycled.
            view = View.inflate(mContext, R.layout.item_changed_prices, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String tvPriceTitle = price.title;
        String content = price.content;
        // If title or content is null the row shows what this item has, with content to the
        // right, so a recycled row keeps nothing of the previous item.
        if (tvPriceTitle != null && content != null) {
            holder.tvPriceTitle.setText(tvPriceTitle);
            // 判断 content 是否以 "\n" 开头
            if (content.startsWith("\n")) {
                // 去除开头的 "\n"
                String trimmedContent = content.substring(1);
                // 显示在下面
                holder.tvContentBelow.setVisibility(View.VISIBLE);
                // Both content views get a visibility on every bind, so a recycled row never shows
                // both.
                holder.tvContentRight.setVisibility(View.GONE);
                holder.tvContentBelow.setText(trimmedContent);
            } else {
                // 显示在右边
                holder.tvContentBelow.setVisibility(View.GONE);
                holder.tvContentRight.setVisibility(View.VISIBLE);
                holder.tvContentRight.setText(content);
            }
        } else {
            holder.tvPriceTitle.setText(tvPriceTitle);
            holder.tvContentBelow.setVisibility(View.GONE);
            holder.tvContentRight.setVisibility(View.VISIBLE);
            holder.tvContentRight.setText(content);
        }
        return view;
    }

    /**
     * Holds the three text views of one row, bound once when the row is inflated.
     */
    static class ViewHolder {

        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.tv_content_right)
        TextView tvContentRight;
        @BindView(R.id.tv_content_below)
        TextView tvContentBelow;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }

}
