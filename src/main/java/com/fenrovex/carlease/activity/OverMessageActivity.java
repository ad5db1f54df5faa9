/*
 * Shows the charges of a finished trip and marks where it started and ended on the map. onCreate
 * first clears the stored reservation time and resets the shared first-door flag, then reads the
 * trip report from the intent. showReport writes each amount with a unit suffix and converts the
 * start and end GPS coordinates to map coordinates before placing markers. It then resolves both
 * addresses one after the other: the reverse-geocoding listener treats its first result as the
 * start address and then requests the end address.
 */
package com.fenrovex.carlease.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.car.TravelReportItem;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.OverMessageService;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.util.baidu.BaiduUtils;
import com.fenrovex.carlease.view.BdmapManCarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.DecimalFormat;

/**
 * 还车详情页面<br>
 * 顶部显示行程单费用<br>
 * 中部显示地图<br>
 * 依旧是用百度地图
 */
public class OverMessageActivity extends AppCompatActivity {
	private static final String LOGTAG = OverMessageActivity.class.getSimpleName();

	/** 页面传入的行程单数据的键 */
	public static final String LOAD_DATA_NAME = "LOAD_DATA_NAME";

	@ViewInject(R.id.hc_linting_value)
	private TextView hc_linting_value;
	@ViewInject(R.id.hc_normal_value)
	private TextView hc_normal_value;
	@ViewInject(R.id.hc_shifu_value)
	private TextView hc_shifu_value;
	@ViewInject(R.id.hc_yingfu_value)
	private TextView hc_yingfu_value;
	/** 余额 */
	@ViewInject(R.id.hc_yue_value)
	private TextView hc_yue_value;

	/** 百度地图 */
	@ViewInject(R.id.bdmapManCarView)
	private BdmapManCarView bdmapManCarView;

	/** 上个页面带过来的行程单 */
	private TravelReportItem travelReport;

	/** 开始位置地址 */
	private String startAddress;
	/** 结束位置地址 */
	private String endAddress;

	/** 开始位置坐标 */
	private LatLng startLatLng;
	/** 结束位置坐标 */
	private LatLng endLatLng;

	private OverMessageService service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_over_message);
		ViewUtils.inject(this);
		service = new OverMessageService(this);

		// 将预约车辆的时间清空
		SharedPreferences sp = getSharedPreferences("dzc", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("yuYueCarTime", "");
		editor.commit();

		// 重置首次开门标记
		BaseService.isFirstOpenDoor = false;

		try {
			iniDate();
		} catch (Exception e) {
			Log.e(LOGTAG, "还车详情页面加载数据异常：" + e.toString());
			UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
		}
	}

	private void iniDate(){
		// If the extra is absent, travelReport is null and showReport throws, which the catch in
		// onCreate turns into a toast.
		travelReport = (TravelReportItem)getIntent().getSerializableExtra(LOAD_DATA_NAME);
		showReport();
	}

	/**
	 * 将行程单内容进行展示
	 */
	private void showReport(){
		// The pattern keeps at least one integer digit and exactly two decimals, so 12.3456789
		// becomes "12.35".
		DecimalFormat df = new DecimalFormat("##0.00");
		// Each amount is read twice, once as text for the normal display and once as a number for
		// the fallback format.
		String hc_normal = travelReport.getMoneySub1().toString();
		String hc_linting = travelReport.getMoneySub2().toString();
		String hc_yingfu = travelReport.getMoney().toString();
		String hc_yue = travelReport.getBalance().toString();
		double money1 = travelReport.getMoneySub1();
		double money2 = travelReport.getMoneySub2();
		double money3 = travelReport.getMoney();
		double money4 = travelReport.getBalance();
		// 实付与应付显示同一金额；过长的数值按两位小数格式化
		hc_normal_value.setText(hc_normal+"元");
		hc_linting_value.setText(hc_linting+"元");
		hc_yingfu_value.setText(hc_yingfu+"元");
		hc_yue_value.setText(hc_yue+"元");
		hc_shifu_value.setText(hc_yingfu+"元");
		// Only strings longer than six characters, decimal point included, are reformatted: "3.5"
		// stays as is, while "12.3456789" is shown as "12.35元".
		if(hc_normal.length()>6) hc_normal_value.setText(df.format(money1)+"元");
		if(hc_linting.length()>6) hc_linting_value.setText(df.format(money2)+"元");
		if(hc_yingfu.length()>6) hc_yingfu_value.setText(df.format(money3)+"元");
		if(hc_yue.length()>6) hc_yue_value.setText(df.format(money4)+"元");
		if(hc_yingfu.length()>6) hc_shifu_value.setText(df.format(money3)+"元");

		// 显示轨迹两端的地点
		if(!StringToolkit.isEmpty(travelReport.getStartLat()) && !StringToolkit.isEmpty(travelReport.getStartLng())){
			double lat = Double.parseDouble(travelReport.getStartLat());
			double lng = Double.parseDouble(travelReport.getStartLng());
			try{
				// Stored coordinates are treated as GPS and converted; if conversion throws, it is
				// only logged and startLatLng keeps its earlier value, null on a first run.
				startLatLng = BaiduUtils.gpsToBdll09(new LatLng(lat, lng));
			} catch (Exception e){
				Log.i(LOGTAG, "to baiduMapLatLng Error:"+e.toString());
			}
			bdmapManCarView.showStartByMap(startLatLng);
			// 拿到开始位置后再去匹配结束位置的地址
			bdmapManCarView.getReverseGeoCoder(startLatLng, overListenerReverseGeoCoder);
		}
		if(!StringToolkit.isEmpty(travelReport.getEndLat()) && !StringToolkit.isEmpty(travelReport.getEndLng())){
			double lat = Double.parseDouble(travelReport.getEndLat());
			double lng = Double.parseDouble(travelReport.getEndLng());
			try{
				endLatLng = BaiduUtils.gpsToBdll09(new LatLng(lat, lng));
			} catch (Exception e){
				Log.i(LOGTAG, "to baiduMapLatLng Error:"+e.toString());
			}
			bdmapManCarView.showEndByMap(endLatLng);
		}
	}

	/** 获得位置后的反向地理编码监听事件 */
	private OnOverListener<String> overListenerReverseGeoCoder = new OnOverListener<String>() {
		@Override
		public void onOver(String... data) {
			// Null or empty results are dropped and change neither address.
			if(data != null && data.length > 0){
				// 开始位置地址为空时，结果为开始位置的地址
				if(StringToolkit.isEmpty(startAddress)){
					startAddress = data[0];
					// 开始位置有值后调用获得结束位置地址
					bdmapManCarView.getReverseGeoCoder(endLatLng, overListenerReverseGeoCoder);
				}
				// 否则为结束位置的地址
				else{
					endAddress = data[0];
				}
			}
		}
	};


	@Override
	protected void onDestroy() {
		bdmapManCarView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Here the map view is resumed before the activity's own onResume.
		bdmapManCarView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		bdmapManCarView.onPause();
		super.onPause();
	}
}
