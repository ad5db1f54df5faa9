/*
 * Shows the details of one charging station and handles taps on its picture, its distance and the
 * scan button. loadData reads the station id and distance text from the arguments, fetches the
 * station, stores the result in pileBean and fills the text views from it. The click handler
 * depends on pileBean: until the fetch succeeds, picture and distance taps do nothing, while scan
 * works at any time. The distance shown is the string passed to newInstance and is not computed
 * here.
 */
package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.activity.PhotoViewActivity;
import com.fenrovex.xxzc.bean.SinglePileBean;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.scannner.ScannerActivity;

import java.util.ArrayList;

public class ChargingStationInfoFragment extends BaseFragment {
  @BindView(R.id.iv_pile_pic)
  ImageView mIvPilePic;
  @BindView(R.id.tv_pile_name)
  TextView mTvPileName;
  @BindView(R.id.tv_fast_num)
  TextView mTvFastNum;
  @BindView(R.id.tv_slow_num)
  TextView mTvSlowNum;
  @BindView(R.id.tv_pile_location)
  TextView mTvPileLocation;
  @BindView(R.id.tv_pile_distance)
  TextView mTvPileDistance;
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  @BindView(R.id.tv_parking_charge)
  TextView mTvParkingCharge;
  @BindView(R.id.tv_operator)
  TextView mTvOperator;
  @BindView(R.id.tv_business_hours)
  TextView mTvBusinessHours;
  @BindView(R.id.tv_service_line)
  TextView mTvServiceLine;

  /**
   * Set only by a successful fetch and null before that; the click handler checks it for that
   * reason.
   */
  private SinglePileBean pileBean;

  public static final String STATION_ID_KEY = "stationId";
  public static final String DISTANCE_KEY = "distance";

  public static ChargingStationInfoFragment newInstance(String stationId, String distance) {
    ChargingStationInfoFragment fragment = new ChargingStationInfoFragment();
    Bundle args = new Bundle();
    args.putString(STATION_ID_KEY, stationId);
    args.putString(DISTANCE_KEY, distance);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * One handler serves all three clickable views and tells them apart by id.
   */
  @OnClick({
    R.id.iv_pile_pic,
    R.id.tv_pile_distance,
    R.id.scan,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_pile_pic:
        // The gallery opens at index 0 only when the station has at least one picture; the cast
        // requires the collection to be an ArrayList at runtime.
        if (null != pileBean && pileBean.PicturesCollection != null && pileBean.PicturesCollection.size() != 0)
          PhotoViewActivity.startWithPhotoList(mActivity, (ArrayList<String>) pileBean.PicturesCollection, 0);
        break;
      case R.id.tv_pile_distance:
        if (null == pileBean) {
          return;
        }
        MapNavDialog mapNavDialog = new MapNavDialog(mActivity);
        // Latitude goes first and longitude second, both passed as text.
        mapNavDialog.setLocation("" + pileBean.StationLat, "" + pileBean.StationLng);
        mapNavDialog.show();
        break;
      case R.id.scan:
        startActivityByClass(ScannerActivity.class);
        break;
    }
  }

  /**
   * Fills every text view from bean and loads only the first picture into the image view; bean
   * must not be null.
   */
  private void bindStation(SinglePileBean bean, String distance) {
    if (null != bean.PicturesCollection && bean.PicturesCollection.size() > 0) {
      Glide.with(RentalApplication.instance)
          .load(bean.PicturesCollection.get(0))
          .into(mIvPilePic);
    }
    mTvPileName.setText(bean.StationName);
    mTvFastNum.setText("空闲" + bean.FastTerminalIdleNum);
    mTvSlowNum.setText("空闲" + bean.SlowTerminalIdleNum);
    mTvPileLocation.setText(bean.Address);
    mTvPileDistance.setText(distance);
    // The price view shows the electricity fee and the service fee on two lines.
    mTvPrice.setText(bean.ElectricityFee + "\n" + bean.ServiceFee);
    mTvParkingCharge.setText(bean.ParkFee);
    mTvOperator.setText(bean.OperatorName);
    mTvBusinessHours.setText(bean.BusineHours);
    mTvServiceLine.setText(bean.ServiceTel);
  }

  @Override
  protected void loadData() {
    Bundle args = getArguments();
    // getArguments must be non-null, so the fragment has to come from newInstance.
    String stationId = args.getString(STATION_ID_KEY);
    String distance = args.getString(DISTANCE_KEY);

    // A fresh API object is created for each load and is not kept after this request.
    ChargingApi pileApi = new ChargingApi();
    mRequestManager.add(
        pileApi
            .getSinglePile(stationId)
            .subscribe(
                new ApiSubscriber<SinglePileBean>(mContext) {
                  @Override
                  protected void onSuccess(SinglePileBean data) {
                    // Stored before binding so that later clicks can use the loaded station.
                    pileBean = data;
                    bindStation(data, distance);
                  }

                  @Override
                  protected void onError(int code, String msg, String desc) {
                    // On failure only a toast appears; the views keep their layout defaults and
                    // pileBean stays null.
                    ToastUtils.showShortToast(msg);
                  }
                }));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_charging_station_info;
  }
}
