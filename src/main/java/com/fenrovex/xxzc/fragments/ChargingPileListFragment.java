/*
 * Lists the charging connectors of one station and opens a connector's detail screen when one is
 * tapped. newInstance stores the station and operator ids in the arguments, and initViews reads
 * them back and builds the API and adapter. loadData then requests the whole list once, with the
 * loading indicator shown. There is no paging: the response is appended in one step, and an empty
 * or failed result swaps the list for the empty-info view.
 */
package com.fenrovex.xxzc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ChargingPileDetailActivity;
import com.fenrovex.xxzc.adapter.ChargingPileAdapter;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.charging.ChargingPileItem;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.List;

/** @Describe 充电桩列表界面 */
public class ChargingPileListFragment extends BaseFragment {
  @BindView(R.id.listView)
  ListView mListView;
  @BindView(R.id.ll_no_info)
  LinearLayout mEmptyInfo;

  /**
   * Argument keys shared by newInstance and initViews; both sides must use the same strings.
   */
  public static final String STATION_ID_KEY = "station_id";
  public static final String OPERATE_ID_KEY = "operate_id";

  private String stationId;
  private String operateId;

  private ChargingPileAdapter adapter;

  ChargingApi pileApi;

  public static ChargingPileListFragment newInstance(String stationId, String operateId) {
    ChargingPileListFragment fragment = new ChargingPileListFragment();
    Bundle args = new Bundle();
    args.putString(STATION_ID_KEY, stationId);
    args.putString(OPERATE_ID_KEY, operateId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Sends operateId and stationId as read in initViews, so it must run after initViews.
   */
  private void loadPiles(boolean showLoading) {
    mRequestManager.add(
        pileApi
            .getChargingPileList(operateId, stationId)
            .subscribe(
                new ApiSubscriber<ListBean<ChargingPileItem>>(mContext, showLoading) {
                  @Override
                  protected void onSuccess(ListBean<ChargingPileItem> data) {
                    // A null body and a null list both skip the append, and every path, including
                    // errors, then rechecks the empty view.
                    if (null != data && null != data.list) {
                      List<ChargingPileItem> piles = data.list;
                      adapter.addItems(piles);
                      updateEmptyState();
                    } else {
                      updateEmptyState();
                    }
                  }

                  @Override
                  protected void onError(int code, String msg, String desc) {
                    updateEmptyState();
                  }
                }));
  }

  private void updateEmptyState() {
    // The empty view appears only when the adapter has no rows; a non-empty result leaves
    // visibility as it was.
    if (null != adapter && adapter.getCount() <= 0) {
      mListView.setVisibility(View.GONE);
      mEmptyInfo.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initViews() {
    // getArguments must be non-null here, so the fragment has to be created through newInstance.
    Bundle args = getArguments();
    pileApi = new ChargingApi();

    // Missing keys default to empty strings rather than null.
    stationId = args.getString(STATION_ID_KEY, "");
    operateId = args.getString(OPERATE_ID_KEY, "");
    mListView.setOnItemClickListener(this);
    adapter = new ChargingPileAdapter(mContext);
    mListView.setAdapter(adapter);
  }

  @Override
  protected void loadData() {
    loadPiles(true);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The detail screen receives the operator and connector identifiers of the tapped row.
    ChargingPileItem item = adapter.getItem(position);
    Intent intent = new Intent(mContext, ChargingPileDetailActivity.class);
    intent.putExtra("operate_id", item.OperatorID);
    intent.putExtra("charging_pile_id", item.ConnectorID);
    startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_chargingpile_list;
  }
}
