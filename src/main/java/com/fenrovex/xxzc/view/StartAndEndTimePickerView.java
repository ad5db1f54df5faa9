/*
 * A compound view that shows a rental start date and end date, their week and time texts, and a
 * duration, inflated from a time picker trigger layout. Each setter only writes its string into
 * the matching TextView. Nothing is parsed, formatted or checked against the other values.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;

public class StartAndEndTimePickerView extends LinearLayout {
    private Context context;
    private TextView startDate;
    private TextView startWeekTime;
    private TextView endDate;
    private TextView endWeekTime;
    private TextView duringTime;

    public StartAndEndTimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates into this view, so the findViewById calls below search the inflated children.
        View.inflate(context, R.layout.item_short_rent_time_picker_trigger, this);
        startDate = findViewById(R.id.tv_start_date);
        startWeekTime = findViewById(R.id.tv_start_week_time);
        endDate = findViewById(R.id.tv_end_date);
        endWeekTime = findViewById(R.id.tv_end_week_time);
        duringTime = findViewById(R.id.tv_during_time);

        // The same layout also holds a divider and a pick-outlet row. Both are hidden here, so
        // only the time fields show.
        findViewById(R.id.line).setVisibility(GONE);
        findViewById(R.id.ll_choose_pick_outlet).setVisibility(GONE);
    }

    public void setDuringtime(String duringtime) {
        duringTime.setText(duringtime);
    }

    public void setEndTime(String endDateStr) {
        endDate.setText(endDateStr);
    }

    public void setEndWeekTime(String endWeek) {
        endWeekTime.setText(endWeek);
    }

    public void setStartTime(String startDateStr) {
        startDate.setText(startDateStr);
    }

    public void setStartWeek(String startWeek) {
        startWeekTime.setText(startWeek);
    }
}
