/*
 * Builds the two reservation pages of a ViewPager from one LongShortRentTimeBean. instantiateItem
 * creates page 0 through view binding and page 1 by inflating a layout and looking up views by id.
 * It adds the page to the container and returns the view itself as the page key. setRentTimeBean
 * swaps the bean and notifies, and because getItemPosition returns POSITION_NONE, existing pages
 * are rebuilt from the new values. The pages keep no state; each tap is passed straight to the
 * listener given at construction.
 */
package com.fenrovex.xxzc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.longshortrent.LongShortRentTimeBean;
import com.fenrovex.xxzc.binding.ShortRentTimePickerTriggerBinding;

/**
 * The two pages of the reservation form: daily rent (pick-up and return time, pick-up outlet) and
 * monthly rent (start day, months, pick-up outlet). The pages show the chosen values of a
 * LongShortRentTimeBean and hand each tap to the OnPickerClickListener: short-rent times 1 (pick
 * up) and 2 (return), long-rent options 3 (start day) and 4 (months), outlets 0 (daily) and 1
 * (monthly).
 */
public class ReservePagerAdapter extends PagerAdapter {

    private final OnPickerClickListener listener;
    /**
     * Starts as an empty bean, so the pages can be built before setRentTimeBean is called. It is
     * replaced, never merged.
     */
    private LongShortRentTimeBean rentTimeBean = new LongShortRentTimeBean();

    public ReservePagerAdapter(OnPickerClickListener listener) {
        this.listener = listener;
    }

    public void setRentTimeBean(LongShortRentTimeBean rentTimeBean) {
        this.rentTimeBean = rentTimeBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count is fixed at two: position 0 is daily rent and any other position is
        // monthly rent.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "日租" : "月租";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = position == 0 ? shortRentPage(container) : longRentPage(container);
        // The page must be added to the container here, and destroyItem removes the same view.
        container.addView(page);
        return page;
    }

    private View shortRentPage(ViewGroup container) {
        ShortRentTimePickerTriggerBinding page = ShortRentTimePickerTriggerBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        // Only the start date decides whether both "please choose" hints are hidden. With a start
        // date but no end date, both hints are hidden and the end fields are empty.
        boolean hasTime = rentTimeBean.shortRentStartDate != null;
        page.startDate.setText(rentTimeBean.shortRentStartDate);
        page.startWeekTime.setText(rentTimeBean.shortRentStartWeekTime);
        page.endDate.setText(rentTimeBean.shortRentEndDate);
        page.endWeekTime.setText(rentTimeBean.shortRentEndWeekTime);
        page.duringTime.setText(rentTimeBean.shortRentDuration);
        page.pleaseChooseStart.setVisibility(hasTime ? View.GONE : View.VISIBLE);
        page.pleaseChooseEnd.setVisibility(hasTime ? View.GONE : View.VISIBLE);
        page.shortParkingName.setText(rentTimeBean.shortParkingLotName);
        page.chooseStart.setOnClickListener(v -> listener.onShortRentTimeClick(1));
        page.chooseEnd.setOnClickListener(v -> listener.onShortRentTimeClick(2));
        page.choosePickOutlet.setOnClickListener(v -> listener.onParkingLotClick(0));
        return page.getRoot();
    }

    private View longRentPage(ViewGroup container) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_long_rent_time_picker_trigger, container, false);
        ((TextView) page.findViewById(R.id.tv_pick_up_time)).setText(rentTimeBean.longRentStartDate);
        ((TextView) page.findViewById(R.id.tv_duration)).setText(rentTimeBean.longRentDuration);
        ((TextView) page.findViewById(R.id.tv_parking_name)).setText(rentTimeBean.longParkingLotName);
        page.findViewById(R.id.ll_long_pick_up_time).setOnClickListener(v -> listener.onLongRentOptionClick(3));
        page.findViewById(R.id.ll_long_duration).setOnClickListener(v -> listener.onLongRentOptionClick(4));
        page.findViewById(R.id.ll_choose_pick_outlet).setOnClickListener(v -> listener.onParkingLotClick(1));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the View returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so a plain identity test matches them.
        return view == object;
    }

    /** Pages are made again on each change, so they show the bean's current values. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public interface OnPickerClickListener {
        void onShortRentTimeClick(int index);

        void onLongRentOptionClick(int index);

        void onParkingLotClick(int index);
    }
}
