/*
 * Lists instruction images by URL, skipping the first two entries of the stored list, and sizes
 * each image to a fixed fraction of the screen width before loading it with Glide.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.ScreenUtils;

public class InstructionPicAdapter extends BaseListAdapter2<String> {

    public InstructionPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The first two entries are never shown, so 5 URLs give 3 rows and fewer than 2 give none.
        if (mList == null || mList.size() < 2) {
            return 0;
        }
        return mList.size() - 2;
    }

    @Override
    public String getItem(int i) {
        if (mList == null || mList.size() <= i) {
            return null;
        }
        // Row i maps to entry i + 2, so row 0 shows the third URL.
        return mList.get(i + 2);
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        PicViewHolder holder;
        if (v == null) {
            holder = new PicViewHolder();
            v = View.inflate(mContext, R.layout.item_en_instruction_pic, null);
            holder.picView = (ImageView) v.findViewById(R.id.iv_pic);
            v.setTag(holder);
        } else {
            holder = (PicViewHolder) v.getTag();
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.picView.getLayoutParams();
        // The height scales with the screen width; on a 1080-pixel-wide screen it is 1080 ×
        // 0.8693… ≈ 938.9, truncated to 938.
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.8693333333333333);
        holder.picView.setLayoutParams(params);
        com.bumptech.glide.Glide.with(mContext).load(getItem(i)).into(holder.picView);

        return v;
    }

    static class PicViewHolder {
        ImageView picView;
    }

}
