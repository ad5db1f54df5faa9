// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): the state behind a MapView: its
// overlays, centre and zoom, info window and the user's position. Status changes (from the app's calls
// or from dragging) go to the status listener; taps go to the marker or map click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final int REASON_DEVELOPER = 3;
    final List<Overlay> overlays = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.9087, 116.3975), 12);
    private float maxZoom = 21;
    private float minZoom = 4;
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    void changed() {
        view.invalidate();
        view.placeInfoWindow();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        changed();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        changed();
    }

    void toTop(Marker marker) {
        overlays.remove(marker);
        overlays.add(marker);
        changed();
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
        changed();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = update.zoom >= 0 ? update.zoom : status.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = fitZoom(update.bounds);
        }
        moveTo(new MapStatus(target, Math.max(minZoom, Math.min(maxZoom, zoom))), REASON_DEVELOPER);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    private float fitZoom(LatLngBounds bounds) {
        float zoom = maxZoom;
        int w = 0, h = 0; // room for the markers, drawn above their points
        for (Overlay o : overlays) {
            if (!(o instanceof Marker) || ((Marker) o).position == null) continue;
            android.graphics.Rect r = view.markerRect((Marker) o, getProjection());
            w = Math.max(w, r.width() / 2);
            h = Math.max(h, r.height());
        }
        while (zoom > minZoom) {
            Projection p = new Projection(bounds.getCenter(), zoom, view.width(), view.height());
            android.graphics.Point ne = p.toScreenLocation(bounds.northeast);
            android.graphics.Point sw = p.toScreenLocation(bounds.southwest);
            if (ne.x <= view.width() - w && ne.y >= h && sw.x >= w && sw.y <= view.height()) break;
            zoom--;
        }
        return zoom;
    }

    void moveTo(MapStatus next, int reason) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, reason);
        }
        status = next;
        changed();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /** A tap at view pixels: the topmost marker under it, else the map itself. */
    void tap(int x, int y) {
        Projection p = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay o = overlays.get(i);
            if (o instanceof Marker && view.markerRect((Marker) o, p).contains(x, y)) {
                if (markerClickListener != null) markerClickListener.onMarkerClick((Marker) o);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new android.graphics.Point(x, y)));
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public Projection getProjection() {
        return new Projection(status.target, status.zoom, view.width(), view.height());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        this.infoWindow = infoWindow;
        // at its own size, placed at its point by MapView.placeInfoWindow
        view.addView(infoWindow.view, new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        changed();
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        changed();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        changed();
    }

    public void setMapType(int type) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }
}
