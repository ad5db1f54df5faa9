/*
 * Shows the rules for using a group car in a dialog-styled screen and, depending on how it was
 * opened, either just informs the user or asks them to accept the rules. Three static starters
 * fill the Intent differently: a detail bean, a group car with a distance, or an outlet car with
 * its outlet. onCreate reads every extra, then picks one of four layouts by which data and caller
 * name are present. In the two accept flows an inner countdown timer keeps the accept button grey
 * and unclickable until it enables it. Accepting opens PackSelectActivityNew with the car's unique
 * id and closes this screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.CarGroupDetailInfoBean;
import com.fenrovex.xxzc.bean.GroupCarInfo;
import com.fenrovex.xxzc.bean.OutletBean;
import com.fenrovex.xxzc.util.LogUtil;

/**
 * 车主信息对话框
 */
public class CarGroupDetailInfoDialog extends BaseActivity {

    /**
     * Intent extra keys shared by the starters and onCreate; the detail bean, group car data and
     * distance use literal keys instead.
     */
    private static final String KEY_ACT_FROM = "act_from";
    private static final String KEY_CAR_INFO = "car_info";
    private static final String KEY_OUTLET_INFO = "outlet_info";

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Created in onCreate after view binding; cancelled and cleared in onDestroy.
     */
    private AcceptCountDownTimer acceptTimer;
    @BindView(R.id.tv_car_group_name)
    TextView mTvCarOwnerName;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_available_time_period)
    TextView mTvAvailableTimePeriod;
    @BindView(R.id.overdue_tip)
    TextView mOverDueTips;
    @BindView(R.id.tv_return_car_location_desc)
    TextView mTvReturnCarLocationDesc;
    @BindView(R.id.ll_two_button)
    LinearLayout mLlTwoButton;
    @BindView(R.id.tv_accept)
    TextView mTvAccept;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Taken from the strDistance extra, or from the outlet when one is passed; non-null together
     * with group car data, it selects the countdown flow.
     */
    private String distance;  //距离
    private GroupCarInfo groupCarInfo;   //传进来的车辆信息
    private String actFrom;          //传递进来上个界面
    private OutletBean.ListBean.CarListBean carListBean;
    @BindView(R.id.ll_return_note)
    LinearLayout mLlReturnNote;

    @BindView(R.id.support_package)
    TextView mNotSupportPackage;
    @BindView(R.id.pay_tips)
    TextView mGroupPayTips;

    /**
     * No caller name is sent, so onCreate falls through to its last branch, which reads this bean.
     */
    public static void startFromBean(Activity actFrom, CarGroupDetailInfoBean groupDetailInfoBean) {
        Intent intent = new Intent(actFrom, CarGroupDetailInfoDialog.class);
        intent.putExtra("CarGroupDetailInfo", groupDetailInfoBean);
        actFrom.startActivity(intent);
    }

    /**
     * With a non-null strDistance, onCreate shows the countdown accept flow; with a null one and a
     * DrivingActivity caller, it shows the info-only flow.
     */
    public static void startFromGroupCar(Activity activity, GroupCarInfo groupCarInfo, String strDistance) {
        Intent intent = new Intent(activity, CarGroupDetailInfoDialog.class);
        intent.putExtra("carData", groupCarInfo);
        intent.putExtra(CarGroupDetailInfoDialog.KEY_ACT_FROM, activity.getClass().getSimpleName());
        intent.putExtra("strDistance", strDistance);
        activity.startActivity(intent);
    }

    /**
     * The caller's simple class name routes onCreate: only NormalAndGroupCarListActivity gets the
     * countdown flow for carListBean, and the outlet only supplies the distance.
     */
    public static void startFromOutlet(Activity activity, OutletBean.ListBean list, OutletBean.ListBean.CarListBean carListBean) {
        Intent intent = new Intent(activity, CarGroupDetailInfoDialog.class);
        intent.putExtra(KEY_ACT_FROM, activity.getClass().getSimpleName());
        intent.putExtra(KEY_CAR_INFO, carListBean);
        intent.putExtra(KEY_OUTLET_INFO, list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_car_group_detail_info);
        ButterKnife.bind(this);
        // Tapping outside the dialog-styled window does not close it, so the user has to use a
        // button.
        setFinishOnTouchOutside(false);
        // The timer's constructor writes to mTvAccept, so it must be created after
        // ButterKnife.bind has filled the fields.
        acceptTimer = new AcceptCountDownTimer();
        CarGroupDetailInfoBean groupDetailInfoBean = (CarGroupDetailInfoBean) getIntent().getSerializableExtra("CarGroupDetailInfo");
        groupCarInfo = (GroupCarInfo) getIntent().getSerializableExtra("carData");
        distance = getIntent().getStringExtra("strDistance");
        // Up to three sources set the overdue tip, each overwriting the last: the detail bean wins
        // over the outlet car, which wins over the group car.
        if (groupCarInfo != null)
            mOverDueTips.setText(Html.fromHtml(String.format(getString(R.string.overdue_fines_tip), groupCarInfo.penalty_pirce)));
        actFrom = getIntent().getStringExtra(CarGroupDetailInfoDialog.KEY_ACT_FROM);

        carListBean = (OutletBean.ListBean.CarListBean) getIntent().getSerializableExtra(KEY_CAR_INFO);
        OutletBean.ListBean outlet = (OutletBean.ListBean) getIntent().getSerializableExtra(CarGroupDetailInfoDialog.KEY_OUTLET_INFO);
        // An outlet's distance replaces any strDistance extra.
        if (outlet != null)
            distance = outlet.distance;
        if (carListBean != null)
            mOverDueTips.setText(Html.fromHtml(String.format(getString(R.string.overdue_fines_tip), carListBean.penalty_pirce)));

        if (groupDetailInfoBean != null)
            mOverDueTips.setText(Html.fromHtml(String.format(getString(R.string.overdue_fines_tip), groupDetailInfoBean.penalty_pirce)));

        mTvTitle.setText("用车规则");
        mGroupPayTips.setText(Html.fromHtml(getString(R.string.group_pay_tips)));

        // Branch order matters: the DrivingActivity branch needs groupCarInfo, the list branch
        // needs carListBean, and the last branch needs groupDetailInfoBean.
        if (groupCarInfo != null && distance != null) {
            // 接受按钮在倒计时结束后才可点击
            mLlTwoButton.setVisibility(View.VISIBLE);
            mTvCancel.setOnClickListener(this);
            // Accept starts grey and without a click listener; the timer's onTick later recolours
            // it and attaches this activity as its listener.
            acceptTimer.start();
            mTvAccept.setTextColor(getResources().getColor(R.color.line_gray));
            mTvCarOwnerName.setText(groupCarInfo.owner_nickname);
            mTvGroupName.setText(groupCarInfo.group_name);
            mNotSupportPackage.setText(groupCarInfo.can_not_use_package_desc);
            mTvAvailableTimePeriod.setText(groupCarInfo.use_end_time);
            // The whole return-note row is hidden when the address is missing or its note is
            // empty.
            if (groupCarInfo.return_address != null && !TextUtils.isEmpty(groupCarInfo.return_address.return_note)) {
                mTvReturnCarLocationDesc.setText(groupCarInfo.return_address.return_note);
            } else {
                mLlReturnNote.setVisibility(View.GONE);
            }
        } else if (DrivingActivity.class.getSimpleName().equalsIgnoreCase(actFrom)) {
            mTvCancel.setOnClickListener(this);
            mLlTwoButton.setVisibility(View.VISIBLE);
            mTvAccept.setVisibility(View.GONE);
            mTvCancel.setText("我知道了");
            mTvCancel.setTextColor(getResources().getColor(R.color.colorAccent));

            mTvCarOwnerName.setText(groupCarInfo.owner_nickname);
            mTvGroupName.setText(groupCarInfo.group_name);
            mNotSupportPackage.setText(groupCarInfo.can_not_use_package_desc);
            mTvAvailableTimePeriod.setText(groupCarInfo.use_end_time);

            // A note holding the text "null" is treated like a missing one.
            if (groupCarInfo.return_address != null && !TextUtils.isEmpty(groupCarInfo.return_address.return_note) && !"null".equals(groupCarInfo.return_address.return_note)) {
                mTvReturnCarLocationDesc.setText(groupCarInfo.return_address.return_note);
            } else {
                // Only the note text is hidden here, not the mLlReturnNote row.
                mTvReturnCarLocationDesc.setVisibility(View.GONE);
            }
        } else if (NormalAndGroupCarListActivity.class.getSimpleName().equals(actFrom)) {  //普通车  && 集团车辆
            mLlTwoButton.setVisibility(View.VISIBLE);
            mTvCancel.setOnClickListener(this);
            acceptTimer.start();
            mTvAccept.setTextColor(getResources().getColor(R.color.line_gray));

            // All shown data comes from carListBean, passed by startFromOutlet.
            mTvCarOwnerName.setText(carListBean.owner_nickname);
            mTvGroupName.setText(carListBean.group_name);
            mNotSupportPackage.setText(carListBean.can_not_use_package_desc);
            mTvAvailableTimePeriod.setText(carListBean.use_end_time);
            if (carListBean.return_address != null && !TextUtils.isEmpty(carListBean.return_address.return_note) && !"null".equals(carListBean.return_address.return_note)) {
                mTvReturnCarLocationDesc.setText(carListBean.return_address.return_note);
            } else {
                mLlReturnNote.setVisibility(View.GONE);
            }
        } else {//普通显示
            // Fallback for any other caller, including startFromBean: one confirm button that just
            // closes the screen, with data from the detail bean.
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setOnClickListener(this);
            mTvCarOwnerName.setText(groupDetailInfoBean.ownerNickName);
            mTvGroupName.setText(groupDetailInfoBean.groupName);
            mNotSupportPackage.setText(groupDetailInfoBean.can_not_use_package_desc);
            mTvAvailableTimePeriod.setText(groupDetailInfoBean.availableTimePeriod);

            if (!TextUtils.isEmpty(groupDetailInfoBean.returnCarLocationDesc) && !"null".equals(groupDetailInfoBean.returnCarLocationDesc)) {
                mLlReturnNote.setVisibility(View.VISIBLE);
                mTvReturnCarLocationDesc.setText(groupDetailInfoBean.returnCarLocationDesc);
            } else {
                mLlReturnNote.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm and cancel only close the screen; an accept click can only arrive after the
        // timer has attached the listener.
        switch (v.getId()) {
            case R.id.tv_confirm:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_accept:
                // The car id comes from carListBean when opened from the list activity and from
                // groupCarInfo otherwise, matching where onCreate read its data.
                if (NormalAndGroupCarListActivity.class.getSimpleName().equals(actFrom)) {
                    PackSelectActivityNew.start(this, carListBean.car_unique_id);
                } else {
                    PackSelectActivityNew.start(this, groupCarInfo.car_unique_id);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from touching the accept button after the screen is
        // destroyed.
        if (acceptTimer != null) {
            acceptTimer.cancel();
            acceptTimer = null;
        }
        super.onDestroy();
    }

    private class AcceptCountDownTimer extends CountDownTimer {

        public AcceptCountDownTimer() {
            // Seven seconds in one-second steps; the label shows 5 until the first tick arrives.
            super(1000 * 7, 1000);//millisInFuture总计时长，countDownInterval时间间隔
            mTvAccept.setText(String.format(CarGroupDetailInfoDialog.this.getString(R.string.accept_count_button), 5));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The shown number is whole seconds left minus one: with 4500 ms left, 4500 / 1000 =
            // 4, so the label shows 3.
            mTvAccept.setText(String.format(CarGroupDetailInfoDialog.this.getString(R.string.accept_count_button), (millisUntilFinished / 1000) - 1));
            // With 1000 to 1999 ms left, the countdown label becomes the accept text, the listener
            // is attached and the accent colour applied.
            if ((millisUntilFinished / 1000) == 1) {
                mTvAccept.setText("我接受");
                mTvAccept.setOnClickListener(CarGroupDetailInfoDialog.this);
                mTvAccept.setTextColor(getResources().getColor(R.color.colorAccent));
                // Stops further ticks once the button is enabled.
                cancel();
            }
        }

        @Override
        public void onFinish() {
            LogUtil.log("LOH", "finish time..");
        }
    }
}
