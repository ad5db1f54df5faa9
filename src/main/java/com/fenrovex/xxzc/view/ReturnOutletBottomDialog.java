/*
 * Builds a bottom sheet from the outlet card layout, binds its views with ButterKnife and fills
 * them through separate calls: setOutletInfo for name, address and note, showPictures for the
 * banner, and bindOutletInfo for the distance label. The type given at construction only decides
 * whether the pick button and its divider line show. A tap on the pick button calls the
 * OnPickListener, if one is set, and closes the card. A tap on the navigation label opens a
 * MapNavDialog at the outlet that setOutletInfo stored.
 */
package com.fenrovex.xxzc.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.OutletInfo;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.util.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.List;

/**
 * The card of a return outlet on the return-outlets map: its name, address, return note and
 * pictures, the driving distance to it and navigation; in pick-up mode (type 3) a button chooses it.
 */
public class ReturnOutletBottomDialog extends Dialog {

    @BindView(R.id.ll_header_all)
    LinearLayout mHeader;
    @BindView(R.id.v_title_divider)
    View mTitleDivider;
    @BindView(R.id.tv_outlet_name)
    TextView mTvOutletName;
    @BindView(R.id.tv_outlet_location)
    TextView mTvOutletLocation;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.return_note)
    TextView mReturnNoteView;
    @BindView(R.id.return_note_container)
    View mReturnNoteContainer;
    @BindView(R.id.points)
    LinearLayout mPoints;
    @BindView(R.id.ll_outlet_pics)
    LinearLayout mLlOutletPics;
    @BindView(R.id.tv_pick_car_here)
    TextView mTvPickCarHere;
    @BindView(R.id.v_line_above_button)
    View mLineAboveButton;
    @BindView(R.id.tv_nav)
    TextView mTvNav;

    private final Context context;
    private OutletInfo outletInfo;
    private OnPickListener listener;

    public interface OnPickListener {
        void onPick();
    }

    /**
     * type 1 and 2 show an outlet to return to; type 3 is the pick-up choice with its button.
     */
    public ReturnOutletBottomDialog(Context context, int type) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_return_outlet, null);
        setContentView(view);
        // Binding comes after setContentView on the inflated view, so every @BindView field is
        // filled before the constructor touches it.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // a tap outside the card reaches the map behind it
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Types 1 and 2 take the same path; only 3 reveals the pick button.
        boolean pickUp = type == 3;
        mTvPickCarHere.setVisibility(pickUp ? View.VISIBLE : View.GONE);
        mLineAboveButton.setVisibility(pickUp ? View.VISIBLE : View.GONE);
        // The loader is set here once, before any showPictures call hands the banner its images.
        mBanner.setImageLoader(new BannerImageLoader());
    }

    public void setOutletInfo(OutletInfo info) {
        // Kept for the navigation click, which does nothing until this has been called.
        outletInfo = info;
        mTvOutletName.setText(info.parking_lot_name);
        mTvOutletLocation.setText(info.parking_lot_address);
        // An empty or null return note hides the whole note block rather than showing a blank
        // line.
        mReturnNoteContainer.setVisibility(TextUtils.isEmpty(info.return_note) ? View.GONE : View.VISIBLE);
        mReturnNoteView.setText(info.return_note);
    }

    public void showPictures(List<String> images) {
        // An empty list hides the picture row, but the banner is still given the list and started.
        mLlOutletPics.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        mBanner.setImages(images);
        mBanner.start();
    }

    /**
     * The driving distance in metres, shown by the navigation button.
     */
    public void bindOutletInfo(int distance) {
        // Below 1000 metres the whole number shows, so 850 gives "850m". From 1000 up it is
        // kilometres to one decimal, so 1234 gives "1.2km" and 1000 gives "1.0km". String.format
        // uses the default locale, so the decimal sign may be a comma.
        mTvNav.setText(distance < 1000 ? distance + "m" : String.format("%.1fkm", distance / 1000f));
    }

    public void setOnclickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_pick_car_here, R.id.tv_nav})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_pick_car_here) {
            if (listener != null) {
                listener.onPick();
            }
            // The card closes after a pick whether or not a listener was set.
            dismiss();
        } else if (v.getId() == R.id.tv_nav && outletInfo != null) {
            MapNavDialog dialog = new MapNavDialog(context);
            dialog.setLocation(outletInfo.latitude, outletInfo.longitude);
            dialog.show();
        }
    }
}
