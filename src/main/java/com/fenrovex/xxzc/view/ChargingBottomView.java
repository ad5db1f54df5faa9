/*
 * Card summarising one charging station. The constructor inflates its layout into itself with a
 * rounded white background and wires two click targets. bindPile fills the text fields and keeps
 * the SinglePileBean, which onClick reads. Tapping the distance opens a MapNavDialog aimed at the
 * station. Tapping the container opens ChargingStationDetailActivity with the station and operator
 * IDs plus the distance text already shown, so bindPile has to run before either tap.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ChargingStationDetailActivity;
import com.fenrovex.xxzc.bean.SinglePileBean;
import com.fenrovex.xxzc.util.DistanceUtil;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.dialog.MapNavDialog;

import java.text.DecimalFormat;

public class ChargingBottomView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept for building the dialog and starting the activity on click.
     */
    private Context context;
    private TextView fastChargingText;
    private TextView slowChargingText;
    private TextView chargingName;
    private TextView chargingPrice;
    private TextView chargingTime;
    private TextView pileDistance;
    /**
     * Set by bindPile; null until then.
     */
    private SinglePileBean pile;

    public ChargingBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundResource(R.drawable.rect_round_white_solid_3px);
        View view = View.inflate(context, R.layout.layout_charging_bottom, this);
        fastChargingText = (TextView) view.findViewById(R.id.fast_charging);
        slowChargingText = (TextView) view.findViewById(R.id.slow_charging);
        chargingName = (TextView) view.findViewById(R.id.charging_name);
        chargingPrice = (TextView) view.findViewById(R.id.charging_price);
        chargingTime = (TextView) view.findViewById(R.id.charging_time);
        pileDistance = (TextView) view.findViewById(R.id.pile_distance);
        pileDistance.setOnClickListener(this);
        view.findViewById(R.id.click_container).setOnClickListener(this);

    }

    /**
     * Measures with DistanceUtil.getDistance, read as metres and divided by 1000, then picks the
     * unit. At 1 km or more it prints one optional decimal ("0.#"), so 2345 m gives "2.3km". Below
     * 1 km it prints whole metres, so 850 m gives "850m". A value such as 999.96 m stays under 1
     * km and prints as "1000m". Any formatting exception yields an empty string.
     */
    private String formatDistance(double distanceLng,double distanceLat,double deviceLng,double deviceLat) {
        double distanceD = DistanceUtil.getDistance(distanceLng, distanceLat, deviceLng, deviceLat) / 1000;// km
        try {
            String unit = "km";
            DecimalFormat df = new DecimalFormat("0.#");
            String d = df.format(distanceD);
            String result = d + unit;
            if (distanceD < 1) {
                unit = "m";
                df = new DecimalFormat("0");
                d = df.format(distanceD * 1000);
                result = d + unit;
            }
            return result;

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the bean for the click handlers and shows the name, the idle fast and slow terminal
     * counts after the 空闲 label, the electricity and service fees on two lines, and the business
     * hours.
     */
    public void bindPile(SinglePileBean pile, BDLocation bdLocation) {
        this.pile = pile;
        chargingName.setText(pile.StationName);
        fastChargingText.setText("空闲"+pile.FastTerminalIdleNum);
        slowChargingText.setText("空闲"+pile.SlowTerminalIdleNum);
        chargingPrice.setText(pile.ElectricityFee + "\n" + pile.ServiceFee);
        chargingTime.setText(pile.BusineHours);
        // The BD-09 device position is converted to WGS-84, longitude at index 0 and latitude at
        // 1, before it is measured against StationLng and StationLat.
        double[] myLnglat = CoordinateConverter.bd09ToWgs84(bdLocation.getLongitude(), bdLocation.getLatitude());
        double lng=myLnglat[0];
        double lat=myLnglat[1];
        pileDistance.setText(formatDistance(lng,lat,pile.StationLng,pile.StationLat));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.pile_distance:
                //显示地图导航选择框
                MapNavDialog dialog=new MapNavDialog(context);
                // Latitude is passed first and longitude second, both as strings.
                dialog.setLocation(String.valueOf(pile.StationLat),String.valueOf(pile.StationLng));
                dialog.show();
                break;
            case R.id.click_container:
                // The distance passed on is the formatted label, so an empty label goes through as
                // an empty string.
                ChargingStationDetailActivity.start(context, pile.StationID, pileDistance.getText().toString(),pile.OperatorID);
                break;
            default:
                break;
        }
    }
}
