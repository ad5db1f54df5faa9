/*
 * Shows a bottom sheet with one outlet's details and cars, fetched on demand. The constructor
 * builds a full-width, fixed-height window at the bottom that lets outside touches reach windows
 * behind it. loadOutlets shows the sheet, reports its height, requests the detail and fills the
 * views, storing coordinates the nav button later passes to ChooseNaviMethodActivity. Request
 * subscriptions go into requestManager, which dismissDialog clears.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.ChooseNaviMethodActivity;
import com.fenrovex.xxzc.adapter.OutletCarAdapter;
import com.fenrovex.xxzc.bean.OutletBean;
import com.fenrovex.xxzc.listener.SheetHeightListener;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.net.RequestManager;
import com.fenrovex.xxzc.net.api.ApiRequest;
import com.fenrovex.xxzc.util.DensityUtil;

import java.util.Map;

public class RentBottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Both the window height and the value reported to heightListener derive from this, so they
     * stay equal.
     */
    private static final float sheetHeightDp = 300f;

    @BindView(R.id.empty_info)
    LinearLayout mEmptyInfo;
    @BindView(R.id.outlet_name)
    TextView mOutletName;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.address)
    TextView mAddress;

    private Activity activity;
    /**
     * Application context, used only for dp-to-px conversion; activity serves the theme, adapter,
     * callback and navigation.
     */
    private Context context;
    private  SheetHeightListener heightListener;

    private View contentView;
    private OutletCarAdapter adapter;
    /**
     * Set by each successful load and read by the nav button; null until a load succeeds.
     */
    private String longitude;
    private String latitude;

    private RequestManager requestManager;
    private ApiRequest apiRequest;

    private Window window;

    public RentBottomDialog(Activity activity, SheetHeightListener heightListener) {
        super(activity, R.style.themeLightDialogDimDisabled);
        this.activity = activity;
        requestManager = new RequestManager();
        apiRequest = new ApiRequest();
        context = activity.getApplicationContext();
        this.heightListener = heightListener;
        contentView = View.inflate(activity, R.layout.layout_home_bottom_dialog, null);
        // Views, adapter and window settings exist only when a window exists; loadOutlets relies
        // on mListView and adapter being non-null.
        if (getWindow() != null) {
            // FLAG_NOT_TOUCH_MODAL passes outside touches to windows behind the sheet;
            // FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            setContentView(contentView);
            // Binding must follow setContentView and precede setAdapter, since mListView is null
            // until bound.
            ButterKnife.bind(this, contentView);
            adapter = new OutletCarAdapter(this.activity);
            mListView.setAdapter(adapter);
            window = this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialog);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DensityUtil.dp2px(context, sheetHeightDp);
            window.setAttributes(lp);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Outside touches do not cancel the sheet.
            this.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * A second call while a request is pending adds another subscription, and both callbacks write
     * the same views; ids are handed to the adapter only when the outlet has cars.
     */
    public void loadOutlets(Map<String, String> params, final String ids) {
        showIfHidden();
        if (heightListener != null) {
            heightListener.onSheetHeightChanged(DensityUtil.dp2px(context, RentBottomDialog.sheetHeightDp));
        }
        requestManager.add(apiRequest.getOutletDetail(params).subscribe(new ApiCallback<OutletBean>(activity, false) {
            @Override
            protected void onSuccess(OutletBean bean) {
                // Uses only the first info entry; an empty or null info list throws here.
                OutletBean.ListBean mListBean = bean.info.get(0);
                longitude = mListBean.longitude;
                latitude = mListBean.latitude;
                mAddress.setText(mListBean.parking_lot_address);
                mOutletName.setText(mListBean.parking_lot_name);
                mDistance.setText(formatDistance(mListBean.distance));
                if (mListBean.car_list_count == 0) {
                    mListView.setVisibility(View.GONE);
                    mEmptyInfo.setVisibility(View.VISIBLE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    mEmptyInfo.setVisibility(View.GONE);
                    adapter.setIds(ids);
                    adapter.setData(mListBean);
                }

            }

            @Override
            protected void onFailure(int code, String msg, String source) {
                // Only the list and empty views change; address, name and distance keep their
                // earlier text.
                mListView.setVisibility(View.GONE);
                mEmptyInfo.setVisibility(View.VISIBLE);
            }
        }));
    }

    public void showIfHidden() {
        // Avoids calling show on an already visible dialog.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
        // Runs even when the sheet was already hidden, so requestManager is cleared either way.
        requestManager.clear();
    }

    @Override
    @OnClick(R.id.nav)
    public void onClick(View view) {
        // Only R.id.nav is handled; before a successful load it passes null coordinates.
        switch (view.getId()
                ) {
            case R.id.nav:
                ChooseNaviMethodActivity.start(activity, longitude, latitude);
                break;
        }
    }

    /**
     * Null throws NullPointerException and non-numeric text NumberFormatException; below 1000 the
     * value is truncated, e.g. "850.7" gives 850m.
     */
    public String formatDistance(String distance) {
        String distanceText;
        double d = Double.parseDouble(distance);
        if (d < 1000) {
            distanceText = "距您" + (int) d + "m ";
        } else {
            d = d / 1000;
            // Zero padding then a cut two digits past the point truncates: 1239 becomes 1.239,
            // "1.2390000" cut at 4 gives 1.23; 2000 becomes "2.00000", giving 2.00.
            distanceText = "距您" + (d + "0000").substring(0, (d + "").indexOf(".") + 3) + "km ";
        }
        return distanceText;
    }
}
