/*
 * Package choice for one car. The car id from the intent drives a car-detail request. Its result
 * fills a list header with outlet, car, battery and charging state, and fills the package list. A
 * tap on a package's use button goes through PackSelectPermissions. locateAndCreateOrder then gets
 * a fix, stores the order fields through onCreateOrderReady and sends a pre-order through
 * RentOrderHandler. The order itself is placed in onActivityResult from those stored fields plus
 * the returned contract number. The fields and the readyToOrder flag are carried across recreation
 * through the saved state.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.Logger2;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.PackSelectAdapterV2;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.bean.carInfo.CarDetailInfo;
import com.fenrovex.xxzc.bean.carInfo.PackageInfo;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.order.CreateOrderParams;
import com.fenrovex.xxzc.bean.order.PreOrderParams;
import com.fenrovex.xxzc.bean.pacSelect.PackSelectModelMapper;
import com.fenrovex.xxzc.carcontrol.RentOrderHandler;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 套餐选择页
 */

public class PackSelectActivityNew extends BaseActivity implements PackSelectAdapterV2.PackSelectListener {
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


    /**
     * Kept as a field so the request callbacks, which run later, can dismiss the same dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * This is read from the intent in initData. It is used for the detail request, the
     * return-outlet screen, the charge standard screen and the pre-order.
     */
    private String carUniqueId;
    /**
     * Car coordinates from the detail response, kept as strings for MapNavDialog. They stay null
     * until the request succeeds.
     */
    private String destLat;
    private String destLng;
    private OutletApi packRepository;
    /**
     * Set from rent_type when the detail arrives. true selects the rent type "group" for the
     * order, hides the charging marker and keeps the return-outlet row at its layout default.
     */
    private boolean isPersonalRent;
    /**
     * Raw packages in list order. onUseCarClick reads this list and packAdapter with the same
     * position, so the mapper's output must keep one item per package in the same order.
     */
    private List<PackageInfo> packageItems = new ArrayList<>();
    private PackSelectAdapterV2 packAdapter;

    private String chargeStatus;
    private RentOrderHandler orderPresenter;
    private LocationHelper locationHelper;

    /**
     * Order fields are filled by onCreateOrderReady after a location fix. The pre-order reads them
     * right away, and createOrder reads them again once the agreement result returns.
     */
    private String orderCarUniqueId;
    private String orderRentType;
    private String orderPac;
    private String orderPacId;
    private String orderInsurance;
    private String orderLat;
    private String orderLng;
    /**
     * The value 1 marks a red-packet car: the flag is shown and the value is passed on to the
     * charge standard screen and as checkRedBag in the pre-order.
     */
    private int redPacketCar;
    /**
     * Saved-state keys. CAR_UNIQUE_ID_KEY's value is also the intent extra that holds the car id.
     */
    private static final String ORDER_RENT_TYPE_KEY = "order_rent_type";
    private static final String ORDER_PAC_KEY = "order_pac";
    private static final String READY_TO_ORDER_KEY = "is_ready_to_order";
    private static final String ORDER_PAC_ID_KEY = "order_pac_id";
    private static final String CAR_UNIQUE_ID_KEY = "carUniqueId";
    /**
     * This stays false until a location fix has stored the order fields, so an agreement result
     * that arrives earlier places no order.
     */
    private boolean readyToOrder = false;


