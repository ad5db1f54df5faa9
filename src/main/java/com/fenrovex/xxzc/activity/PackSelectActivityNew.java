package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.Logger2;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.PackAdapter;
import com.fenrovex.xxzc.bean.GroupCarsListInfo;
import com.fenrovex.xxzc.bean.OutletBean;
import com.fenrovex.xxzc.bean.PackageInfo;
import com.fenrovex.xxzc.bean.PriceChangeTipNoteBean;
import com.fenrovex.xxzc.bean.TransferCar;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.presenter.DepositRefundFlow;
import com.fenrovex.xxzc.http.api.ApiRequest;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.ShareHelper;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐选择页
 */

public class PackSelectActivity extends BaseActivity implements PackAdapter.OnCreateOrderReadyListener {
    /**
     * The list is the only view bound by ButterKnife. The header and footer views are inflated by
     * hand in initHeaderViews and found with findViewById.
     */
    @BindView(R.id.lv_packs)
    ListView mLvPacks;


    private TextView outletNameView;
    private TextView distanceView;
    private TextView outletAddressView;
    private ImageView carPicView;
    private TextView carModelView;
    private TextView carPlateView;
    private TextView redBagFlagView;
    private TextView carTypeView;
    private ImageView batteryIconView;
    private ImageView chargingIconView;
    private TextView batteryPercentView;
    private TextView rechargeMileageView;
    private TextView chargeStandardView;
    private TextView multiSingleReturnView;
    private TextView termsView;
    private LinearLayout returnOutletsLayout;
    private LinearLayout naviLayout;
    private String logTag = "PackSelectAct";


    private ProgressDialog progressDialog;
    private String outletAddr;
    private String outletName;
    private String outletDistance;
    private String carImg;
    private String carBrandModel;
    private String carPlate;
    private String batteryPct;
    private String rechargeMileage;
    private String carUniqueId;
    private String destLat;
    private String destLng;
    private ApiRequest packRepository;
    private boolean isPersonalRent;
    private List<PackageInfo.PackageItem> packageItems;
    private PackAdapter packAdapter;

    private String chargeStatus;
    private DepositRefundFlow orderPresenter;
    private ShareHelper locationHelper;

    private String orderCarUniqueId;
    private String orderRentType;
    private String orderPac;
    private String orderPacId;
    private String reverseGeocodeAddress;
    private String packageInfoId;
    private int redPacketCar;
    private PriceChangeTipNoteBean priceChangeTipNote;
    private String priceChangeTip;
    /**
     * This is static, so every launch method overwrites it with the calling activity's simple
     * name, and the most recent launcher wins. showPackages compares it to decide whether to
     * reverse-geocode the car position.
     */
    private static String sourceActivityName;
    private static final String ORDER_RENT_TYPE_KEY = "order_rent_type";
    private static final String ORDER_PAC_KEY = "order_pac";
    private static final String READY_TO_ORDER_KEY = "is_ready_to_order";
    private static final String ORDER_PAC_ID_KEY = "order_pac_id";

