/*
 * Lets the user pick a return point on the map. onCreate reads the point from the "info" extra, or
 * starts a new one, and either moves the map to the point's saved coordinates or asks for location
 * permission. The permission callbacks lead to startLocate, and onGetLocation moves the map. Every
 * map move, whether from location, search result or the user's drag, ends in
 * onMapStatusChangeFinish. That writes the centre into the point and starts a reverse geocode,
 * whose result fills in the address. The geocoder and map view follow the activity lifecycle and
 * are released in onDestroy.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.SearchResultBean;
import com.fenrovex.xxzc.bean.carInfo.ReturnAddressInfo;
import com.fenrovex.xxzc.binding.LocateReturnPointBinding;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Picks a return point on the map: the map's centre is the point and its address comes from
 * reverse geocoding. It starts at the point's place, or at the user's location for a new point;
 * a search moves it to the place found. Saving hands the point back under "info".
 */
public class LocateReturnPointOnMapActivity extends BaseActivity
        implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    private LocateReturnPointBinding binding;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    /**
     * The object that is edited in place and handed back on save.
     */
    private ReturnAddressInfo addressInfo;

    public static void startForResult(Activity activity, ReturnAddressInfo addressInfo) {
        Intent intent = new Intent(activity, LocateReturnPointOnMapActivity.class);
        intent.putExtra("info", addressInfo);
        // Request code 0 is not checked by the caller's side here.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocateReturnPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        addressInfo = (ReturnAddressInfo) getIntent().getSerializableExtra("info");
        // A missing extra gives an empty point, which goes down the locate path below.
        if (addressInfo == null) {
            addressInfo = new ReturnAddressInfo();
        }
        baiduMap = binding.mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        // If either coordinate is empty, the user's location is used instead of the saved point.
        if (TextUtils.isEmpty(addressInfo.return_latitude) || TextUtils.isEmpty(addressInfo.return_longitude)) {
            LocateReturnPointPermissions.requestLocation(this);
        } else {
            binding.addressText.setText(addressInfo.address);
            // Both strings must parse as doubles, because Double.parseDouble throws on anything
            // else.
            moveTo(Double.parseDouble(addressInfo.return_latitude), Double.parseDouble(addressInfo.return_longitude));
        }
    }

    void requestLocation() {
        // Runs once permission is granted; the fix arrives in onGetLocation.
        startLocate(this);
    }

    void showLocationRationale() {
        showPermissionDialog(R.string.location_permission_request_msg);
    }

    void onLocationDenied() {
        ToastUtils.showShortToast("未获得定位权限，请搜索还车地址");
    }

    @Override
    public void onGetLocation(BDLocation location) {
        moveTo(location.getLatitude(), location.getLongitude());
    }

    private void moveTo(double latitude, double longitude) {
        // Only the centre changes. The status-change callback then records the point and looks up
        // its address.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search:
                // The search's answer comes back through onActivityResult.
                SearchReturnPointActivity.start(this);
                break;
            case R.id.bt_save:
                // A new point has no address until a reverse geocode succeeds, so saving before
                // then only shows a toast.
                if (TextUtils.isEmpty(addressInfo.address)) {
                    ToastUtils.showShortToast("请设置还车点地址");
                    return;
                }
                // The point carries the centre from the last settled map move and the address from
                // the last successful geocode.
                setResult(RESULT_OK, new Intent().putExtra("info", addressInfo));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search hands its place back whatever the result code.
        if (data != null && data.hasExtra("searchResultBean")) {
            SearchResultBean place = (SearchResultBean) data.getSerializableExtra("searchResultBean");
            // The address is not taken from the search result; it comes from the reverse geocode
            // that this move triggers.
            moveTo(place.lat, place.lng);
        }
    }

    /**
     * These status callbacks are required by the listener interface; only the finish callback is
     * used.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * The centre the map settled on is the point; its address follows.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The coordinates change right away. If the geocode then fails, the address stays that of
        // the earlier centre.
        addressInfo.return_latitude = String.valueOf(status.target.latitude);
        addressInfo.return_longitude = String.valueOf(status.target.longitude);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code leaves the previous address in place.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        addressInfo.address = result.getAddress();
        binding.addressText.setText(addressInfo.address);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocateReturnPointPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The geocoder is released before the map view and before the base class tears down.
        geoCoder.destroy();
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
