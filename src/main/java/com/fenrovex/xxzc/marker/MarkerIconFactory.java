/*
 * Produces Baidu map marker images by filling reusable inflated layouts and snapshotting them with
 * BitmapDescriptorFactory.fromView. One location layout (an icon plus a count label) is shared by
 * car-count, outlet and charging-pile markers, and one group layout serves cluster markers. Each
 * build mutates these shared views before the snapshot, so builds must run one at a time. Cluster
 * markers and plain outlet markers are kept in a string-keyed HashMap and the charging marker in
 * its own field, while car-count markers are rebuilt on every call. A caught failure is printed
 * and the method returns null.
 */
package com.fenrovex.xxzc.marker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.fenrovex.rental.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 自定义 Marker 图标
 */
public class MarkerIconFactory {

    /**
     * Used to inflate the marker layouts, to resolve the white text color and as the Glide
     * context.
     */
    private Context context;
    //网点的View
    private View locationView;

    /**
     * Both are children of locationView and are looked up once in ensureLocationView.
     */
    private ImageView outletIcon;
    private TextView carNumView;

    //充电桩的Marker只有一个，所以只创建一次
    private BitmapDescriptor chargingMarker;

    //点聚合图标View
    private View groupView;
    private ImageView groupIcon;

    //点聚合及网点的Marker缓存
    private Map<String, BitmapDescriptor> markerCache;

    /**
     * The location view is inflated eagerly here, which is why buildCarNumMarker and
     * buildOutletMarker use carNumView without calling ensureLocationView.
     */
    public MarkerIconFactory(Context context) {
        this.context = context;
        markerCache = new HashMap<>();
        ensureLocationView();

    }

    /**
     * 构建网点Marker
     *
     * @param isCar      是否是车点
     * @param pointType  点类型（大于0为红包车点）
     */
    public BitmapDescriptor getMarker(int cars, boolean isCar, int pointType, String logoUrl, String colorRgb) {
        // Car points get a plain count marker; other points also take pointType, logo and color
        // into account.
        if (isCar) {
            return buildCarNumMarker(cars);
        } else {
            return buildOutletMarker(cars, pointType, logoUrl, colorRgb);
        }
    }

