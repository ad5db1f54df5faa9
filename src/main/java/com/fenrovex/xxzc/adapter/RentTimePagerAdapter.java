/*
 * Pager with two fixed pages of rent-time triggers: page 0 for short rental (start, end, pick-up
 * outlet) and page 1 for long rental (pick-up time, duration, pick-up outlet). Each page is
 * inflated and filled from the current LongShortRentTimeBean when the pager instantiates it.
 * setRentTime stores a new bean and notifies, and because getItemPosition returns POSITION_NONE
 * the pager rebuilds the pages so they show the new values. Every trigger row sends its taps to
 * this adapter's onClick, which turns the clicked view id into a type code or page index for the
 * listener.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.longshortrent.LongShortRentTimeBean;

public class RentTimePagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Type codes for the listener; onClick passes the same values 1 to 4 as literals.
     */
    public static final int SHORT_START_TIME = 1;
    public static final int SHORT_END_TIME = 2;
    public static final int LONG_PICK_UP_TIME = 3;
    public static final int LONG_DURATION = 4;

    private LongShortRentTimeBean rentTime;
    /**
     * When null, onClick ignores every tap.
     */
    private OnRentTimeClickListener listener;

    public RentTimePagerAdapter(OnRentTimeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Fixed at two pages: short rental at 0 and long rental at 1.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity check is
        // enough.
        return view == o;
    }

    public void setRentTime(LongShortRentTimeBean rentTime) {
        // A null bean keeps the current values and triggers no refresh.
        if (rentTime == null) {
            return;
        }
        this.rentTime = rentTime;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view, so it can be removed directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v;
        if (position == 0) {
            v = View.inflate(container.getContext(), R.layout.item_short_rent_time_picker_trigger, null);
            LinearLayout startTime = v.findViewById(R.id.ll_choose_start);
            LinearLayout endTime = v.findViewById(R.id.ll_choose_end);
            LinearLayout pickUpOutlet = v.findViewById(R.id.ll_choose_pick_outlet);
            // Until setRentTime supplies a bean, the page keeps the texts from its layout.
            if (rentTime != null) {
                ((TextView) v.findViewById(R.id.tv_start_date)).setText(rentTime.shortRentStartDate);
                ((TextView) v.findViewById(R.id.tv_end_date)).setText(rentTime.shortRentEndDate);
                ((TextView) v.findViewById(R.id.tv_start_week_time)).setText(rentTime.shortRentStartWeekTime);
                ((TextView) v.findViewById(R.id.tv_end_week_time)).setText(rentTime.shortRentEndWeekTime);
                ((TextView) v.findViewById(R.id.tv_during_time)).setText(rentTime.shortRentDuration);
                ((TextView) v.findViewById(R.id.tv_parking_name)).setText(rentTime.shortParkingLotName);
            }
            startTime.setOnClickListener(this);
            endTime.setOnClickListener(this);
            pickUpOutlet.setOnClickListener(this);
            // Both pages use the same outlet view id, so the tag carries the page index that
            // onClick passes on: 0 here, 1 on the long-rental page.
            pickUpOutlet.setTag(position);
            container.addView(v);
            return v;
        } else if (position == 1) {
            v = View.inflate(container.getContext(), R.layout.item_long_rent_time_picker_trigger, null);
            LinearLayout pickUpTime = v.findViewById(R.id.ll_long_pick_up_time);
            LinearLayout duration = v.findViewById(R.id.ll_long_duration);
            LinearLayout pickUpOutlet = v.findViewById(R.id.ll_choose_pick_outlet);
            if (rentTime != null) {
                ((TextView) v.findViewById(R.id.tv_pick_up_time)).setText(rentTime.longRentStartDate);
                ((TextView) v.findViewById(R.id.tv_duration)).setText(rentTime.longRentDuration);
                ((TextView) v.findViewById(R.id.tv_parking_name)).setText(rentTime.longParkingLotName);
            }
            pickUpTime.setOnClickListener(this);
            duration.setOnClickListener(this);
            pickUpOutlet.setOnClickListener(this);
            pickUpOutlet.setTag(position);
            container.addView(v);
            return v;
        } else {
            v = View.inflate(container.getContext(), R.layout.item_long_rent_time_picker_trigger, null);
            return v;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone on each notifyDataSetChanged makes the pager destroy and
        // re-instantiate the pages, which is how new rentTime values reach them.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // The start row sends 1, the end row 2, the long pick-up row 3 and the duration row 4; the
        // outlet row sends its tagged page index instead.
        switch (view.getId()) {
            case R.id.ll_choose_start:
                listener.onShortRentTimeClick(1);
                break;
            case R.id.ll_choose_end:
                listener.onShortRentTimeClick(2);
                break;
            case R.id.ll_long_pick_up_time:
                listener.onLongRentTimeClick(3);
                break;
            case R.id.ll_long_duration:
                listener.onLongRentTimeClick(4);
                break;
            case R.id.ll_choose_pick_outlet:
                // The tag is set in instantiateItem right where this listener is attached, so it
                // is present for any outlet tap.
                listener.onOutletClick((Integer) view.getTag());
                break;
            default:
                break;
        }
    }

    public interface OnRentTimeClickListener {

        void onShortRentTimeClick(int type);

        void onLongRentTimeClick(int type);

        void onOutletClick(int position);
    }

}
