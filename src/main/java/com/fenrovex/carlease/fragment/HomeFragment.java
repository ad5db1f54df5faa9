/*
 * Loads the cars near a point, or near the user's own position, from HomeService and shows them in
 * a pull-to-refresh ListView through CarItemAdapter. Coordinates are converted to Baidu form
 * before display, and one second later the car addresses are resolved and the list and
 * MainActivity are refreshed. Taps on a row's buttons first pass through
 * defCarItemAdapterListener, which records the chosen row in butPos, orderCarItem and the static
 * BaseService fields. The action then depends on carListType: confirm a quick order, or open
 * CarOperateActivity in open or run mode. The last point and radius are kept so onStart and
 * pull-to-refresh repeat the same query.
 */
package com.fenrovex.carlease.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.LoginOrRegisterAC;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.activity.CarOperateActivity;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.activity.OrderCarActivity;
import com.fenrovex.carlease.activity.UploadJSZAC;
import com.fenrovex.carlease.adapter.CarItemAdapter;
import com.fenrovex.carlease.api.vo.car.OrderStartResponse;
import com.fenrovex.carlease.api.vo.mess.GetCardInfoResponse;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoRequest;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoResponse;
import com.fenrovex.carlease.api.vo.mess.YK_GetCarInfoRequest;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.HomeService;
import com.fenrovex.carlease.service.OrderCarService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.util.baidu.BaiduUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by MainActivity, because the address callback casts getActivity() to it and posts
 * to its handler_refresh.
 */
public class HomeFragment extends Fragment {

    private static final String LOGTAG = HomeFragment.class.getSimpleName();

    /**
     * Taken from each successful list response, so every row's action button does the same thing;
     * a value other than 0, 1 or 2 makes the button do nothing for members.
     */
    public int carListType = 0;//用来标示租车类型  0 立即租车  1已预约  2已经开始行程

    /**
     * A null point together with a radius of 0 makes iniData query around the user's own position
     * instead; both are replayed by onStart and pull-to-refresh.
     */
    private LatLng lastLatLng=null;//上次查找使用的个位置信息点
    private int lastRadius=0;//上次查找半径


    //点击的按钮是谁，对应的集合中的位置
    private int butPos = 0;
    //快速预约的车辆（列表行或地图面板），预约成功后打开它
    public ListCarInfoItem orderCarItem;

    /**
     * Injected by ViewUtils.inject in onCreateView and null before then, which is why iniData
     * checks listViewCar before clearing its adapter.
     */
    @ViewInject(R.id.listViewCar)
    private ListView listViewCar;
    @ViewInject(R.id.listViewCar_down_refresh)
    private SwipeRefreshLayout listViewCar_down_refresh;

    private CarItemAdapter carItemAdapter;

    private HomeService service;
    public OrderCarService orderCarService;

    /**
     * Replaced as a whole on each successful response and shared by the adapter, the delayed
     * address lookup and the click listeners, which index into it by row position.
     */
    public List<ListCarInfoItem> listCarInfoItemList;

    //获取会员信息回调
    OnHttpStateListener<GetCardInfoResponse> getCardInfoResponseOnHttpStateListener = new OnHttpStateListener<GetCardInfoResponse>() {
        @Override
        public void OnHttpState(Type type, GetCardInfoResponse response) {
            // Only a success that carries card info updates the static login user; any other
            // result leaves the stored card info as it was.
            if (Type.SUCCESS == type) {
                if (response.getCardInfoItem() != null) {
                    BaseService.loginUser.setCardInfoItem(response.getCardInfoItem());
                }
            }
        }
    };

