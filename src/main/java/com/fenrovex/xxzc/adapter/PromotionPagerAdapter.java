/*
 * Shows promotion posters as pages of rounded images loaded by Glide and reports taps to a
 * registered listener by page index. setPromotions replaces the list, and because getItemPosition
 * returns POSITION_NONE, the pager rebuilds every page after notifyDataSetChanged. Each page view
 * stores its index under the promotion_id tag, and onClick reads it back.
 */
package com.fenrovex.xxzc.adapter;

import com.fenrovex.xxzc.util.DensityUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager适配器
 */
public class PromotionPagerAdapter extends PagerAdapter implements View.OnClickListener {

	/**
	 * Gets the page index rather than the promotion, which getItem can look up.
	 */
	public interface OnPromotionClickListener {
        /**
         * 点击回调
         * @param position 位置
         */
		void onItemClick(int position);
	}

	/**
	 * Created in the constructor and only cleared and refilled afterwards.
	 */
	private List<PromotionBaseInfo> promotions;
	private Context context;
	/**
	 * A single full-size params instance is shared by every page view.
	 */
	private ViewGroup.LayoutParams layoutParams;

	private OnPromotionClickListener listener;

	public PromotionPagerAdapter(Context context) {
		this.context = context;
		promotions = new ArrayList<>();
		layoutParams = new ViewGroup.LayoutParams (
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Returns null for an empty list; otherwise an index outside the list makes get throw.
	 */
	public PromotionBaseInfo getItem(int position) {
		if (promotions == null || promotions.size() == 0) {
            return null;
        }
		return promotions.get(position);
	}

	/**
	 * A null or empty list is ignored, so the current posters stay.
	 */
	public void setPromotions(List<PromotionBaseInfo> list) {
		if (list != null && list.size() > 0) {
			promotions.clear();
			promotions.addAll(list);

            notifyDataSetChanged();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every existing page as gone, so a data change rebuilds all pages instead of
		// keeping stale posters.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return promotions == null ? 0 : promotions.size() ;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        RoundedImageView photoView = new RoundedImageView(context);
        photoView.setLayoutParams(layoutParams);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setCornerRadius(DensityUtil.dp2px(context, 2));
        // Stores the index so the shared click handler knows which page was tapped.
        photoView.setTag(R.id.promotion_id, position);
		photoView.setOnClickListener(this);
        // Glide loads poster_url into a drawable target whose loop count is Integer.MAX_VALUE; any
        // Throwable is swallowed, and the page is still added without an image.
        try {
            com.bumptech.glide.Glide.with(context)
                    .load(promotions.get(position).poster_url)
                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(photoView, Integer.MAX_VALUE));
        } catch (Throwable e) {
            //no op
        }
		container.addView(photoView);
		return photoView;
	}

	@Override
	public void onClick(View v) {
        // setPromotionListener must be called before a page can be tapped, because the listener is
        // used without a check.
        int position = (int) v.getTag(R.id.promotion_id);
        listener.onItemClick(position);
	}

	public void setPromotionListener(OnPromotionClickListener listener) {
		this.listener = listener;
	}

}