    /**
     * @param context     源Activity
     * @param carUniqueId 车的 对应的关键id
     */
    public static void start(Context context, String carUniqueId) {
        // Only the car id is passed. Everything else on the screen is loaded from it by initData.
        Intent intent = new Intent(context, PackSelectActivityNew.class);
        intent.putExtra(CAR_UNIQUE_ID_KEY, carUniqueId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_select);
        // Binding must come before initHeaderViews, which adds the header and footer to mLvPacks.
        ButterKnife.bind(this);
        initToolbar(true);
        // The header views must exist before initData, which sets the red-bag flag's visibility
        // straight away.
        initHeaderViews();

        initData();

        // Only the pending order parameters are restored here. Package data is always fetched
        // again by initData.
        if (savedInstanceState != null) {
            // This runs after initData has started the detail request, so it does not affect
            // loading. It only matters for an agreement result that arrives after the activity was
            // recreated.
            orderCarUniqueId = savedInstanceState.getString("carUniqueId");
            orderRentType = savedInstanceState.getString(ORDER_RENT_TYPE_KEY);
            orderPac = savedInstanceState.getString(ORDER_PAC_KEY);
            orderPacId = savedInstanceState.getString(ORDER_PAC_ID_KEY);
            orderInsurance = savedInstanceState.getString("order_insurance");
            orderLat = savedInstanceState.getString("order_lat");
            orderLng = savedInstanceState.getString("order_lng");
            // This literal key has the same value as READY_TO_ORDER_KEY, which onSaveInstanceState
            // writes with.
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

        // The activity is the listener for all four views, and onClick dispatches on their ids.
        naviLayout.setOnClickListener(this);
        returnOutletsLayout.setOnClickListener(this);
        termsView.setOnClickListener(this);
        redBagFlagView.setOnClickListener(this);
    }


    private void initData() {
        // The dialog cannot be cancelled. Every path of the request below dismisses it.
        progressDialog = ProgressDialog.show(this, null, "加载中...", true, false);
        Intent intent = getIntent();
        // This is null if the extra is missing. It is passed unchanged to the request and to later
        // screens.
        carUniqueId = intent.getStringExtra(CAR_UNIQUE_ID_KEY);

        packRepository = new OutletApi();
        locationHelper = new LocationHelper(mContext);
        orderPresenter = new RentOrderHandler(this);
        // The adapter is set while still empty, and showPackages fills it. The activity receives
        // the row actions through PackSelectListener.
        packAdapter = new PackSelectAdapterV2(this);
        packAdapter.setListener(this);
        mLvPacks.setAdapter(packAdapter);

        // The subscription is added to mRxManager, which this class does not declare. Results are
        // observed on the main thread because both callbacks touch views.
        mRxManager.add(packRepository.getCarDetail(carUniqueId, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CarDetailInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(CarDetailInfo carInfo) {
                        dismissDialog(progressDialog);
                        // This decides the rent type for the rest of the screen, including the
                        // value sent with the order.
                        isPersonalRent = CarServiceTypes.isPersonalRent(carInfo.rent_type);
                        if (!isPersonalRent) {
                            returnOutletsLayout.setVisibility(View.VISIBLE);
                            // A count of 0 or 1 means the car can only be returned
                            // where it was picked up.
                            if (TextUtils.isEmpty(carInfo.rlt_parking_lot_count) || "0".equals(carInfo.rlt_parking_lot_count)
                                    || "1".equals(carInfo.rlt_parking_lot_count)) {
                                // TextUtils.isEmpty also covers null, so null, "", "0" and "1"
                                // give 取车点还车, while for example "3" gives 可多点还车.
                                multiSingleReturnView.setText("取车点还车");
                            } else {
                                multiSingleReturnView.setText("可多点还车");
                            }
                        }
                        // This runs only on success. After an error the header keeps its layout
                        // defaults and the package list stays empty.
                        showPackages(carInfo);
                    }

                    @Override
                    protected void onError(int errCode, String errMsg, String rawData) {
                        dismissDialog(progressDialog);
                        ToastUtils.showShortToast(errMsg);
                    }
                }));
    }


