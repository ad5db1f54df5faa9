/*
 * Bottom dialog that shows one shared car of a group and routes the user's actions on it.
 * setCarInfo stores the car and fills every label, then measures the window and passes the height
 * to the HeightCallback. The click handler and the join flow both read that stored car, so
 * setCarInfo must run before any click. Joining goes through a JoinGroupRequest; its result is
 * shown as a toast and, for an auth_type of "0", also reported to the OnGroupJoinListener. Other
 * actions open the navigation dialog, the use-car rule dialog or a web page with the charge
 * standard.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.GroupUseCarRuleDialog;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.GroupCarInfo;
import com.fenrovex.xxzc.bean.usecarrule.UseCarRuleInfo;
import com.fenrovex.xxzc.callback.HeightCallback;
import com.fenrovex.xxzc.dialog.NaviDialog;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.net.api.JoinGroupRequest;
import com.fenrovex.xxzc.util.ScreenUtils;

import me.grantland.widget.AutofitTextView;

import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.PreferenceUtil;

public class HomeGroupBottomDialog extends Dialog implements View.OnClickListener {
    private Window window;
    private TextView addrText;
    private TextView distanceText;
    private TextView groupNameText;
    private ImageView carPicImage;
    private TextView modelText;
    private TextView plateText;
    private TextView useStatusText;
    private TextView carTypeText;
    private TextView chargeStandardText;
    private ImageView batteryIcon;
    private TextView batteryPctText;
    private TextView mileageText;
    private TextView useCarButton;
    /**
     * Application context, used for inflating and for reading the login preference. Glide, string
     * lookups and the dialogs use activity instead.
     */
    private Context context;
    private Activity activity;
    private NaviDialog naviDialog;

    private GroupCarInfo carInfo;
    private TextView availableTimeText;
    private TextView returnDescText;
    private LinearLayout joinLayout;
    private AutofitTextView joinStatusText;
    private AutofitTextView applyJoinText;
    private HomeGroupBottomDialog.OnGroupJoinListener joinListener;


    /**
     * Receives the measured dialog height after each bind.
     */
    HeightCallback sizeCallback;

    public HomeGroupBottomDialog(Activity activity, HeightCallback sizeCallback) {
        super(activity, R.style.bottomDialogStyle);

        this.activity = activity;
        naviDialog = new NaviDialog(this.activity);
        this.context = this.activity.getApplicationContext();
        this.sizeCallback = sizeCallback;
        initWindow();
        initViews();
    }

    private void initWindow() {
        window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE. With
        // setCanceledOnTouchOutside(false), those touches never close the dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.home_bottom_dialog_group_content, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        int margin12 = DensityUtil.dp2px(context, 12.0F);
        int margin16 = DensityUtil.dp2px(context, 16.0F);
        // The layout params exist only after setContentView above has attached the view, so this
        // cast must follow it. The width is the screen width minus margin12 on each side, with
        // margin16 below.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - margin12 * 2;
        layoutParams.bottomMargin = margin16;
        view.setLayoutParams(layoutParams);

        addrText = (TextView) view.findViewById(R.id.tv_car_addr);
        distanceText = (TextView) view.findViewById(R.id.tv_car_distance);
        groupNameText = (TextView) view.findViewById(R.id.tv_car_group_name);
        carPicImage = (ImageView) view.findViewById(R.id.iv_car_pic);
        modelText = (TextView) view.findViewById(R.id.tv_model);
        plateText = (TextView) view.findViewById(R.id.tv_car_plate);
        useStatusText = (TextView) view.findViewById(R.id.tv_car_use_status);
        carTypeText = (TextView) view.findViewById(R.id.car_type);
        chargeStandardText = (TextView) view.findViewById(R.id.charge_standard);
        batteryIcon = (ImageView) view.findViewById(R.id.iv_battery_icon);
        batteryPctText = (TextView) view.findViewById(R.id.tv_battery_pct);
        mileageText = (TextView) view.findViewById(R.id.tv_car_recharge_mileage);
        useCarButton = (TextView) view.findViewById(R.id.tv_use_car);
        availableTimeText = (TextView) view.findViewById(R.id.tv_available_time_period);
        returnDescText = (TextView) view.findViewById(R.id.tv_group_return_car_desc);
        joinLayout = (LinearLayout) view.findViewById(R.id.ll_join_group);
        joinStatusText = (AutofitTextView) view.findViewById(R.id.atv_join_status);
        applyJoinText = (AutofitTextView) view.findViewById(R.id.atv_apply_join);


        // These set the dialog itself as listener after ButterKnife.bind has run. charge_standard
        // is wired only here; it is not in the @OnClick list on onClick.
        chargeStandardText.setOnClickListener(this);
        findViewById(R.id.ll_navi).setOnClickListener(this);
        findViewById(R.id.atv_apply_join).setOnClickListener(this);
        findViewById(R.id.tv_use_car).setOnClickListener(this);
        findViewById(R.id.rl_group_info_brief).setOnClickListener(this);
    }


    public void setCarInfo(GroupCarInfo carInfo) {
        this.carInfo = carInfo;
        bindCarInfo();
    }

    /**
     * Assumes carInfo is non-null and that distance and soc hold numbers; both are parsed, and a
     * bad value throws NumberFormatException.
     */
    private void bindCarInfo() {
        addrText.setText(carInfo.car_addr);
        distanceText.setText(formatDistance(carInfo.distance));
        groupNameText.setText(carInfo.group_name);
        Glide.with(activity).load(carInfo.main_picture).into(carPicImage);
        modelText.setText(carInfo.brand + carInfo.model);
        plateText.setText(carInfo.license_plate);
        carTypeText.setText(String.format(activity.getString(R.string.car_seat_carriage), carInfo.carriage, carInfo.seat));
        chargeStandardText.setText(Html.fromHtml(String.format(activity.getString(R.string.charge_standard), carInfo.starting_price, carInfo.electricity_prices)));

        // The defaults leave the status label empty with a transparent background, and only a car
        // with is_in_group set gets label text. Use status "1" or "2" greys the button and marks
        // the label red; any other status, for a car in the group, makes the button blue and the
        // label green.
        String statusText = "";
        int color = Color.parseColor("#333333");
        int res = R.drawable.transparent;
        if ("1".equals(carInfo.use_status) || "2".equals(carInfo.use_status)) {
            useCarButton.setTextColor(Color.parseColor("#DDDDDD"));
            useCarButton.setBackgroundResource(R.drawable.shape_use_car_circle_grey);
            if (carInfo.is_in_group) {
                statusText = "在租";
                color = Color.parseColor("#FF042B");
                res = R.drawable.bg_rec_red_radius;
            }
        } else {
            if (carInfo.is_in_group) {
                useCarButton.setTextColor(Color.parseColor("#4097FC"));
                useCarButton.setBackgroundResource(R.drawable.shape_use_car_circle);
                statusText = "空闲";
                color = Color.parseColor("#00A51F");
                res = R.drawable.bg_rec_green_radius;
            }
        }
        useStatusText.setText(statusText);
        useStatusText.setTextColor(color);
        useStatusText.setBackgroundResource(res);

        // Battery colour bands: 70 and above is green, 30 to 69 orange, below 30 red. A soc of 45
        // shows orange and "45%".
        int soc = Integer.parseInt(carInfo.soc);
        if (soc >= 70) {
            batteryIcon.setImageResource(R.drawable.common_tab_light_green);
        } else if (soc >= 30) {
            batteryIcon.setImageResource(R.drawable.common_tab_light_orange);
        } else {
            batteryIcon.setImageResource(R.drawable.common_tab_light_red);
        }
        batteryPctText.setText(soc + "%");
        mileageText.setText("续航" + carInfo.mileage_surplus + "公里");
        availableTimeText.setText("共享结束时间：" + carInfo.use_end_time);
        // For a car in the group, the return-point line shows only when return_address is present,
        // its id is not "-1" and its address is non-empty. Outside the group, the join row
        // replaces that line and the use button is forced grey whatever the use status.
        if (carInfo.is_in_group) {
            returnDescText.setVisibility(View.GONE);
            this.joinLayout.setVisibility(View.GONE);
            if (carInfo.return_address != null) {
                if (!"-1".equals(carInfo.return_address.id) && !TextUtils.isEmpty(carInfo.return_address.address)) {
                    returnDescText.setVisibility(View.VISIBLE);
                    returnDescText.setText("还车点：" + carInfo.return_address.address);
                } else {
                    returnDescText.setVisibility(View.GONE);
                }
            }
        } else {
            useCarButton.setTextColor(Color.parseColor("#DDDDDD"));
            useCarButton.setBackgroundResource(R.drawable.shape_use_car_circle_grey);
            returnDescText.setVisibility(View.GONE);
            this.joinLayout.setVisibility(View.VISIBLE);
            // When an application is already pending, the apply link is hidden, so a second
            // request cannot be started from here.
            if (carInfo.is_applying_group) {
                applyJoinText.setVisibility(View.GONE);
                joinStatusText.setText("*亲,您已申请加入,请等待审核哦～");
            } else {
                applyJoinText.setVisibility(View.VISIBLE);
                joinStatusText.setText("*亲,您还没有入团哦～");
            }
        }

        // Measuring with spec 0 (UNSPECIFIED) lets the decor view take its natural height after
        // all the text and visibility changes above, which is why this step comes last.
        window.getDecorView().measure(0, 0);
        int realHeight = window.getDecorView().getMeasuredHeight();
        sizeCallback.onHeightMeasured(realHeight);
    }

    private void requestJoin() {
        // auth_type and the car id are copied before the request, so the callback uses this car's
        // values even if setCarInfo replaces carInfo while the request is in flight.
        final String authType = carInfo.auth_type;
        final String carId = carInfo.car_unique_id;
        new JoinGroupRequest()
                .joinGroup(carInfo.group_num)
                .subscribe(new ApiCallback<BaseResultBean>(activity) {

                    @Override
                    protected void onSuccess(BaseResultBean entity) {
                        // auth_type "0" joins at once: the server message is shown and the
                        // listener gets the car id. Any other type only shows that the application
                        // was submitted, without calling the listener.
                        if ("0".equals(authType)) {
                            ToastUtils.showShortToast(entity.msg);
                            if (joinListener != null) {
                                joinListener.onJoined(carId);
                            }
                        } else {
                            ToastUtils.showSuccessToast("申请提交成功");
                        }
                    }

                    @Override
                    protected void onError(int errCode, String errMsg, String data) {
                        ToastUtils.showShortToast(errMsg);
                    }
                });
    }

    /**
     * Under 1000 the value is truncated to whole metres, so "999.7" gives "距您999m ". Otherwise it
     * is shown in km, cut (not rounded) to two decimals: "1234" becomes 1.234, is padded to
     * "1.2340000", and the substring up to two places past the dot gives "距您1.23km ". The "0000"
     * padding lets 1.5 still yield "1.50".
     */
    private String formatDistance(String distance) {
        double dis = Double.parseDouble(distance);
        String str;
        if (dis < 1000) {
            str = "距您" + ((int) dis) + "m ";
        } else {
            dis /= 1000;
            str = dis + "0000";
            str = "距您" + str.substring(0, (dis + "").indexOf(".") + 3) + "km ";
        }
        return str;
    }


    /**
     * Any exception from setText is printed and not rethrown.
     */
    public void setAddress(String address) {
        try {
            addrText.setText(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ll_navi, R.id.atv_apply_join, R.id.tv_use_car, R.id.rl_group_info_brief})
    @Override
    public void onClick(final View view) {
        // Every case reads carInfo, so setCarInfo must have run before these views can be clicked.
        switch (view.getId()) {
            case R.id.ll_navi:
                // 启动导航
                naviDialog.setDestination(carInfo.latitude,carInfo.longitude);
                naviDialog.show();

                break;
            case R.id.rl_group_info_brief:
                showUseCarRule();
                break;
            case R.id.charge_standard:
                String url = "https://web.carshare.example/web/v3/instructions/car_charge_standard?car_unique_id=" + carInfo.car_unique_id;
                WebViewNewActivity.start(activity, url);
                break;
            case R.id.tv_use_car:
                // A user with blackuser "1" gets a toast. A car outside the group, or with use
                // status "1" or "2", is ignored with no message, matching the grey button set in
                // bindCarInfo.
                if ("1".equals(carInfo.blackuser)) {
                    ToastUtils.showShortToast(R.string.sorry_you_have_been_blocked);
                    return;
                }
                if (!carInfo.is_in_group || "1".equals(carInfo.use_status) || "2".equals(carInfo.use_status)) {
                    return;
                }
                // These are the same fields as showUseCarRule; only the mode argument differs (2
                // here, 1 there).
                UseCarRuleInfo info = new UseCarRuleInfo();
                info.ownerNickName = carInfo.owner_nickname;
                info.groupName = carInfo.group_name;
                info.shareEndTime = carInfo.use_end_time;
                info.penaltyPrice = carInfo.penalty_pirce;
                info.returnTip = carInfo.return_address == null ? null : carInfo.return_address.return_note;
                GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(activity);
                dialog.show(info, 2, carInfo.car_unique_id);
                dialog.show();
                break;
            case R.id.atv_apply_join:
                onApplyJoinClick();
                break;
        }
    }

    private void onApplyJoinClick() {
        // auth_type "0" sends the request with no login check or confirmation. Any other type
        // first needs a stored user id and then a confirmation before requestJoin runs.
        if ("0".equals(carInfo.auth_type)) {
            requestJoin();
        } else {
            //入团有验证，先检查登录
            if ("0".equals(PreferenceUtil.get(context, "userId", "0"))) {
                LoginActivityNew.start(activity, 1);
                return;
            }

            String content = "是否申请加入 " + carInfo.owner_nickname + " 的 <font color = \"#4097FC\" >" + carInfo.group_name + "</font> 团体？";
            final ConfirmDialog dialog = new ConfirmDialog(activity, content, "马上加入", "取消");
            dialog.show();
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    //马上加入
                    dialog.dismiss();
                    requestJoin();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    private void showUseCarRule() {
        UseCarRuleInfo info = new UseCarRuleInfo();
        info.ownerNickName = carInfo.owner_nickname;
        info.groupName = carInfo.group_name;
        info.shareEndTime = carInfo.use_end_time;
        info.penaltyPrice = carInfo.penalty_pirce;
        info.returnTip = carInfo.return_address == null ? null : carInfo.return_address.return_note;
        GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(activity);
        dialog.show(info, 1, carInfo.car_unique_id);
        dialog.show();
    }


    /**
     * Only one listener is kept: a later call replaces it, and null turns notification off.
     */
    public void setOnGroupJoinStatusChangeListener(HomeGroupBottomDialog.OnGroupJoinListener listener) {
        this.joinListener = listener;
    }

    public interface OnGroupJoinListener {
        void onJoined(String car_unique_id);
    }
}
