/*
 * Two independent sources fill the screen, and either can arrive first. The city request fills the
 * adapter. startLocate reports through onGetLocation, which writes the located city into the
 * header. A tap returns the chosen JoinCityInfo and its name as the result and closes the screen.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.JoinCityAdapter;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.carlist.JoinCityInfo;
import com.fenrovex.xxzc.binding.ActivityCityListBinding;
import com.fenrovex.xxzc.binding.CityHeaderViewBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * The cities the service runs in. Choosing one returns it to the caller: its name under
 * "cityName" and the city with its position under "city".
 */
public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private JoinCityAdapter adapter;
    private CityHeaderViewBinding header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCityListBinding binding = ActivityCityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        header = CityHeaderViewBinding.inflate(getLayoutInflater(), binding.listView, false);
        // Added as not selectable, so tapping the header fires no item click; positions still
        // count it as row 0.
        binding.listView.addHeaderView(header.getRoot(), null, false);
        adapter = new JoinCityAdapter(this);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
        mRxManager.add(new OutletApi().getJoinCityList().subscribe(new ApiSubscriber<ListBean<JoinCityInfo>>(this) {
            @Override
            protected void onSuccess(ListBean<JoinCityInfo> data) {
                adapter.setItems(data.list);
            }
        }));
        startLocate(this);
    }

    @Override
    public void onGetLocation(com.baidu.location.BDLocation location) {
        // Only the city name is used; the located position is not kept.
        header.currentAddr.setText(location.getCity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Guards against rows that are not cities, such as the header, whose data is null and
        // fails instanceof.
        if (!(item instanceof JoinCityInfo)) {
            return;
        }
        JoinCityInfo city = (JoinCityInfo) item;
        Intent data = new Intent();
        data.putExtra("cityName", city.city);
        // The whole JoinCityInfo goes into the intent, which putExtra accepts only for a
        // Serializable or Parcelable type.
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        finish();
    }
}
