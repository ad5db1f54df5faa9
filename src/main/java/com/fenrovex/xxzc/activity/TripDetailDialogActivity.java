/*
 * Dialog-style activity that shows the details of a finished trip, all passed as string extras.
 * The pick-up timestamp is formatted as a date and the duration in seconds as Chinese
 * day/hour/minute/second units, "km" is appended to the mileage, and the confirm button closes the
 * activity.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TripDetailDialogActivity extends BaseActivity {

    @BindView(R.id.tv_item_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.tv_car_license_plate)
    TextView mTvCarLicensePlate;
    @BindView(R.id.tv_pick_up_time)
    TextView mTvPickUpTime;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_use_mileage)
    TextView mTvUseMileage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_trip_detail_dialog);
        // Fills the @BindView fields through the generated binding, so it must follow
        // setContentView.
        ButterKnife.bind(this);

        TextView btConfirm = (TextView) findViewById(R.id.bt_confirm);

        Intent intent = getIntent();
        String order_sn = intent.getStringExtra("order_sn");
        String car_license_plate = intent.getStringExtra("car_license_plate");
        String pick_up_time = intent.getStringExtra("pick_up_time");
        String use_time = intent.getStringExtra("use_time");
        String use_mileage = intent.getStringExtra("use_mileage");

        String pick_up_time_string = formatTime(pick_up_time);

        String use_time_string = formatDuration(use_time);

        mTvOrderSn.setText(order_sn);
        mTvCarLicensePlate.setText(car_license_plate);
        mTvPickUpTime.setText(pick_up_time_string);
        mTvUseTime.setText(use_time_string);
        mTvUseMileage.setText(use_mileage + "km");

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // duration is given in seconds
    private String formatDuration(String duration) {
        String result = "";
        // A missing extra and the literal text "null" are both treated as unknown and shown as
        // "--".
        if (duration != null && !duration.equals("null")) {
            // Non-numeric text makes parseLong throw NumberFormatException.
            long longDuration = Long.parseLong(duration);
            long days = longDuration / 60 / 60 / 24;
            long hours = (longDuration / 60 / 60) % 24;
            long minutes = (longDuration / 60) % 60;
            long seconds = longDuration % 60;

            // Zero parts are left out: 90061 gives 1 day, 1 hour, 1 minute and 1 second, so
            // "1天1小时1分钟1秒"; 3600 gives "1小时"; 0 gives an empty string.
            result = (days > 0 ? days + "天" : "") + (hours > 0 ? hours + "小时" : "")
                    + (minutes > 0 ? minutes + "分钟" : "") + (seconds > 0 ? seconds + "秒" : "");
        } else {
            result = "--";
        }
        return result;
    }

    // a 10-digit timestamp is in seconds, anything else in milliseconds
    static String formatTime(String timestamp) {
        String pickUpTimeString = null;
        if (timestamp != null) {
            // Ten digits mean seconds, so "1500000000" becomes 1500000000000 ms before formatting;
            // a null timestamp returns null.
            if (timestamp.length() == 10) {
                timestamp = Long.parseLong(timestamp) * 1000 + "";
                pickUpTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.parseLong(timestamp));
            } else {
                // SimpleDateFormat uses the device's default time zone; Locale.CHINA affects only
                // locale symbols.
                pickUpTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.parseLong(timestamp));
            }
        }
        return pickUpTimeString;
    }
}
