/*
 * Shows one area, passed in through the LOAD_DATA_NAME extra, on a BdmapManCarView map together
 * with its title and address, and offers route planning to it. iniData converts the item's points
 * to map LatLng values and draws either a circle or a polygon. A missing address is filled in
 * later by a reverse-geocode callback. The map view follows the activity's onResume, onPause and
 * onDestroy.
 */
package com.fenrovex.carlease.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.mess.ListAreaInfoItem;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.view.BdmapManCarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class AreaViewActivity extends AppCompatActivity {
    private static final String LOGTAG = AreaViewActivity.class.getSimpleName();
    public static final String LOAD_DATA_NAME = "LOAD_DATA_NAME";

    @ViewInject(R.id.areaTitle)
    private TextView areaTitle;
    @ViewInject(R.id.areaAddress)
    private TextView areaAddress;
    @ViewInject(R.id.bdmapManCarView)
    private BdmapManCarView bdmapManCarView;

    private ListAreaInfoItem listAreaInfoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_view);
        ViewUtils.inject(this);

        iniData();
    }

    private void iniData() {
        Log.e(LOGTAG, "iniData");

        // Expects a serializable ListAreaInfoItem; without one the screen shows a toast and closes
        // before touching the map.
        listAreaInfoItem = (ListAreaInfoItem) this.getIntent().getSerializableExtra(LOAD_DATA_NAME);

        if (listAreaInfoItem == null) {
            UIUtil.showToast(getApplicationContext(), "参数异常");
            finish();
            return;
        }


        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < listAreaInfoItem.getAreaLatLngs().size(); i++)
            latLngList.add(new LatLng(listAreaInfoItem.getAreaLatLngs().get(i).lat, listAreaInfoItem.getAreaLatLngs().get(i).lng));

        // A single point becomes a circle of radius 1000 around it; two or more points are drawn
        // as a polygon in list order.
        if (latLngList.size() == 1) {
            bdmapManCarView.showCircular(latLngList.get(0), 1000);
        } else {
            bdmapManCarView.showPolygon(latLngList);
        }


        areaTitle.setText(listAreaInfoItem.getaName());
        // With no stored address, the address text stays blank until overListenerReverseGeoCoder
        // receives the geocoder result for the area's reference point.
        if (StringToolkit.isEmpty(listAreaInfoItem.getAreaAddress())) {
            bdmapManCarView.getReverseGeoCoder(listAreaInfoItem.getAreaLatLng().toLatLng(), overListenerReverseGeoCoder);
        } else {
            areaAddress.setText(listAreaInfoItem.getAreaAddress());
        }


    }

    @OnClick(R.id.btnNavigation)
    private void btnNavigationOnClick(View view) {
        bdmapManCarView.routePlanSearch(listAreaInfoItem.getAreaLatLng().toLatLng());
    }


    private OnOverListener<String> overListenerReverseGeoCoder = new OnOverListener<String>() {
        @Override
        public void onOver(String... result) {
            // Only the first result string is used; a null or empty result leaves the address
            // unchanged.
            if (result != null && result.length > 0) {
                areaAddress.setText(result[0]);
            }
        }
    };


    /**
     * Forwarded so the map view shuts down together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bdmapManCarView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bdmapManCarView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bdmapManCarView.onPause();
    }

}
