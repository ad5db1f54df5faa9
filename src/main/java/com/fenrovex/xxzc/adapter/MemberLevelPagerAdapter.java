/*
 * Supplies ViewPager pages, one per member-level card. instantiateItem inflates a card, fills it,
 * adds it to the container and returns the view itself as the page key. For that reason
 * isViewFromObject compares by identity and destroyItem removes the same view. The list is held by
 * reference, so getCount follows its current size.
 */
package com.fenrovex.xxzc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.membershipLevel.MemberLevelCard;

import com.bumptech.glide.Glide;

import java.util.List;

public class MemberLevelPagerAdapter extends PagerAdapter {

    private List<MemberLevelCard> cards;

    public MemberLevelPagerAdapter(@NonNull List<MemberLevelCard> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View card = LayoutInflater.from(container.getContext()).inflate(R.layout.item_level_card, container, false);
        ImageView card_bg = card.findViewById(R.id.iv_level);
        TextView tv_current_level = card.findViewById(R.id.tv_current_level);
        MemberLevelCard item = cards.get(position);
        // INVISIBLE rather than GONE keeps the label's space, so cards line up whether or not they
        // are the user's level.
        tv_current_level.setVisibility(item.isUserLevel ? View.VISIBLE : View.INVISIBLE);
        tv_current_level.setText(container.getContext().getString(R.string.your_current_level, item.levelName));
        Glide.with(container.getContext()).load(item.levelPic).into(card_bg);
        // The page must be attached to the container before it is returned. Otherwise the pager
        // would have no view to show for it.
        container.addView(card);
        return card;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
