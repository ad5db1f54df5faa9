/*
 * A charging-station popup that inflates a fixed-height horizontal layout; bindStation then fills
 * it with the station's name, its distance from the current position, and its idle fast and slow
 * terminal counts. Its two tappable areas open either navigation to the station or the station
 * detail screen. Both use the station and distance text saved by the last bindStation call, so
 * bindStation must run before any click.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ChargingStationDetailActivity;
import com.fenrovex.xxzc.activity.ChooseNaviMethodActivity;
import com.fenrovex.xxzc.bean.StationInfo;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.DistanceUtil;

import java.text.DecimalFormat;

import me.grantland.widget.AutofitTextView;

import com.fenrovex.xxzc.util.DensityUtil;

public class ChargePopupView extends LinearLayout implements View.OnClickListener {

  private Context context;
  private StationInfo station;
  private String distanceStr;
  private LinearLayout naviLayout;
  private LinearLayout detailLayout;
  private AutofitTextView distanceText;
  private TextView stationNameText;
  private TextView fastNumText;
  private TextView slowNumText;

  public ChargePopupView(Context context) {
    super(context);
    this.context = context;

    initViews();
  }

  private void initViews() {
    // Passing this as the root attaches the inflated children directly into this LinearLayout, so
    // popupView is this same view.
    View popupView = View.inflate(context, R.layout.charge_points_map_popup, this);
    // The height is fixed at 68 dp converted to pixels, and the width wraps the content.
    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 68.0F));
    setLayoutParams(layoutParams);
    setOrientation(HORIZONTAL);
    setBackgroundResource(R.drawable.popup_dialog);

    naviLayout = (LinearLayout) popupView.findViewById(R.id.ll_popup_navi);
    distanceText = (AutofitTextView) popupView.findViewById(R.id.atv_distance);
    stationNameText = (TextView) popupView.findViewById(R.id.tv_top_left);
    fastNumText = (TextView) popupView.findViewById(R.id.tv_fast_num);
    slowNumText = (TextView) popupView.findViewById(R.id.tv_slow_num);
    detailLayout = (LinearLayout) popupView.findViewById(R.id.ll_popup_detail);

    naviLayout.setOnClickListener(this);
    detailLayout.setOnClickListener(this);
  }

  /**
   * currentLocation needs at least two entries. Entries 0 and 1 go through bd09ToWgs84 and are
   * then paired with StationLng and StationLat, so entry 0 takes the longitude role.
   */
  public void bindStation(double[] currentLocation, StationInfo stationInfo) {
    station = stationInfo;
    double[] curLngLat = CoordinateConverter.bd09ToWgs84(currentLocation[0], currentLocation[1]);
    double distance = DistanceUtil.getDistance(curLngLat[0], curLngLat[1], stationInfo.StationLng, stationInfo.StationLat);
    // Dividing by 1000 and labelling the result "km" treats getDistance's result as metres.
    distance = distance / 1000;
    // For example, 2345 m gives 2.345, shown as "2.3km". A distance of 876.4 m gives 0.8764, which
    // is below 1, so the branch multiplies it back to 876.4 and shows "876m".
    DecimalFormat decimalFormat = new DecimalFormat("0.#");
    // distanceStr is kept in a field because the detail screen opened in onClick receives this
    // same text.
    distanceStr = decimalFormat.format(distance) + "km";
    if(distance < 1) {
      decimalFormat = new DecimalFormat("0");
      distance = distance * 1000;
      distanceStr = decimalFormat.format(distance) + "m";
    }
    distanceText.setText(distanceStr);
    stationNameText.setText(stationInfo.StationName);
    fastNumText.setText("空闲" + stationInfo.FastTerminalIdleNum);
    slowNumText.setText("空闲" + stationInfo.SlowTerminalIdleNum);
  }

  @Override
  public void onClick(View v) {
    // Only the two layouts registered in initViews reach here; any other id does nothing.
    switch (v.getId()) {
      case R.id.ll_popup_navi:
        // The coordinates are passed as strings, built by concatenating the doubles with an empty
        // string.
        ChooseNaviMethodActivity.start(context, station.StationLng + "", station.StationLat + "");
        break;
      case R.id.ll_popup_detail:
        ChargingStationDetailActivity.start(context, station.StationID, distanceStr, station.OperatorID);
        break;
    }
  }
}