    /**
     * 套餐选择发生界面倒计时刷新
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (packageItems != null) {
                for (int i = 0; i < packageItems.size(); i++) {
                    packageItems.get(i).reserve_time_start_countdown -= 1;
                    if (packageItems.get(i).reserve_time_start_countdown == 0) {
                        packAdapter.notifyDataSetChanged();
                        Log.d(logTag, "界面刷新");
                    }
                    // Sets the same object back at the same index, so the list contents do not
                    // change.
                    packageItems.set(i, packageItems.get(i));
                }
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    private long pauseTime;
    private long resumeTime;
    private String carType;
    private String startingPrice;
    private String electricityPrices;
    private boolean readyToOrder = false;


    /**
     * @param context     源Activity
     * @param carUniqueId 车的 对应的关键id
     */
    public static void launch(Activity context, String outletAddr, String outletName,
                              String outletDistance, String carImg, String carBrandModel,
                              String carPlate, String batteryPct, String rechargeMileage, String carUniqueId,
                              String destLat, String destLng, boolean isGroup, String chargeStatus, int redPacketCar, String carriage, String seat) {
        Intent intent = new Intent(context, PackSelectActivity.class);
        intent.putExtra("outletAddr", outletAddr);
        intent.putExtra("outletName", outletName);
        intent.putExtra("outletDistance", outletDistance);
        intent.putExtra("carImg", carImg);
        intent.putExtra("carBrandModel", carBrandModel);
        intent.putExtra("carPlate", carPlate);
        intent.putExtra("batteryPct", batteryPct);
        intent.putExtra("rechargeMileage", rechargeMileage);
        intent.putExtra("carUniqueId", carUniqueId);
        intent.putExtra("destLat", destLat);
        intent.putExtra("destLng", destLng);
        intent.putExtra("isGroup", isGroup);
        intent.putExtra("chargeStatus", chargeStatus);
        intent.putExtra("red_packet_car", redPacketCar);
        // Builds the type label from the two numbers, e.g. carriage "3" and seat "5" give "3厢5座".
        // showPackages hides the label when this extra is absent.
        intent.putExtra("car_type", carriage + "厢" + seat + "座");
        sourceActivityName = context.getClass().getSimpleName();
        context.startActivity(intent);
    }

    /**
     * Only the "carInfo" extra is put here. The extras that initData reads keep their defaults:
     * null strings and red_packet_car 0.
     */
    public static void launchWithTransferCar(Activity context, TransferCar transferCar) {
        Intent intent = new Intent(context, PackSelectActivity.class);
        intent.putExtra("carInfo", transferCar);
        sourceActivityName = context.getClass().getSimpleName();
        context.startActivity(intent);
    }

    public static void launchWithOutletCar(Activity context, String outletAddr, String outletName,
                                           String outletDistance, OutletBean.ListBean.CarListBean carItem) {
        Intent intent = new Intent(context, PackSelectActivity.class);
        intent.putExtra("outletAddr", outletAddr);
        intent.putExtra("outletName", outletName);
        intent.putExtra("outletDistance", outletDistance);
        intent.putExtra("carImg", carItem.main_picture);
        intent.putExtra("carBrandModel", carItem.brand + carItem.model);
        intent.putExtra("carPlate", carItem.license_plate);
        intent.putExtra("batteryPct", carItem.soc);
        intent.putExtra("rechargeMileage", carItem.mileage_surplus);
        intent.putExtra("carUniqueId", carItem.car_unique_id);
        intent.putExtra("destLat", carItem.latitude);
        intent.putExtra("destLng", carItem.longitude);
        intent.putExtra("isGroup", false);
        // Appending "" turns the status into the string form that showPackages compares against
        // "1".
        intent.putExtra("chargeStatus", carItem.charge_status + "");
        intent.putExtra("red_packet_car", carItem.red_packet_car);
        intent.putExtra("car_type", carItem.carriage + "厢" + carItem.seat + "座");
        // Only this launcher supplies starting_price and electricity_prices. With the other
        // launchers they stay null when the return-outlets screen is opened.
        intent.putExtra("starting_price", carItem.starting_price);
        intent.putExtra("electricity_prices", carItem.electricity_prices);
        sourceActivityName = context.getClass().getSimpleName();
        context.startActivity(intent);
    }

    public static void launchGroup(Activity context, String outletAddr, String outletName,
                                   String outletDistance, String carImg, String carBrandModel,
                                   String carPlate, String batteryPct, String rechargeMileage, String carUniqueId,
                                   String destLat, String destLng, boolean isGroup, String chargeStatus, String carriage, String seat) {

        // Group launches always pass redPacketCar 0, so the red-bag flag stays hidden.
        launch(context, outletAddr, outletName, outletDistance, carImg, carBrandModel,
                carPlate, batteryPct, rechargeMileage, carUniqueId, destLat, destLng, isGroup, chargeStatus, 0, carriage, seat);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_select);
        // Binding must come before initHeaderViews, which adds the header and footer to mLvPacks.
        ButterKnife.bind(this);
        initBaseView();
        // The header views must exist before initData, which sets the red-bag flag's visibility
        // straight away.
        initHeaderViews();

