/*
 * Shows where a listed rental car is parked and then plans a route to it on the map. iniData reads
 * the car item from the intent and gets desLatLng either straight from its stored latitude and
 * longitude or, failing that, from a cell-tower lookup whose listener fills it in later. A task
 * posted one second later plans the route. The routeDelayPassed flag, shared with the listener,
 * decides whether a late lookup result has to plan the route again.
 */
package com.fenrovex.carlease.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.service.NoActivityService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.view.BdmapManCarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 预约车辆的页面<br>
 * 中部是百度地图的回显
 */
public class OrderCarActivity extends AppCompatActivity {
	private static final String LOGTAG = OrderCarActivity.class.getSimpleName();

	public static final String LOAD_DATA_NAME = "LOAD_DATA_NAME";

	@ViewInject(R.id.bdmapManCarView)
	private BdmapManCarView bdmapManCarView;

	/** 列表上带过来的车辆信息 */
	private ListCarInfoItem listcarInfoItem;

	/** 车辆停放的坐标 */
	private LatLng desLatLng;

	/** Set once the delayed route planning has run */
	private boolean routeDelayPassed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_car);
		ViewUtils.inject(this);

		// Any exception from iniData, such as a malformed number string, ends as a log line and a
		// toast; since every parse comes before the postDelayed call, the route task is then never
		// posted.
		try {
			iniData();
		} catch (Exception e) {
			Log.e(LOGTAG, "预约车辆页面加载数据异常：" + e.toString());
			UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
		}
	}


	private void iniData(){
		listcarInfoItem = (ListCarInfoItem)getIntent().getSerializableExtra(LOAD_DATA_NAME);
		if(listcarInfoItem == null){
			UIUtil.showToast(getApplicationContext(), "参数异常");
			// Returning here also skips posting the route task, so no route is planned for a
			// missing item.
			return;
		}
		if(!StringToolkit.isEmpty(listcarInfoItem.getLat()) && !StringToolkit.isEmpty(listcarInfoItem.getLng())){
			// Non-numeric coordinate strings throw NumberFormatException here, which the catch in
			// onCreate handles.
			double bdLat = Double.parseDouble(listcarInfoItem.getLat());
			double bdlng = Double.parseDouble(listcarInfoItem.getLng());
			desLatLng = new LatLng(bdLat, bdlng);
			bdmapManCarView.showCarByMap(desLatLng, "");
		} else if(!StringToolkit.isEmpty(listcarInfoItem.getCeiid())){
			// 使用服务调用接口获取坐标
			NoActivityService noActivityService = new NoActivityService();
			// Area code and cell id are parsed as hexadecimal strings, so "1A" gives 26, while the
			// operator code is read as decimal.
			int lac = Integer.parseInt(listcarInfoItem.getLac(), 16);
			int cellid = Integer.parseInt(listcarInfoItem.getCeiid(), 16);
			int mnc = Integer.parseInt(listcarInfoItem.getOperator());
			noActivityService.getGISLacByAbcMap(lac,cellid, mnc, latLngOnHttpStateListener);
		}

		// 延时一秒后添加线路的回显
		Handler handler = new Handler();
		// Runs once after 1000 ms with whatever desLatLng holds then; a cell lookup that answers
		// later moves the marker and plans the route again.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				routeDelayPassed = true;
				bdmapManCarView.routePlanSearch(desLatLng);
			}
		}, 1000);
	}


	/** 接口调用的监听事件 */
	private OnHttpStateListener<LatLng> latLngOnHttpStateListener = new OnHttpStateListener<LatLng>() {
		@Override
		public void OnHttpState(OnHttpStateListener.Type type, LatLng data) {
			// Any other result type is ignored and leaves desLatLng as it was, which may still be
			// null.
			if (OnHttpStateListener.Type.SUCCESS == type) {
				desLatLng = data;
				bdmapManCarView.showCarByMap(desLatLng, "");
				// While the delay has not passed, the pending task will read this new desLatLng
				// itself, so planning here as well would run the search twice.
				if (routeDelayPassed) {
					bdmapManCarView.routePlanSearch(desLatLng);
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// The map view is released before the activity's own teardown runs.
		bdmapManCarView.onDestroy();
		super.onDestroy();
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