    private OnHttpStateListener<ListCarInfoResponse> listCarInfoResponseOnHttpStateListener = new OnHttpStateListener<ListCarInfoResponse>() {
        @Override
        public void OnHttpState(Type type, ListCarInfoResponse response) {
            // The refresh animation is stopped on both failure and success, so a failed load does
            // not leave the spinner running.
            if (Type.FAILURE == type) {
                listViewCar_down_refresh.setRefreshing(false);//停止刷新动画
            } else if (Type.SUCCESS == type) {
                listViewCar_down_refresh.setRefreshing(false);//停止刷新动画
                // Reset before the cars are checked, so a success without cars leaves an empty
                // list, and the view stays blank because iniData already removed the adapter.
                listCarInfoItemList = new ArrayList<>();
                carListType = response.getType();

                if(response.getCars()!=null){
                    listCarInfoItemList = response.getCars();

                    for (ListCarInfoItem one : listCarInfoItemList) {
                        try {
                            // Map type "1" is converted as GPS and "2" as Google; any other type
                            // is left unchanged. A null type or an unparsable lat/lng throws
                            // inside the try, is logged, and leaves only that car unconverted
                            // while the loop goes on.
                            if (one.getMapType().equals("1")) {//GPS坐标转百度坐标
                                LatLng gpsLatLng = new LatLng(Double.parseDouble(one.getLat()), Double.parseDouble(one.getLng()));
                                LatLng bdLatLng = BaiduUtils.gpsToBdll09(gpsLatLng);
                                // The converted values are written back over the originals as
                                // strings, so the list holds Baidu coordinates from here on.
                                one.setLat(String.valueOf(bdLatLng.latitude));
                                one.setLng(String.valueOf(bdLatLng.longitude));
                            } else if (one.getMapType().equals("2")) {//Google坐标转百度坐标
                                LatLng abcMapLatLng = new LatLng(Double.parseDouble(one.getLat()), Double.parseDouble(one.getLng()));
                                LatLng bdLatLng = BaiduUtils.googleToBdll09(abcMapLatLng);
                                one.setLat(String.valueOf(bdLatLng.latitude));
                                one.setLng(String.valueOf(bdLatLng.longitude));
                            }
                        } catch (Exception e) {
                            Log.i(LOGTAG, "to baiduMapLatLng Error:" + e.toString());
                        }
                    }

                    //将地址写入实体
                    if (sendConnectHandler == null) {
                        // onDestroy sets the handler to null, so a response that arrives
                        // afterwards creates a new one here.
                        sendConnectHandler = new Handler();
                    }
                    // Each successful response posts one more address lookup 1000 ms later;
                    // onDestroy removes lookups that are still pending.
                    sendConnectHandler.postDelayed(sendConnectRunnable, 1000);

                    // A fresh adapter over the new list, so the row positions it reports to the
                    // two listeners index this same list.
                    carItemAdapter = new CarItemAdapter(getActivity(), listCarInfoItemList);

                    carItemAdapter.setOnOrderCarViewListener(orderCarViewListener);
                    carItemAdapter.setOnOrderCarListener(orderCarListener);
                    listViewCar.setAdapter(carItemAdapter);
                }


            }
        }
    };

