/*
 * Builds one ViewPager page per membership icon and loads each icon with Glide. A "current level"
 * caption appears only on the page whose index equals currentLevel. Pages are the inflated views
 * themselves, which is why isViewFromObject compares by identity and destroyItem removes the
 * object directly.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;

public class MembershipLevelPagerAdapter extends PagerAdapter {

    private Context context;
    private int[] levelIcons;
    /**
     * Indexed by page position, so it names only the first five pages; currentLevel is a
     * zero-based page index.
     */
    private String[] levelNames = {"青铜", "白银", "黄金", "铂金", "钻石"};
    private int currentLevel;

    public MembershipLevelPagerAdapter(Context context, int[] levelIcons, int currentLevel) {
        this.context = context;
        this.levelIcons = levelIcons;
        this.currentLevel = currentLevel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return levelIcons == null ? 0 : levelIcons.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.pager_item_membership_level, null);
        RelativeLayout imageContainer = (RelativeLayout) view;

        ImageView levelIcon = imageContainer.findViewById(R.id.iv_current_level);
        com.bumptech.glide.Glide.with(context).load(levelIcons[position]).into(levelIcon);

        TextView levelName = imageContainer.findViewById(R.id.tv_current_level);
        if (currentLevel == position) {
            levelName.setVisibility(View.VISIBLE);
            levelName.setText("您当前是" + levelNames[position] + "会员");
        } else {
            // INVISIBLE rather than GONE keeps the caption's space on pages that are not the
            // current level.
            levelName.setVisibility(View.INVISIBLE);
        }

        container.addView(imageContainer);

        return imageContainer;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
