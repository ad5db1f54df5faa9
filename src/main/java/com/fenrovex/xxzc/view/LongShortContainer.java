/*
 * Hosts one list that switches between two modes. Mode 4 is an enterprise guide page with a header
 * card and a picture list. Mode 2 is a car list with pull-to-refresh and an empty state. The show
 * methods swap the header, padding, dividers and the visibility of the empty and add-enterprise
 * views, and they replace the adapter only when the current one is of the other kind. Header, city
 * and add-button clicks go through onClick, and item clicks open a reservation only in car mode.
 * The stored userCertStatus chooses both the header text and where the audit button leads.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.CityListActivity;
import com.fenrovex.xxzc.activity.CompanyCertInProgressActivity;
import com.fenrovex.xxzc.activity.EnterPriseUserActivity;
import com.fenrovex.xxzc.activity.EnterpriseCertActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.InstructionPicAdapter;
import com.fenrovex.xxzc.adapter.LongShortCarAdapter;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCar;
import com.fenrovex.xxzc.newcode.longshortrent.MakeReservationActivity;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.util.DensityUtil;

import java.util.List;

public class LongShortContainer extends LinearLayout implements AdapterView.OnItemClickListener,
        View.OnClickListener, OnRefreshListener {
    private Context context;
    private TextView noCarTips;
    private ImageView noCarIcon;
    private LongShortCarAdapter carAdapter;
    private ListView listView;
    /**
     * Starts as 4, the enterprise mode, so item clicks are ignored until showCarList runs.
     */
    private int mode = 4;
    private TextView selectCity;
    private LinearLayout emptyContainer;
    private SmartRefreshLayout refreshLayout;
    private View addEnterpriseContainer;
    private InstructionPicAdapter enterpriseAdapter;
    private int userCertStatus;
    private View headerView;
    private TextView auditButton;
    private TextView messageText;
    private ImageView headerIcon;
    private RelativeLayout firstItem;
    private ImageView firstBg;

    public LongShortContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to the container itself, so view is the
        // container.
        View view = View.inflate(context, R.layout.layout_longshort_car, this);
        emptyContainer = view.findViewById(R.id.empty_container);
        addEnterpriseContainer = view.findViewById(R.id.add_enterprise_container);
        refreshLayout = view.findViewById(R.id.refresh_container);
        noCarIcon = view.findViewById(R.id.icon_no_car);
        noCarTips = view.findViewById(R.id.no_car_tips);
        selectCity = view.findViewById(R.id.select_city);
        listView = view.findViewById(R.id.listView);
        // The header is inflated once with no parent and kept, so it can be added and removed
        // again as the mode changes.
        headerView = View.inflate(getContext(), R.layout.header_enterprise_instruction, null);
        headerIcon = headerView.findViewById(R.id.iv_header);
        auditButton = headerView.findViewById(R.id.audit);
        messageText = headerView.findViewById(R.id.message);
        firstItem = headerView.findViewById(R.id.first_item);
        firstBg = headerView.findViewById(R.id.first_bg);

        auditButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        addEnterpriseContainer.setOnClickListener(this);
        selectCity.setOnClickListener(this);
        view.findViewById(R.id.add_enterprise).setOnClickListener(this);
    }

    private void addHeader() {
        // Adds the header only if the list has none, so repeated enterprise calls never stack
        // copies.
        if (listView.getHeaderViewsCount() != 0) return;
        listView.addHeaderView(headerView);
    }

    private void removeHeader() {
        if (listView.getHeaderViewsCount() == 0) return;
        listView.removeHeaderView(headerView);
    }

    private void onAuditClicked() {
        // 未登录时先跳转登录
        if ("0".equals(PreferenceUtil.get(context, "userId", "0"))) {
            LoginActivityNew.startLoginActivity(context, 1);
            return;
        }
        // Status 6101 or 6102 opens the certification form and 6103 the in-progress page; any
        // other value does nothing.
        if (userCertStatus == 6102 || userCertStatus == 6101) {
            openActivity(EnterpriseCertActivity.class);
        } else if (userCertStatus == 6103) {
            openActivity(CompanyCertInProgressActivity.class);
        }
    }

    private void openCityList() {
        ((Activity) context).startActivityForResult(new Intent(context, CityListActivity.class), 1002);
    }

    private void openActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    private void openReservation(LongShortCar t) {
        MakeReservationActivity.start(context, t.long_short_car_type_id);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void showEnterpriseList(List<String> t, int userCertStatus) {
        this.mode = 4;
        refreshLayout.setVisibility(VISIBLE);
        emptyContainer.setVisibility(GONE);
        noCarTips.setText("暂无数据");
        addEnterpriseContainer.setVisibility(VISIBLE);
        if (enterpriseAdapter == null)
            enterpriseAdapter = new InstructionPicAdapter(context);
        ListAdapter adapter = listView.getAdapter();
        // Once a header exists, getAdapter returns the HeaderViewListAdapter wrapper, so the real
        // adapter is unwrapped before its type is checked.
        if (adapter instanceof HeaderViewListAdapter)
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        addHeader();
        // The enterprise adapter is set only when coming from another kind of adapter; otherwise
        // the existing one just receives the new items below.
        if (!(adapter instanceof InstructionPicAdapter)) {
            listView.setDivider(null);
            listView.setAdapter(enterpriseAdapter);
        }
        // Pull-to-refresh stays off in enterprise mode; showCarList turns it back on when imageId
        // is 1.
        refreshLayout.setEnableRefresh(false);
        listView.setPadding(0, 0, 0, 0);
        this.userCertStatus = userCertStatus;
        enterpriseAdapter.setItems(t);

        //头部图片显示
        if (t != null && t.size() > 0)
            Glide.with(getContext())
                    .load(t.get(0))
                    .dontAnimate()
                    .into(headerIcon);


        // The height follows the screen width by a fixed factor: a screen 1080 px wide gives (int)
        // 961.92 = 961 px.
        int height = (int) (ScreenUtils.getScreenWidth() * 0.8906666666666667);  //按固定比例计算图片高度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        firstItem.setLayoutParams(lp);


        //企业引导页图片显示
        if (t != null && t.size() > 1)
            Glide.with(getContext())
                    .load(t.get(1))
                    .dontAnimate()
                    .into(firstBg);



        // Any other status leaves the header text from the previous call; resetEnterpriseTip
        // restores the bind text.
        if (userCertStatus == 6102 || userCertStatus == 6101) {
            auditButton.setText("立即绑定");
            messageText.setText(R.string.enterprise_instruction_tip);
        } else if (userCertStatus == 6103) {
            auditButton.setText("企业审核中");
            messageText.setText("您的企业绑定申请已提交，企业管理员正在审核，请耐心等待");
        }
    }

    public void showCarList(List<LongShortCar> t, int imageId) {
        this.mode = 2;
        addEnterpriseContainer.setVisibility(GONE);

        // The empty view appears whenever the car adapter holds no items, which covers the 0 and
        // -1 states that clear it.
        listView.setEmptyView(emptyContainer);
        if (carAdapter == null)
            carAdapter = new LongShortCarAdapter(context);
        // imageId chooses the state. 0 shows the no-car message and -1 the location-failure
        // message with a city link, and both clear the list. 1 shows the given cars.
        if (imageId == 0) {
            carAdapter.clearAndRefresh();
            listView.setAdapter(carAdapter);
            noCarIcon.setImageResource(R.drawable.empty_car_list);
            noCarTips.setText(R.string.not_found_long_short_car);
            selectCity.setVisibility(GONE);
        } else if (imageId == -1) {
            noCarTips.setText("定位失败，请");
            listView.setAdapter(carAdapter);
            selectCity.setVisibility(VISIBLE);
            noCarIcon.setImageResource(R.drawable.ic_location_fail);
            carAdapter.clearAndRefresh();
        }
        // Only state 1 goes on to set up refresh, padding and items; 0, -1 and any other value
        // stop here.
        if (imageId != 1) {
            return;
        }
        refreshLayout.setVisibility(VISIBLE);
        refreshLayout.setEnableRefresh(true);
        listView.setBackground(null);
        ListAdapter adapter = listView.getAdapter();
        removeHeader();
        // The adapter is read before the header is removed, so coming from enterprise mode it may
        // still be the header wrapper. That wrapper fails this check, and the car adapter is set
        // again with 12 dp padding and 8 dp gaps.
        if (!(adapter instanceof LongShortCarAdapter)) {
            int padding = DensityUtil.dp2px(context, 12);
            listView.setAdapter(carAdapter);
            listView.setDivider(null);
            listView.setDividerHeight(DensityUtil.dp2px(context, 8));
            listView.setPadding(padding, padding, padding, padding);
        }
        carAdapter.setItems(t);
    }

    public int getEnterpriseCount() {
        if (enterpriseAdapter == null) return 0;
        return enterpriseAdapter.getCount();
    }

    public void resetEnterpriseTip() {
        auditButton.setText("立即绑定");
        messageText.setText(R.string.enterprise_instruction_tip);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_enterprise:
                EnterPriseUserActivity.start(context);
                break;
            case R.id.select_city:
                openCityList();
                break;
            case R.id.audit:
                onAuditClicked();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In enterprise mode, or before any car list exists, taps do nothing. Car mode has no
        // header, so position indexes carAdapter directly.
        if (carAdapter == null || mode != 2) return;
        LongShortCar item = carAdapter.getItem(position);
        if (item == null) return;
        openReservation(item);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        // The listener is handed to the inner SmartRefreshLayout, not to this class's own
        // onRefresh.
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