    /**
     * 构建充电桩Marker
     */
    public BitmapDescriptor getChargingPileMarker() {
        // After the first successful build, the same descriptor is returned and the views are not
        // touched.
        if (chargingMarker != null) return chargingMarker;

        try {
            ensureLocationView();
            // The label is hidden for this snapshot; buildCarNumMarker and buildOutletMarker make
            // it visible again when they need it.
            carNumView.setVisibility(View.GONE);
            outletIcon.setImageResource(R.drawable.ic_charging_pile_marker);
            chargingMarker = BitmapDescriptorFactory.fromView(locationView);
            return chargingMarker;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * 点聚合图标
     *
     * @param isCar     车点还是网点
     * @param pointType 为1或2时使用绿色聚合图标
     */
    public BitmapDescriptor getGroupMarker(boolean isCar, int pointType) {
        // The key has three possible values, one per icon branch below, so at most three group
        // descriptors are cached.
        String cacheKey = groupCacheKey(isCar, pointType);
        if (markerCache.get(cacheKey) != null) return markerCache.get(cacheKey);

        BitmapDescriptor bitmap = null;
        try {
            ensureGroupView();
            if (isCar) {
                // Car clusters with pointType 1 or 2 are green and other car clusters are blue;
                // non-car clusters are gold whatever the pointType.
                if (pointType == 1 || pointType == 2) {
                    groupIcon.setImageResource(R.drawable.icon_group_car_green);
                } else {
                    groupIcon.setImageResource(R.drawable.group_car_blue);
                }
            } else {
                groupIcon.setImageResource(R.drawable.group_car_gold);
            }
            // Snapshots the group view with the icon just set, then stores the result under the
            // branch's key.
            bitmap = BitmapDescriptorFactory.fromView(groupView);
            //缓存起来
            markerCache.put(cacheKey, bitmap);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return bitmap;

    }

    private String groupCacheKey(boolean isCar, int pointType) {
        if (isCar) {
            if (pointType == 1 || pointType == 2) {
                // Each of the three returned strings must stay paired with its icon branch in
                // getGroupMarker, or two icons would share one cached image.
                return "2131231419";//用字符串方便后面的key的操作
            } else {
                return "2131231049";
            }
        } else {
            return "2131231050";
        }
    }

    private void ensureGroupView() {
        if (groupView == null) {
            // Inflated lazily on the first cluster request and without a parent, because it is
            // only passed to fromView and never added to a layout.
            groupView = LayoutInflater.from(context).inflate(R.layout.marker_group_point, null);
            groupIcon = groupView.findViewById(R.id.group_icon);
        }
    }

    private void ensureLocationView() {
        // Ensures later calls reuse the single shared view and its two children instead of
        // inflating again.
        if (locationView == null) {
            locationView = LayoutInflater.from(context).inflate(R.layout.marker_location, null);
            outletIcon = locationView.findViewById(R.id.iv_marker_outlets);
            carNumView = locationView.findViewById(R.id.tv_marker_outlets_car_num);
        }
    }

    /**
     * 构建车点Marker
     */
    private BitmapDescriptor buildCarNumMarker(int cars) {
        try {
            // Concatenation turns the count into text, e.g. 5 becomes "5".
            carNumView.setText("" + cars);
            // Restores the label in case the charging-pile marker left it hidden.
            if (carNumView.getVisibility() == View.GONE) {
                carNumView.setVisibility(View.VISIBLE);
            }
            // A count of zero or less switches both the label background and the icon to the empty
            // variants.
            carNumView.setBackgroundResource(cars > 0 ? R.drawable.shape_car_num_bg : R.drawable.shape_empty_car_point_bg);
            carNumView.setTextColor(context.getResources().getColor(R.color.white));
            outletIcon.setImageResource(cars > 0 ? R.drawable.common_icon_location_business : R.drawable.ic_business_empty_point);
            // Not cached, so each call takes a new snapshot of the shared view.
            return BitmapDescriptorFactory.fromView(locationView);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * 构建网点的Marker
     *
     * @param pointType 车点类型
     */
    private BitmapDescriptor buildOutletMarker(int cars, int pointType, String logoUrl, String colorRgb) {
        try {
            // A key exists only for markers with no logo, no color and pointType not above zero;
            // all other outlet markers are rebuilt every time.
            String cacheKey = cacheKey(cars, pointType, logoUrl, colorRgb);
            if (!TextUtils.isEmpty(cacheKey)) {
                BitmapDescriptor bitmapDescriptor = markerCache.get(cacheKey);
                if (bitmapDescriptor != null) {
                    return bitmapDescriptor;
                }
            }

            String color = colorRgb;
            //色号不正确处理（加‘#’）
            if (!TextUtils.isEmpty(colorRgb) && !colorRgb.startsWith("#")) {
                color = "#" + colorRgb;
            }
            //非红包点显示车数
            if (carNumView != null) {
                // Points with pointType above zero hide the count; other points show it.
                if (pointType <= 0) {
                    carNumView.setVisibility(View.VISIBLE);
                    carNumView.setText(cars + "");
                } else {
                    carNumView.setVisibility(View.GONE);
                }
            }

            //shap设置背景色
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Any exception while parsing the color, such as for malformed text, clears this flag
            // so the default background is used instead.
            boolean colorAvailable = true;
            try {
                // The large radius makes the label background fully rounded.
                gradientDrawable.setCornerRadius(360);
                gradientDrawable.setColor(Color.parseColor(color));
            } catch (Exception e) {
                colorAvailable = false;
            }
            // Without a usable color the background follows the count, as in buildCarNumMarker;
            // otherwise the parsed color fills the rounded shape.
            if (TextUtils.isEmpty(color) || !colorAvailable) {
                //无可用颜色时，按有无车使用默认背景
                carNumView.setBackgroundResource(cars > 0 ? R.drawable.shape_car_num_bg :
                        R.drawable.shape_empty_car_point_bg);
            } else {
                //颜色可用时使用配置的颜色
                carNumView.setBackground(gradientDrawable);
            }

            //icon布局布置
            if ((cars > 0 || !TextUtils.isEmpty(logoUrl))) {
                //有车 或 imgUrl有值
                if (!TextUtils.isEmpty(logoUrl)) {
                    //加载logo，占位图按点类型和车数选择
                    int errorResId;
                    // The placeholder follows the same rules as the no-logo icons: red-bag for
                    // pointType above zero, otherwise chosen by whether cars is above zero.
                    if (pointType > 0) {
                        errorResId = R.drawable.ic_point_redbag;
                    } else {
                        errorResId = cars > 0 ? R.drawable.ic_point_not_empty : R.drawable.ic_point_empty_car;
                    }

                    // Glide puts the placeholder into outletIcon and replaces it with the logo
                    // once the load finishes; the snapshot below uses whatever the view holds at
                    // that moment.
                    Glide.with(context)
                            .load(logoUrl)
                            .placeholder(errorResId)
                            .dontAnimate()
                            .into(outletIcon);
                } else {
                    //红包车&无空车 界限，用哪个图标
                    if (cars > 0) {
                        // With cars present and no logo, pointType above zero picks the red-bag
                        // icon, otherwise the non-empty icon.
                        outletIcon.setImageResource(pointType > 0 ? R.drawable.ic_point_redbag
                                : R.drawable.ic_point_not_empty);
                    } else {
                        outletIcon.setImageResource(R.drawable.ic_point_empty_car);
                    }
                }
            } else {
                //无车 且 imgUrl为空
                outletIcon.setImageResource(R.drawable.ic_point_empty_car);
            }

            // The snapshot is stored only when a key exists, so uncacheable markers are never
            // reused.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(locationView);
            if (!TextUtils.isEmpty(cacheKey)) {
                markerCache.put(cacheKey, bitmap);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 有一些icon不需要缓存处理，返回null达到不处理的效果
     */
    private String cacheKey(int cars, int pointType, String logoUrl, String colorRgb) {
        // Only plain markers qualify; the key joins a fixed prefix chosen by cars <= 0 with the
        // count, e.g. cars 3 gives "2131231285__3" and cars 0 gives "2131231284__0".
        if (TextUtils.isEmpty(logoUrl)
                && (pointType <= 0)
                && TextUtils.isEmpty(colorRgb)) {

            if (cars <= 0) {
                return "2131231284__" + cars;
            } else {
                return "2131231285__" + cars;
            }
        }

        return null;
    }

}
