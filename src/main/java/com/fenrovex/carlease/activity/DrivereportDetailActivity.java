/*
 * Shows one trip record that the starting screen passes as a serializable extra, filling the
 * detail text views from its fields. Without the extra it shows a toast and closes.
 */
package com.fenrovex.carlease.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListItem;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.view.TopBarLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * One drive record of the list.
 */
public class DrivereportDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller puts the GetDrivereportListItem to show.
     */
    public static final String LOAD_DATA_NAME = "LOAD_DATA_NAME";

    @ViewInject(R.id.topBar)
    private TopBarLayout topBar;
    @ViewInject(R.id.drivereport_carNo)
    private TextView drivereport_carNo;
    @ViewInject(R.id.drivereport_startTime)
    private TextView drivereport_startTime;
    @ViewInject(R.id.drivereport_endTime)
    private TextView drivereport_endTime;
    @ViewInject(R.id.drivereport_leaseTime)
    private TextView drivereport_leaseTime;
    @ViewInject(R.id.drivereport_mileage)
    private TextView drivereport_mileage;
    @ViewInject(R.id.drivereport_money)
    private TextView drivereport_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlease_drivereport_detail);
        // Binds the @ViewInject fields from the layout just set, so it must follow setContentView
        // and come before topBar or any text view is used.
        ViewUtils.inject(this);
        topBar.setTitle("行车记录");

        GetDrivereportListItem item = (GetDrivereportListItem) getIntent().getSerializableExtra(LOAD_DATA_NAME);
        if (item == null) {
            UIUtil.showToast(getApplicationContext(), "参数异常");
            finish();
            // The return keeps the null item from being read below once finish has been called.
            return;
        }
        drivereport_carNo.setText(item.getCarNo());
        drivereport_startTime.setText(item.getStartTime());
        drivereport_endTime.setText(item.getEndTime());
        // A null number shows as empty text rather than a bare unit; e.g. a leaseTime of 45 shows
        // 45分钟 and a money of 30 shows 30元.
        drivereport_leaseTime.setText(item.getLeaseTime() == null ? "" : item.getLeaseTime() + "分钟");
        drivereport_mileage.setText(item.getMileage() == null ? "" : item.getMileage() + "km");
        drivereport_money.setText(item.getMoney() == null ? "" : item.getMoney() + "元");
    }
}
