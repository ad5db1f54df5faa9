/*
 * Lists driving records fetched from DrivereportService and opens a detail screen for a tapped
 * record. iniData starts the request, and the listener keeps the returned items and builds the
 * list adapter from them. The item-click handler looks up the tapped record in that kept list and
 * passes it as the LOAD_DATA_NAME extra to DrivereportDetailActivity.
 */
package com.fenrovex.carlease.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.adapter.DrivereportItemAdapter;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListItem;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListResponse;
import com.fenrovex.carlease.service.DrivereportService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.UIUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

public class DrivereportActivity extends AppCompatActivity {
    private static final String LOGTAG = DrivereportActivity.class.getSimpleName();
    /**
     * Set only by the listener, so it stays null until the first non-empty response arrives.
     */
    private List<GetDrivereportListItem> getDrivereportListItems;
    @ViewInject(R.id.listView)
    private ListView listView;

    private DrivereportService service;

    private OnHttpStateListener<GetDrivereportListResponse> getDrivereportListResponseOnHttpStateListener = new OnHttpStateListener<GetDrivereportListResponse>() {
        @Override
        public void OnHttpState(Type type, GetDrivereportListResponse response) {
            // Only a successful, non-empty result replaces the list; a failure or an empty list
            // leaves the view and the kept items as they were.
            if (Type.SUCCESS == type && response.getItems() != null && response.getItems().size() > 0) {
                getDrivereportListItems = response.getItems();
                DrivereportItemAdapter adapter = new DrivereportItemAdapter(DrivereportActivity.this, response.getItems());
                listView.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drivereport);
        ViewUtils.inject(this);

        service = new DrivereportService(this);

        // Exceptions thrown while starting the request are logged and shown as a toast instead of
        // propagating out of onCreate.
        try {
            iniData();
        } catch (Exception ex) {
            Log.e(LOGTAG, "行驶记录页面加载数据异常：" + ex.toString());
            UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
        }
    }

    private void iniData() {
        service.getDrivereportList(getDrivereportListResponseOnHttpStateListener);
    }


    @OnItemClick(R.id.listView)
    private void listViewOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against taps made before data arrives and against positions past the kept list;
        // in those cases nothing opens.
        if (getDrivereportListItems != null && getDrivereportListItems.size() > position) {
            Intent intent = new Intent(this, DrivereportDetailActivity.class);
            intent.putExtra("LOAD_DATA_NAME", getDrivereportListItems.get(position));
            this.startActivity(intent);
        }
    }
}