    //延时解析车辆地址
    private Handler sendConnectHandler = new Handler();
    private Runnable sendConnectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The current list is passed in and the result arrives in
                // iniCarAddressOverListener; an exception while starting the lookup is only
                // logged.
                service.iniCarAddress(listCarInfoItemList, iniCarAddressOverListener);
                Log.e(LOGTAG, "\u5730\u5740\u89e3\u6790\u5f00\u59cb:");
            } catch (Exception e) {
                Log.e(LOGTAG, "\u5730\u5740\u89e3\u6790\u5f02\u5e38:" + e.toString());
            }
        }
    };
    //获取车辆地址信息回调
    private OnOverListener<Integer> iniCarAddressOverListener = new OnOverListener<Integer>() {
        @Override
        public void onOver(Integer... t) {
            try {
                // Refreshes only when the first value is above zero: onOver(3) redraws the list,
                // while onOver(0), an empty call or a null array does nothing.
                if (t != null && t.length > 0 && t[0] > 0) {
                    //刷新界面
                    if (listCarInfoItemList != null) {
                        for (ListCarInfoItem one : listCarInfoItemList) {
                            try {
                                Log.e(LOGTAG, "\u5730\u5740\u4fe1\u606f\uff1a" + one.getCarAddress());
                            } catch (Exception e) {
                            }
                        }

                        // Redraws the rows so that the addresses now stored in the items are
                        // shown.
                        carItemAdapter.notifyDataSetChanged();
                        MainActivity mainActivity=(MainActivity)getActivity();
                        // Message 1 tells MainActivity to refresh; if the host is not a
                        // MainActivity the cast throws and the outer catch only logs it.
                        mainActivity.handler_refresh.sendEmptyMessage(1);
                    }
                }
            } catch (Exception e) {
                Log.e(LOGTAG, "\u83b7\u53d6\u8f66\u8f86\u5730\u5740\u4fe1\u606f\u56de\u8c03\u5f02\u5e38\uff1a" + e.toString());
            }
        }
    };

    //定制ListView预约车辆监听
    private OnOverListener<Integer> orderCarViewListener = new OnOverListener<Integer>() {
        @Override
        public void onOver(Integer... t) {
            // Records the tapped row first, then opens OrderCarActivity with the item at t[0]
            // under "LOAD_DATA_NAME".
            defCarItemAdapterListener(t);
            Intent intent = new Intent(getActivity(), OrderCarActivity.class);
            intent.putExtra("LOAD_DATA_NAME", listCarInfoItemList.get(t[0]));
            getActivity().startActivity(intent);
        }
    };

    //定制ListView立即租车/开锁/开始使用 监听
    private OnOverListener<Integer> orderCarListener = new OnOverListener<Integer>() {
        @Override
        public void onOver(Integer... t) {
            // Visitors are sent to LoginOrRegisterAC without the row being recorded.
            if(BaseService.isYouKe){
                Intent intent=new Intent(getActivity(),LoginOrRegisterAC.class);
                startActivity(intent);
            }else {
                defCarItemAdapterListener(t);
                // Case 0 relies on BaseService.terminal having just been set from the tapped row
                // by defCarItemAdapterListener, since the quick order sends only that terminal.
                if (carListType == 0) {//转换
                    //会员， 立即租车，弹框确认 "您确定要预约车辆吗?"
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("\u60a8\u786e\u5b9a\u8981\u9884\u7ea6\u8f66\u8f86\u5417?");
                    builder.setTitle("\u63d0\u793a");
                    builder.setPositiveButton("\u662f", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //快速下单
                            orderCarService.orderStartFast(BaseService.terminal, orderStartResponseOnHttpStateListener);
                        }
                    });
                    builder.setNegativeButton("\u5426", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else if (carListType == 1) {//已预约 转开锁
                    Intent intent = new Intent(getActivity(), CarOperateActivity.class);
                    intent.putExtra("LOAD_ACTIVITY_TYPE", "LOAD_ACTIVITY_TYPE_OPEN");
                    // butPos is the row recorded just above; if that index was out of range,
                    // butPos still holds an earlier row.
                    intent.putExtra("LOAD_DATA_NAME", listCarInfoItemList.get(butPos));
                    getActivity().startActivity(intent);
                } else if (carListType == 2) {//已开始 转仪表盘
                    Intent intent = new Intent(getActivity(), CarOperateActivity.class);
                    intent.putExtra("LOAD_ACTIVITY_TYPE", "LOAD_ACTIVITY_TYPE_RUN");
                    intent.putExtra("LOAD_DATA_NAME", listCarInfoItemList.get(butPos));
                    getActivity().startActivity(intent);
                }
            }
        }
    };

    //快速预约车辆，下单监听
    public OnHttpStateListener<OrderStartResponse> orderStartResponseOnHttpStateListener = new OnHttpStateListener<OrderStartResponse>() {
        @Override
        public void OnHttpState(Type type, OrderStartResponse response) {
            if (Type.SUCCESS == type) {
                // Replaces the order id that defCarItemAdapterListener copied from the row with
                // the one for the new booking.
                BaseService.orderId = response.getOrderId();
                UIUtil.showToast(getActivity(), "\u8f66\u8f86\u9884\u7ea6\u6210\u529f");

                //记录预约到预约时间
                SharedPreferences sp = getActivity().getSharedPreferences("dzc", Context.MODE_PRIVATE);
                String yuYueCarTime = sp.getString("yuYueCarTime", null);
                //还未设置过时
                if (yuYueCarTime == null || yuYueCarTime.length() == 0) {
                    //记录半小时后的过期时间
                    SimpleDateFormat mFormat = new SimpleDateFormat("HHmm");
                    // Only hours and minutes are kept: booking at 14:50 stores "1520", and at
                    // 23:45 stores "0015", with no date.
                    String time = mFormat.format(System.currentTimeMillis() + 30 * 60 * 1000);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("yuYueCarTime", time);
                    editor.commit();
                }

                //根据下单的车辆位置查询找到对应的车辆进入跳至仪表盘界面，用来传递信息
                Intent intent = new Intent(getActivity(), CarOperateActivity.class);
                intent.putExtra("LOAD_ACTIVITY_TYPE", "LOAD_ACTIVITY_TYPE_OPEN");
                // orderCarItem is the row last recorded by defCarItemAdapterListener, which is the
                // row whose terminal was ordered.
                intent.putExtra("LOAD_DATA_NAME", orderCarItem);
                getActivity().startActivity(intent);

            } else if (type == Type.YU_E_BU_ZU || type == Type.NO_KE_YU_YUE) {
                //余额为零 OR未缴纳押金
            } else if (type == Type.NEW_HUIYUAN_NO_JIAZHAOPHOTO) {
                // A new member without a licence photo is sent to UploadJSZAC.
                Intent intent = new Intent(getActivity(), UploadJSZAC.class);
                getActivity().startActivity(intent);
            } else if (type == Type.NEW_HUIYUAN_WAITING_SHENHE) {
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run before the lines below, because the list view and the refresh layout stay null
        // until they are injected.
        ViewUtils.inject(this, view);

        service = new HomeService(getActivity());
        orderCarService = new OrderCarService(getActivity());

        //添加下拉刷新功能
        listViewCar_down_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh repeats the last query with the same point and radius.
            @Override
            public void onRefresh() {
                //获取附近车辆数据
                iniData(lastLatLng,lastRadius);
            }
        });
        listViewCar_down_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        return view;
    }

    @Override
    public void onStart() {
        // Reloads every time the fragment starts; the first time the point is null, so the user's
        // own position is used.
        super.onStart();
        //初始化数据
        iniData(lastLatLng,lastRadius);
    }

    @Override
    public void onDestroy() {
        if(sendConnectHandler!=null) {
            // Pending address lookups are dropped so that they do not run against a destroyed
            // fragment.
            sendConnectHandler.removeCallbacks(sendConnectRunnable);
            sendConnectHandler = null;
        }
        super.onDestroy();
    }


    //查询获取车辆信息列表，用于首页和列表选择
    public void iniData( LatLng areaLatLng,int radius) {
        // Clears the adapter so stale rows cannot be tapped while loading, records the query,
        // fills both the member and visitor requests, and sends the one matching
        // BaseService.isYouKe; the answer goes to listCarInfoResponseOnHttpStateListener.
        try {
            if (listCarInfoItemList == null) {
                listCarInfoItemList = new ArrayList<>();
            }
            if (listViewCar != null) {
                listViewCar.setAdapter(null);
            }

            // Stored before the position check, so a later refresh repeats this call even if this
            // one returns early.
            lastLatLng=areaLatLng;
            lastRadius=radius;
            ListCarInfoRequest listCarInfoRequest = new ListCarInfoRequest();
            YK_GetCarInfoRequest yk_getCarInfoRequest=new YK_GetCarInfoRequest();
            if (areaLatLng != null) {//首页Fragment
                listCarInfoRequest.setLat(String.valueOf(areaLatLng.latitude));
                listCarInfoRequest.setLng(String.valueOf(areaLatLng.longitude));
                yk_getCarInfoRequest.setLat(String.valueOf(areaLatLng.latitude));
                yk_getCarInfoRequest.setLng(String.valueOf(areaLatLng.longitude));
                //游客模式 使用固定城市
                yk_getCarInfoRequest.setCid(163L);
                // A radius of 0 or less is left off both requests, so only the point is sent.
                if (radius > 0) {
                    listCarInfoRequest.setRadius(String.valueOf(radius));
                    yk_getCarInfoRequest.setRadius(String.valueOf(radius));
                }
            } else {//首页Fragment 手动刷新
                //地图上显示车辆，获取用户当前位置信息
                if (BaseService.manLatLng != null && BaseService.manLatLng.latitude > 0 && BaseService.manLatLng.longitude > 0) {
                    listCarInfoRequest.setLat(String.valueOf(BaseService.manLatLng.latitude));
                    listCarInfoRequest.setLng(String.valueOf(BaseService.manLatLng.longitude));
                    // With no explicit point, the search uses a fixed radius of 100000 around the
                    // user.
                    listCarInfoRequest.setRadius(String.valueOf(100000));

                    yk_getCarInfoRequest.setLat(String.valueOf(BaseService.manLatLng.latitude));
                    yk_getCarInfoRequest.setLng(String.valueOf(BaseService.manLatLng.longitude));
                    yk_getCarInfoRequest.setRadius(String.valueOf(100000));
                    //游客模式 使用固定城市
                    yk_getCarInfoRequest.setCid(163L);
                }else{
                    UIUtil.showToast(getActivity(), "\u8bf7\u5f00\u542f\u5b9a\u4f4d");
                    listViewCar_down_refresh.setRefreshing(false);//停止刷新动画
                    return;
                }
            }
            // The visitor request is filled in by both branches above, with the same position and
            // radius as the member request and the fixed city.
            if(BaseService.isYouKe){//游客
                service.yk_listCarInfo(yk_getCarInfoRequest, listCarInfoResponseOnHttpStateListener);
            }else{
                service.listCarInfo(listCarInfoRequest, listCarInfoResponseOnHttpStateListener);
            }

        } catch (Exception e) {
            // Any exception while building or sending the request stops the spinner, is logged and
            // is reported to the user with a toast.
            listViewCar_down_refresh.setRefreshing(false);//停止刷新动画
            Log.e(LOGTAG, "\u8f66\u8f86\u5217\u8868\u9875\u9762\u52a0\u8f7d\u6570\u636e\u5f02\u5e38\uff1a" + e.toString());
            UIUtil.showToast(getActivity(), "\u52a0\u8f7d\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u540e\u91cd\u8bd5");
        }

    }

    //点击子项中按钮的位置,用来查询获取对应附近车辆的相关信息
    private void defCarItemAdapterListener(Integer... t) {
        // Records which row's button was pressed and its item (the car a quick order opens), and
        // copies that row's terminal and order id into the shared BaseService fields, which the
        // order, open and run paths read afterwards. An empty argument or an index at or past the
        // list size leaves butPos and those fields as they were. The row's order id goes into
        // both orderId and drivereportId.
        if (t.length > 0 && listCarInfoItemList.size() > t[0]) {
            butPos = t[0];
            orderCarItem = listCarInfoItemList.get(t[0]);
            BaseService.terminal = listCarInfoItemList.get(t[0]).getTerminal();
            BaseService.orderId = listCarInfoItemList.get(t[0]).getOrderId();
            BaseService.drivereportId = listCarInfoItemList.get(t[0]).getOrderId();
        }
    }

}
