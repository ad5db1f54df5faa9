/*
 * A home-screen header with a scrollable row of six category tabs, an address label, a user-grade
 * icon, a red dot and a count badge on the task icon. currentTab holds the selected tab.
 * setCurrentTab scrolls the row, updates every tab's selected state and notifies the
 * TabChangeListener only when the tab actually changes. The charge tab is the exception: tapping
 * it notifies the listener without becoming the current tab. A listener must be set before any tab
 * change, since it is called without a null check.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.view.reddot.BadgeView;
import com.fenrovex.xxzc.view.reddot.QBadgeView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeTitleBar extends LinearLayout implements View.OnClickListener {
    public static final int TAB_MY_CAR = 0;
    public static final int TAB_SHARE = 1;
    public static final int TAB_RENT = 2;
    public static final int TAB_BUY = 3;
    public static final int TAB_ENTERPRISE = 4;
    public static final int TAB_CHARGE = 5;
    /**
     * Equal to TAB_CHARGE, the highest tab code.
     */
    public static final int TAB_MAX = 5;

    @IntDef(value = {TAB_MY_CAR, TAB_SHARE, TAB_RENT, TAB_BUY, TAB_ENTERPRISE, TAB_CHARGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabType {
    }

    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.red_dot)
    ImageView mIvRedDot;
    @BindView(R.id.tab_my_car)
    TextView mTabMyCar;
    @BindView(R.id.tab_share)
    TextView mTabShare;
    @BindView(R.id.tab_enterprise)
    TextView mTabEnterprise;
    @BindView(R.id.tab_charge)
    TextView mTabCharge;
    @BindView(R.id.tab_rent)
    TextView mTabRent;
    @BindView(R.id.tab_buy)
    TextView mTabBuy;
    @BindView(R.id.current_addr)
    TextView mCurrentAddr;
    @BindView(R.id.address_container)
    View mAddrContainer;
    @BindView(R.id.iv_msgs)
    ImageView mTaskIcon;
    @BindView(R.id.scroll_container)
    HorizontalScrollView mScrollContainer;
    @BindView(R.id.iv_home_user_grade)
    ImageView mIvHomeUserGrade;

    private Context context;

    private TabChangeListener tabChangeListener;
    /**
     * Starts on the share tab, which matches the selection that init sets on mTabShare.
     */
    private int currentTab = TAB_SHARE;
    private BadgeView badgeView;

    public HomeTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates the layout into this view and binds its fields; the views can be used only
        // after this call.
        ButterKnife.bind(View.inflate(context, R.layout.layout_home_title_bar, this));
        mTabShare.setSelected(true);

        // The count badge sits on the task icon's top-end corner.
        badgeView = new QBadgeView(this.context).bindTarget(mTaskIcon).setBadgeTextSize(8.0F, true).setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(6.0F, 8.0F, true);
    }

    /**
     * Exactly one tab ends up selected when tabType is a tab code; any other value clears all of
     * them.
     */
    private void updateTabSelection(int tabType) {
        mTabMyCar.setSelected(tabType == TAB_MY_CAR);
        mTabShare.setSelected(tabType == TAB_SHARE);
        mTabEnterprise.setSelected(tabType == TAB_ENTERPRISE);
        mTabCharge.setSelected(tabType == TAB_CHARGE);
        mTabRent.setSelected(tabType == TAB_RENT);
        mTabBuy.setSelected(tabType == TAB_BUY);
    }

    private void scrollToTab(int tabType) {
        // Tabs 0 to 2 sit at the start of the row and the rest toward the end. Scrolling to
        // Integer.MAX_VALUE is clamped to the farthest scroll position.
        if (tabType <= TAB_RENT) {
            mScrollContainer.smoothScrollTo(0, 0);
        } else {
            mScrollContainer.smoothScrollTo(Integer.MAX_VALUE, 0);
        }
    }

    public void setRedDotVisible(boolean visible) {
        mIvRedDot.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @DrawableRes
    public int getGradeIcon(String level) {
        // Unknown grades fall back to bronze. level must not be null, since switching on a null
        // String throws a NullPointerException.
        switch (level) {
            case "silver":
                return R.drawable.ic_silver;
            case "diamonds":
                return R.drawable.ic_diamond;
            case "gold":
                return R.drawable.ic_gold;
            case "platinum":
                return R.drawable.ic_platinum;
        }
        return R.drawable.ic_bronze;
    }

    public void hideUserGrade() {
        mIvHomeUserGrade.setVisibility(INVISIBLE);
    }

    public void setUserGrade(String level) {
        mIvHomeUserGrade.setImageResource(getGradeIcon(level));
        mIvHomeUserGrade.setVisibility(VISIBLE);
    }

    public TextView getChargeTab() {
        return mTabCharge;
    }

    public String getCurrentAddr() {
        String addr = mCurrentAddr.getText().toString().trim();
        // Returns null while the label still shows the waiting-for-location text, compared
        // case-insensitively after trimming.
        return context.getString(R.string.wait_location).equalsIgnoreCase(addr) ? null : addr;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // 先 scroll
        scrollToTab(currentTab);

        if (currentTab == this.currentTab) {
            return;
        }

        this.currentTab = currentTab;
        updateTabSelection(currentTab);
        tabChangeListener.onTabChanged(this.currentTab);
    }

    @OnClick({R.id.tab_my_car, R.id.tab_share, R.id.tab_enterprise, R.id.tab_charge, R.id.tab_rent, R.id.tab_buy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_my_car:
                Analytics.trackEvent("");
                setCurrentTab(TAB_MY_CAR);
                break;
            case R.id.tab_share:
                Analytics.trackEvent("");
                setCurrentTab(TAB_SHARE);
                break;
            case R.id.tab_enterprise:
                Analytics.trackEvent("");
                setCurrentTab(TAB_ENTERPRISE);
                break;
            case R.id.tab_charge:
                Analytics.trackEvent("");
                // The charge tab only notifies the listener; currentTab and the selection stay
                // unchanged.
                tabChangeListener.onTabChanged(TAB_CHARGE);
                break;
            case R.id.tab_rent:
                Analytics.trackEvent("");
                setCurrentTab(TAB_RENT);
                break;
            case R.id.tab_buy:
                Analytics.trackEvent("");
                setCurrentTab(TAB_BUY);
                break;
        }
    }

    public void setBadgeNum(int num) {
        if (badgeView == null) {
            return;
        }
        badgeView.setBadgeNumber(num);
    }

    public void setCityName(String cityName) {
        mCurrentAddr.setText(cityName);
    }

    public void setCurrentAddr(String addr) {
        mCurrentAddr.setText(addr);
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void setTitleAddressVisibility(int visibility) {
        mAddrContainer.setVisibility(visibility);
    }

    /**
     * Receives the new tab code after setCurrentTab changes it, and TAB_CHARGE on each charge-tab
     * tap.
     */
    public interface TabChangeListener {
        void onTabChanged(@TabType int tabType);
    }
}
