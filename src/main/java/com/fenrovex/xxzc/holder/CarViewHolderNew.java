/*
 * Holds the views of one car row in a RecyclerView and gives subclasses shared helpers to fill
 * them. The constructor binds every @BindView field through ButterKnife and creates a
 * CarListDataMapper. The battery helpers then pick an icon from the charge level and charging flag
 * and ask the mapper for the text colour, and ellipsize shortens long labels.
 */
package com.fenrovex.xxzc.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;

public class CarViewHolderNew extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_rent_type)
    ImageView mIvRentType;
    @BindView(R.id.iv_car_img)
    ImageView mIvCarImg;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.tv_use_status)
    TextView mTvUseStatus;
    @BindView(R.id.iv_battery_img)
    ImageView mIvBatteryImg;
    @BindView(R.id.tv_battery_value)
    TextView mTvBatteryValue;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_ele_price)
    TextView mTvElePrice;
    @BindView(R.id.car_owner)
    TextView mCarOwner;
    @BindView(R.id.tv_time_price)
    TextView mTvTimePrice;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_share_end_time)
    TextView mTvShareEndTime;
    @BindView(R.id.tv_group_msg)
    TextView mTvGroupMsg;
    @BindView(R.id.return_number)
    TextView mReturnNumber;
    @BindView(R.id.tv_group_action)
    TextView mTvGroupAction;
    @BindView(R.id.ll_share_header)
    RelativeLayout mLlShareHeader;
    @BindView(R.id.ll_share_footer)
    LinearLayout mLlShareFooter;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_main_all)
    LinearLayout mLlMainAll;
    @BindView(R.id.tv_reservation_desc)
    TextView mTvReservationDesc;
    @BindView(R.id.v_footer_divider)
    View mVFooterDivider;

    /**
     * Taken from the item view, so it is the context the row was inflated in.
     */
    protected Context context;

    /**
     * Each holder creates its own mapper; here it is used only to supply the battery text colour.
     */
    protected final CarListDataMapper dataMapper;

    public CarViewHolderNew(View v) {
        super(v);
        context = v.getContext();
        // This binding must run before any helper touches the fields, which stay null until then.
        // It throws if the layout is missing one of the bound ids.
        ButterKnife.bind(this, v);
        dataMapper = new CarListDataMapper();
    }

    /**
     * Levels of 70 and above use the full icon, 30 to 69 the middle icon, and anything lower,
     * including negative values, the low icon. Each level has a charging variant; for example, 45
     * while charging shows the charging middle icon.
     */
    protected void setBatteryImage(int battery, boolean isCharging) {
        if (battery >= 70) {
            mIvBatteryImg.setImageResource(isCharging ? R.drawable.ic_battery_charge_full : R.drawable.ic_battery_full);
        } else if (battery >= 30) {
            mIvBatteryImg.setImageResource(isCharging ? R.drawable.ic_battary_charge_middle: R.drawable.ic_battery_middle);
        } else {
            mIvBatteryImg.setImageResource(isCharging ? R.drawable.ic_battary_charge_low: R.drawable.ic_battary_low);
        }
    }

    protected void setBatteryTextColor(int battery, boolean isCharging) {
        mTvBatteryValue.setTextColor(dataMapper.getBatteryPercentColor(battery, isCharging));
    }

    /**
     * Keeps the first 8 characters and adds "..." when the text is longer, so "abcdefghij" becomes
     * "abcdefgh...". Null, empty, or text of 8 characters or fewer comes back unchanged.
     */
    public String ellipsize(String from) {
        try {
            if (!TextUtils.isEmpty(from) && from.length() > 8) {
                from = from.substring(0, 8) + "...";
            }
        } catch (Exception e) {

        }
        return from;
    }

}