    private void showPackages(CarDetailInfo carInfo) {
        // These fields feed later actions: the coordinates go to navigation, and redPacketCar goes
        // to the charge screen and the pre-order.
        destLat = carInfo.latitude;
        destLng = carInfo.longitude;
        // Concatenating with "" turns the status into text, so 1 becomes "1" for the comparison
        // below.
        chargeStatus = carInfo.charge_status + "";
        redPacketCar = carInfo.red_packet_car;
        redBagFlagView.setVisibility(redPacketCar == 1 ? View.VISIBLE : View.GONE);
        outletAddressView.setText(carInfo.parking_lot_address);
        // This falls back to the car's own address when the parking-lot name is null or empty.
        outletNameView.setText(TextUtils.isEmpty(carInfo.parking_lot_name) ? carInfo.address : carInfo.parking_lot_name);
        carTypeView.setText(carInfo.carriage + "厢" + carInfo.seat + "座");
        // The distance text is cleared, not computed.
        distanceView.setText("");

        Glide.with(this).load(carInfo.main_picture).into(carPicView);
        carModelView.setText(carInfo.brand + carInfo.model);
        carPlateView.setText(carInfo.license_plate + "");
        // Icon colour: 70 and above is green, 30 to 69 is orange, below 30 is red.
        int batteryPercent = carInfo.soc;
        if (batteryPercent >= 70) {
            Glide.with(this).load(R.drawable.common_tab_light_green).into(batteryIconView);
        } else if (batteryPercent >= 30) {
            Glide.with(this).load(R.drawable.common_tab_light_orange).into(batteryIconView);
        } else {
            Glide.with(this).load(R.drawable.common_tab_light_red).into(batteryIconView);
        }

        // The charging text and icon appear only when the status is "1" and the car is not a
        // personal rental.
        if (isPersonalRent || !"1".equals(chargeStatus)) {
            batteryPercentView.setText(batteryPercent + "%");
            chargingIconView.setVisibility(View.INVISIBLE);
        } else {
            batteryPercentView.setText(batteryPercent + "% " + "充电中");
            chargingIconView.setVisibility(View.VISIBLE);
        }
        // mileage_surplus is formatted into the recharge_mileage_str resource, and the result is
        // parsed as HTML.
        rechargeMileageView.setText(Html.fromHtml(String.format(getString(R.string.recharge_mileage_str), carInfo.mileage_surplus)));
        // Clearing first means that a missing charge standard or package list leaves the list
        // empty, so no older entries remain.
        packageItems.clear();
        if (carInfo.charge_standard != null && carInfo.charge_standard.packageX != null) {
            chargeStandardView.setText(carInfo.charge_standard.charge_standard_name);
            packageItems.addAll(carInfo.charge_standard.packageX);
        }
        // A non-empty group_num is passed to the mapper as a flag, together with the insurance
        // description text.
        packAdapter.setItems(new PackSelectModelMapper().convertModel(packageItems,
                !TextUtils.isEmpty(carInfo.group_num), getString(R.string.pack_insurance_desc)));
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Ids not listed in the switch are ignored here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_navi:
                MapNavDialog dialog = new MapNavDialog(this);
                dialog.setLocation(destLat, destLng);
                dialog.show();
                break;
            case R.id.tv_terms:
                WebViewNewActivity.startFromContext(this, getString(R.string.pack_terms_url));
                break;
            case R.id.ll_return_outlets:
                ReturnOutletsActivity.launch(this, carUniqueId, 1);
                break;
            case R.id.redbag_flag:
                // This opens the same screen as onPackDescClick, with the car's red-packet value.
                ChargeStandardActivity.startForResult(this, carUniqueId, redPacketCar);
                break;
        }
    }

    @Override
    public void onInsuranceDoubtClick() {
        ToastUtils.showShortToast(R.string.pack_insurance_desc);
    }

    @Override
    public void onContactServiceClick() {
        PhoneUtils.dial(UserPrefs.getCsPhoneNum(), this);
    }

    @Override
    public void onPackDescClick(View v) {
        ChargeStandardActivity.startForResult(this, carUniqueId, redPacketCar);
    }

    @Override
    public void onUseCarClick(View v) {
        // The row's tag must be an Integer holding the row position, or the cast fails. The same
        // index reads the raw package and the adapter item with its insurance choice.
        int position = (int) v.getTag();
        PackageInfo packageInfo = packageItems.get(position);
        boolean insurance = packAdapter.getItem(position).insuranceChecked;
        // No order starts here. The package and the insurance choice go to PackSelectPermissions
        // together with this activity.
        PackSelectPermissions.requestLocationForPackage(this, packageInfo, insurance);
    }

    /**
     * 定位后预下单：预下单成功后打开合同页（结果码 10000）
     */
    void locateAndCreateOrder(final PackageInfo packageInfo, final boolean insurance) {
        final ProgressDialog dialog = ProgressDialog.show(this, null, "加载中...", true, false);
        // A location is required before the order is placed. Both callbacks dismiss the dialog. On
        // error no order is created.
        locationHelper.requestLocation(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation bdLocation) {
                dismissDialog(dialog);
                // 转换为WGS84坐标
                Wgs84Location wgs84Location = LocationHelper.toWgs84(bdLocation);
                // The rent type is "group" for personal rentals and "standard" otherwise, and
                // insurance becomes "1" or "0". This call comes first so the params below read the
                // fields it has just stored.
                onCreateOrderReady(carUniqueId, isPersonalRent ? "group" : "standard", packageInfo.type,
                        packageInfo.id, insurance ? "1" : "0", wgs84Location);
                PreOrderParams params = new PreOrderParams();
                params.carUniqueId = carUniqueId;
                params.rentCarType = orderRentType;
                params.pac = orderPac;
                params.pacId = orderPacId;
                params.insuranceChecked = orderInsurance;
                params.lat = orderLat;
                params.lng = orderLng;
                // checkRedBag carries the raw red_packet_car value from the car detail.
                params.checkRedBag = redPacketCar;
                // The pre-order goes through RentOrderHandler, whose requests onDestroy cancels.
                orderPresenter.submitPreOrder(params);
            }

            @Override
            public void onLocateFail(int errCode) {
                dismissDialog(dialog);
                handleLocateFail(errCode);
            }
        });
    }

    void showLocationRationale() {
        // This shows the base class's permission dialog with the location rationale text.
        showPermissionDialog(R.string.pack_location_rationale);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are handed to PackSelectPermissions, which decides
        // what follows.
        PackSelectPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Pending pre-order and order requests are cancelled before the location helper stops.
        orderPresenter.cancelRequests();
        // locationHelper can be null if the activity is destroyed before initData finishes.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 returns the agreement screen's result. An order is created only if the
        // user agreed and onCreateOrderReady already stored the order parameters.
        if (requestCode == 10000 && resultCode == RESULT_OK && data != null) {
            // Missing extras count as not agreed, with a null contract number.
            boolean isAgreed = data.getBooleanExtra(WebViewNewActivity.AGREE_OR_NOT_KEY, false);
            String contractNum = data.getStringExtra(WebViewNewActivity.CONTRACT_SN_KEY);
            if (isAgreed) {
                // readyToOrder and the order fields survive activity recreation through
                // onSaveInstanceState. A result that arrives after a restart can still place the
                // order.
                if (readyToOrder) {
                    // The contract number from the agreement screen is the only value not stored
                    // beforehand.
                    createOrder(contractNum);
                }
            }
        }
    }

    /**
     * 生成订单
     */
    private void createOrder(final String contractNum) {
        // Unlike the pre-order, this sets no red-bag value, and it adds the contract number.
        CreateOrderParams params = new CreateOrderParams();
        params.carUniqueId = orderCarUniqueId;
        params.rentType = orderRentType;
        params.pac = orderPac;
        params.pacId = orderPacId;
        params.insuranceChecked = orderInsurance;
        params.lat = orderLat;
        params.lng = orderLng;
        params.contractSn = contractNum;
        orderPresenter.createOrder(params);
    }

    private void onCreateOrderReady(String carUniqueId, String rentType, String packageCode, String packageIdCode,
                                    String insurance, Wgs84Location location) {
        Logger2.debug("create...order...", "ready");
        // These fields are kept until the agreement result comes back, when createOrder uses them.
        orderCarUniqueId = carUniqueId;
        orderRentType = rentType;
        orderPac = packageCode;
        orderPacId = packageIdCode;
        orderInsurance = insurance;
        // The stored coordinates come from the converted WGS84 location, not from the raw fix.
        orderLat = location.latitude;
        orderLng = location.longitude;
        // onActivityResult ignores agreement results while it is false.
        readyToOrder = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key matches the one onCreate reads. It is a saved-state key, separate from the
        // intent extra of the same name.
        outState.putString("carUniqueId", orderCarUniqueId);
        // Fields that are still null are saved as null and come back null in onCreate.
        outState.putString(ORDER_RENT_TYPE_KEY, orderRentType);
        outState.putString(ORDER_PAC_KEY, orderPac);
        outState.putString(ORDER_PAC_ID_KEY, orderPacId);
        outState.putString("order_insurance", orderInsurance);
        outState.putString("order_lat", orderLat);
        outState.putString("order_lng", orderLng);
        // READY_TO_ORDER_KEY has the same value as the literal key that onCreate reads.
        outState.putBoolean(READY_TO_ORDER_KEY, readyToOrder);
    }


}