        initData();

        // Only the pending order parameters are restored here. Package data is always fetched
        // again by initData.
        if (savedInstanceState != null) {
            orderCarUniqueId = savedInstanceState.getString("carUniqueId");
            orderRentType = savedInstanceState.getString(ORDER_RENT_TYPE_KEY);
            orderPac = savedInstanceState.getString(ORDER_PAC_KEY);
            orderPacId = savedInstanceState.getString(ORDER_PAC_ID_KEY);
            readyToOrder = savedInstanceState.getBoolean("is_ready_to_order");
        }

    }

    private void initHeaderViews() {
        View view = View.inflate(mContext, R.layout.header_packs, null);
        outletNameView = (TextView) view.findViewById(R.id.tv_outlets_name);
        distanceView = (TextView) view.findViewById(R.id.tv_distance);
        outletAddressView = (TextView) view.findViewById(R.id.tv_outlets_address);
        carPicView = (ImageView) view.findViewById(R.id.iv_car_pic);
        carModelView = (TextView) view.findViewById(R.id.tv_car_model);
        carPlateView = (TextView) view.findViewById(R.id.tv_car_plate);
        redBagFlagView = (TextView) view.findViewById(R.id.redbag_flag);
        carTypeView = (TextView) view.findViewById(R.id.car_type);
        batteryIconView = (ImageView) view.findViewById(R.id.iv_car_battery_icon);
        chargingIconView = (ImageView) view.findViewById(R.id.iv_is_charging);
        batteryPercentView = (TextView) view.findViewById(R.id.tv_car_battery_percent);
        rechargeMileageView = (TextView) view.findViewById(R.id.tv_recharge_mileage);
        chargeStandardView = (TextView) view.findViewById(R.id.tv_charge_standard);
        multiSingleReturnView = (TextView) view.findViewById(R.id.tv_multi_single_return);
        returnOutletsLayout = (LinearLayout) view.findViewById(R.id.ll_return_outlets);
        naviLayout = (LinearLayout) view.findViewById(R.id.ll_navi);

        View footerView = View.inflate(mContext, R.layout.packs_footer, null);
        termsView = (TextView) footerView.findViewById(R.id.tv_terms);
        // Header and footer are added here in onCreate, before showPackages sets the adapter.
        // Older ListView versions reject addHeaderView after setAdapter.
        mLvPacks.addHeaderView(view);
        mLvPacks.addFooterView(footerView);

        naviLayout.setOnClickListener(this);
        returnOutletsLayout.setOnClickListener(this);
        termsView.setOnClickListener(this);
        redBagFlagView.setOnClickListener(this);
    }


    private void initData() {
        // The dialog cannot be cancelled. Every path of the two chained requests below dismisses
        // it: either failure, or the inner success.
        progressDialog = ProgressDialog.show(this, null, "加载中...", true, false);
        Intent intent = getIntent();
        startingPrice = intent.getStringExtra("starting_price");
        electricityPrices = intent.getStringExtra("electricity_prices");
        outletAddr = intent.getStringExtra("outletAddr");
        // A missing extra becomes the literal text "null", never a null reference.
        outletName = intent.getStringExtra("outletName") + "";
        outletDistance = intent.getStringExtra("outletDistance");
        carImg = intent.getStringExtra("carImg");
        carBrandModel = intent.getStringExtra("carBrandModel");
        carPlate = intent.getStringExtra("carPlate");
        batteryPct = intent.getStringExtra("batteryPct");
        rechargeMileage = intent.getStringExtra("rechargeMileage");
        carUniqueId = intent.getStringExtra("carUniqueId");
        destLat = intent.getStringExtra("destLat");
        destLng = intent.getStringExtra("destLng");
        chargeStatus = intent.getStringExtra("chargeStatus");
        redPacketCar = intent.getIntExtra("red_packet_car", 0);
        carType = intent.getStringExtra("car_type");
        redBagFlagView.setVisibility(redPacketCar == 1 ? View.VISIBLE : View.GONE);

        packRepository = new ApiRequest();
        locationHelper = new ShareHelper(mContext);
        orderPresenter = new DepositRefundFlow(this);

        requestHelper.a(packRepository.getPackageInfo(carUniqueId)
                .subscribe(new ApiCallback<PackageInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(PackageInfo packageInfo) {
                        priceChangeTipNote = packageInfo.price_change_tip_note;
                        priceChangeTip = packageInfo.price_change_tip;
                        packageInfoId = packageInfo.id;
                        packageItems = packageInfo.packageX;
                        // Group-car info is requested only after the packages arrive, and
                        // showPackages waits for it. isPersonalRent must be known before the
                        // adapter is built and the battery text is chosen.
                        requestHelper.a(packRepository.getGroupCarInfo(carUniqueId)
                                .subscribe(new ApiCallback<GroupCarsListInfo.GroupCarInfo>(context, false) {
                                    @Override
                                    protected void onSuccess(GroupCarsListInfo.GroupCarInfo groupCarInfo) {
                                        dismissDialog(progressDialog);
                                        int rlt_parking_lot_count = groupCarInfo.rlt_parking_lot_count;
                                        isPersonalRent = "PersonalRent".equals(groupCarInfo.rent_type);
                                        if (!isPersonalRent) {
                                            returnOutletsLayout.setVisibility(View.VISIBLE);
                                            // A count of 0 or 1 means the car can only be returned
                                            // where it was picked up.
                                            if (rlt_parking_lot_count <= 1) {
                                                multiSingleReturnView.setText("取车点还车");
                                            } else {
                                                multiSingleReturnView.setText("可多点还车");
                                            }
                                        }
                                        showPackages(packageItems);
                                        // This is the first start of the countdown ticker.
                                        // onResume restarts it only after an earlier pause.
                                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                                    }

                                    @Override
                                    protected void onFailure(int errCode, String errMsg, String rawData) {
                                        dismissDialog(progressDialog);
                                        ToastUtils.showShortToast(errMsg);
                                    }
                                }));

                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg, String rawData) {
                        dismissDialog(progressDialog);
                        ToastUtils.showShortToast(errMsg);
                    }
                }));
    }


    private void showPackages(List<PackageInfo.PackageItem> packages) {

        outletAddressView.setText(outletAddr);
        outletNameView.setText(outletName);
        if (carType != null) {
            carTypeView.setText(carType);
        } else {
            carTypeView.setVisibility(View.GONE);
        }
        String distanceStr = "";
        try {
            // A null or non-numeric distance throws. The catch then leaves the distance text
            // empty.
            double distanceInt = Double.parseDouble(outletDistance);
            if (distanceInt < 1000) {
                distanceStr = "距您" + ((int) distanceInt) + "m ";
            } else {
                double dis = distanceInt / 1000;
                // Appending "0000" ensures at least two decimal digits exist before cutting two
                // places after the point. For example, 1234 m gives 1.234, so "1.2340000" is cut
                // to "1.23" and the text is "距您1.23km ". 2000 m gives "2.00".
                distanceStr = "距您" + (dis + "0000").substring(0, (dis + "").indexOf(".") + 3) + "km ";
            }
            distanceView.setText(distanceStr);
        } catch (Exception e) {
            e.printStackTrace();
            distanceView.setText(distanceStr);
        }

        Glide.with(this).load(carImg).into(carPicView);
        carModelView.setText(carBrandModel + "");
        carPlateView.setText(carPlate + "");
        try {
            // Icon colour: 70 and above is green, 30 to 69 is orange, below 30 is red. A
            // non-numeric value leaves the icon unset.
            int batteryPercent = Integer.parseInt(batteryPct);
            if (batteryPercent >= 70) {
                Glide.with(this).load(R.drawable.common_tab_light_green).into(batteryIconView);
            } else if (batteryPercent >= 30) {
                Glide.with(this).load(R.drawable.common_tab_light_orange).into(batteryIconView);
            } else {
                Glide.with(this).load(R.drawable.common_tab_light_red).into(batteryIconView);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The charging text and icon appear only when the status is "1" and the car is not a
        // personal rental.
        if (isPersonalRent || !"1".equals(chargeStatus)) {
            batteryPercentView.setText(batteryPct + "%");
            chargingIconView.setVisibility(View.INVISIBLE);
        } else {
            batteryPercentView.setText(batteryPct + "% " + "充电中");
            chargingIconView.setVisibility(View.VISIBLE);
        }
        rechargeMileageView.setText(Html.fromHtml(String.format(getString(R.string.recharge_mileage_str), rechargeMileage)));
        packAdapter = new PackAdapter(PackSelectActivity.this, packages,
                carUniqueId, isPersonalRent, priceChangeTip, packageInfoId, priceChangeTipNote);
        mLvPacks.setAdapter(packAdapter);

        packAdapter.setOnCreateOrderReadyListener(this);
        packAdapter.setRedPacketCar(redPacketCar);

        if (isPersonalRent) {
            Log.d(logTag, "refreshView: " + isPersonalRent);
            Log.d(logTag, "refreshView: " + sourceActivityName);
            // This applies only when a personal-rental car was opened from
            // CarGroupDetailInfoDialog. The distance moves into the address line and the name line
            // is later replaced by the reverse-geocoded address.
            if (CarGroupDetailInfoDialog.class.getSimpleName().equals(sourceActivityName)) {
                Log.d(logTag, "refreshView: " + sourceActivityName);
                distanceView.setText("");
                outletAddressView.setText(distanceStr);
                GeoCoder mSearch = GeoCoder.newInstance();
                double goalLat = Double.parseDouble(destLat);
                // The converter takes longitude first and returns {lng, lat}. That is why the
                // LatLng below reads index 1 as latitude and index 0 as longitude.
                double[] goalLatLng = CoordinateConverter.toBaiduLngLat(Double.parseDouble(destLng), goalLat);
                //发起反地理编码请求(经纬度->地址信息)
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        Log.d(logTag, "onGetReverseGeoCodeResult: " + reverseGeoCodeResult.error);
                        // On failure the name line keeps the outlet name from the intent. "--" is
                        // only stored in reverseGeocodeAddress.
                        if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                            reverseGeocodeAddress = "--";
                        } else {
                            reverseGeocodeAddress = reverseGeoCodeResult.getAddress();
                            Log.d(logTag, "onGetReverseGeoCodeResult:  " + reverseGeocodeAddress);
                            outletNameView.setText(reverseGeocodeAddress);
                        }
                    }
                });
                reverseGeoCodeOption.location(new LatLng(goalLatLng[1], goalLatLng[0]));
                mSearch.reverseGeoCode(reverseGeoCodeOption);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_navi:
                ChooseNaviMethodActivity.launch(this, destLng, destLat);
                break;
            case R.id.tv_terms:
                WebViewNewActivity.launch(this, "http://web.carrental.example/web/instructions/car_rental_instructions");
                break;
            case R.id.ll_return_outlets:
                List<OutletBean.ListBean.CarListBean> list = new ArrayList<>();
                OutletBean.ListBean.CarListBean carListBean = new OutletBean.ListBean.CarListBean();
                carListBean.main_picture = carImg;
                // brand carries the already combined brand and model, and model is left empty. Any
                // later brand + model concatenation therefore yields the same text.
                carListBean.brand = carBrandModel;
                carListBean.model = "";
                carListBean.license_plate = carPlate;
                carListBean.soc = batteryPct;
                carListBean.mileage_surplus = rechargeMileage;
                carListBean.car_unique_id = carUniqueId;
                carListBean.car_type = carType;
                carListBean.starting_price = startingPrice;
                carListBean.electricity_prices = electricityPrices;
                list.add(carListBean);
                // The list holds only this car, so index 0 selects it.
                ReturnOutletsActivity.launch(this, list, 0, destLng, destLat,
                        "personal", outletName, outletAddr, outletDistance, "PackSelectActivity");
                break;
            case R.id.redbag_flag:
                ChargeStandardActivity.startForResult(this, carUniqueId, redPacketCar);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Stops the ticker while paused. onResume makes up the elapsed time in one step.
        countdownHandler.removeCallbacksAndMessages(null);
        pauseTime = System.currentTimeMillis();//灭屏开始时间
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // pauseTime is 0 until the first pause. On the first resume after creation the ticker is
        // left to the load callback.
        if (pauseTime != 0) {
            // Integer division drops the partial second. For example, a 65.9 s pause subtracts 65
            // from every countdown.
            long timeDifference = (resumeTime - pauseTime) / 1000;
            if (packageItems != null) {
                for (int i = 0; i < packageItems.size(); i++) {
                    packageItems.get(i).reserve_time_start_countdown -= timeDifference;
                    if (packageItems.get(i).reserve_time_start_countdown <= 0) {
                        packAdapter.notifyDataSetChanged();
                        Log.d(logTag, "界面刷新");
                    }
                    packageItems.set(i, packageItems.get(i));
                    Log.d(logTag, "亮屏套餐倒计时刷新： " + packageItems.get(i).reserve_time_start_countdown);
                }
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        orderPresenter.destroy();
        // locationHelper and packAdapter can be null if the activity is destroyed before initData
        // finishes or before the package data arrives.
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        if (packAdapter != null) {
            packAdapter.destroy();
        }
        super.onDestroy();
        resumeTime = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 returns the agreement screen's result. An order is created only if the
        // user agreed and onCreateOrderReady already stored the order parameters.
        if (requestCode == 10000 && resultCode == RESULT_OK && data != null) {
            boolean isAgreed = data.getBooleanExtra("agree_or_not", false);
            String contractNum = data.getStringExtra("contract_num");
            if (isAgreed) {
                // readyToOrder and the order fields survive activity recreation through
                // onSaveInstanceState. A result that arrives after a restart can still place the
                // order.
                if (readyToOrder) {
                    createOrder(contractNum);
                }
            }
        }
    }

    /**
     * 生成订单
     */
    private void createOrder(final String contractNum) {
        final ProgressDialog dialog = ProgressDialog.show(this, null, "加载中...", true, false);
        // A location is required before the order is placed. Both callbacks dismiss the dialog. On
        // error no order is created.
        locationHelper.requestLocation(new ShareHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                dismissDialog(dialog);
                // 转换为WGS84坐标
                Wgs84Location wgs84Location = ShareHelper.toWgs84Location(bdLocation);
                orderPresenter.createOrder(wgs84Location, orderCarUniqueId, orderRentType, orderPac, orderPacId, "", contractNum);
            }

            @Override
            public void onError(int errCode) {
                dismissDialog(dialog);
                handleLocationError(errCode);
            }
        });
    }

    @Override
    public void onCreateOrderReady(String carUniqueId, String rentType, String packageCode, String packageIdCode) {
        Logger2.debug("create...order...", "ready");
        // These fields are kept until the agreement result comes back, when createOrder uses them.
        orderCarUniqueId = carUniqueId;
        orderRentType = rentType;
        orderPac = packageCode;
        orderPacId = packageIdCode;
        orderPresenter.prepareOrder(carUniqueId, "normal_order");
        // The flag is set only after prepareOrder is called. onActivityResult ignores agreement
        // results while it is false.
        readyToOrder = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key matches the one onCreate reads. It is a saved-state key, separate from the
        // intent extra of the same name.
        outState.putString("carUniqueId", orderCarUniqueId);
        outState.putString(ORDER_RENT_TYPE_KEY, orderRentType);
        outState.putString(ORDER_PAC_KEY, orderPac);
        outState.putString(ORDER_PAC_ID_KEY, orderPacId);
        outState.putBoolean(READY_TO_ORDER_KEY, readyToOrder);
    }


}
