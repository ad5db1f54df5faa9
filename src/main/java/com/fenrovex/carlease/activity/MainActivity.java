/*
 * Runs the main car-rental screen: a map of cars and a list fragment, switched by one control,
 * plus a car detail panel, a car pager kept in step with the map markers, and a banner pager that
 * advances on its own. onCreate injects the views and then iniData wires the listeners, the
 * sliding menu, push and location. The first location result loads HomeFragment, and
 * handler_refresh reads that fragment's car list on each message to redraw markers, pick the
 * nearest car and rebuild the car pager. The selected car is held in curSelectCarInfoItem, which
 * the marker click listener, the car pager listener and the booking and navigation buttons all
 * share.
 */
package com.fenrovex.carlease.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.LoginOrRegisterAC;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.adapter.CarViewPagerAdapter;
import com.fenrovex.carlease.adapter.LoadImagePageAdapter;
import com.fenrovex.carlease.api.vo.login.AppUpdateResponse;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.fragment.HomeFragment;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.Constant;
import com.fenrovex.carlease.service.MainService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.util.baidu.BaiduUtils;
import com.fenrovex.carlease.util.baidu.PushUtils;
import com.fenrovex.carlease.view.BdmapManCarView;
import com.fenrovex.carlease.view.TopBarLayout;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Tag for every Log call in this activity.
     */
    private static final String LOGTAG = MainActivity.class.getSimpleName();
    /**
     * Built in onCreate; used for the exit dialog, the update check and clearing user data on
     * logout.
     */
    private MainService service;
    private BaiduUtils baiduUtils;
    /**
     * Created in addSlidingMenu during iniData; the top bar button and the menu key both open it.
     */
    private SlidingMenu slidingMenu;


    @ViewInject(R.id.topBar)
    private TopBarLayout topBar;

    /**
     * Together with relativeLayout_top, visible only in list mode; the qiehuan click hides both
     * when switching to the map.
     */
    @ViewInject(R.id.main_frameLayout)
    private FrameLayout frameLayout_top;

    @ViewInject(R.id.relativeLayout)
    private RelativeLayout relativeLayout_top;

    /**
     * Tapping this flips between list mode and map mode; see the listener set in iniData.
     */
    @ViewInject(R.id.main_qiehuan_mode)
    LinearLayout qiehuan;

    @ViewInject(R.id.main_qiehuan_icon)
    ImageView qiehuan_icon;

    @ViewInject(R.id.main_qiehuan_icon1)
    ImageView qiehuan_icon1;

    @ViewInject(R.id.cm_carType)
    TextView cm_carType;

    @ViewInject(R.id.cm_carAddress)
    TextView cm_address;

    @ViewInject(R.id.cm_carNo)
    TextView cm_carNo;

    @ViewInject(R.id.cm_xianludaohang)
    TextView cm_xianludaohang;

    @ViewInject(R.id.cm_dianliang)
    TextView cm_dianLiang;

    @ViewInject(R.id.cm_range)
    TextView cm_juli;

    @ViewInject(R.id.cm_xhmile)
    TextView cm_xhmile;

    @ViewInject(R.id.cm_dianliangImg)
    ImageView cm_dianliangimg;

    @ViewInject(R.id.cm_lijiyongche)
    public TextView cm_lijiyongche;

    /**
     * Map view whose lifecycle calls are forwarded from onResume, onPause and onDestroy.
     */
    @ViewInject(R.id.main_bmkmap)
    private BdmapManCarView bdmapManCarView;

    /**
     * One page per car in homeFragment.listCarInfoItemList, so a page index is also a list index.
     */
    @ViewInject(R.id.carViewPager)
    private ViewPager carViewPager;

    @ViewInject(R.id.carPointGroup)
    private ViewGroup carPointGroup;

    /**
     * Banner pager filled from imgArray, with its dots in pointGroup.
     */
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;

    @ViewInject(R.id.pointGroup)
    private ViewGroup pointGroup;
    //视图容器
    private ArrayList<View> viewList;
    //点视图
    private ImageView[] pointarr;
    /**
     * One dot per car, rebuilt on every refresh; index i belongs to list item i and to car pager
     * page i.
     */
    private ImageView[] carPointarr;

    /**
     * The length of this array sets the banner page count; dots are drawn only when it is greater
     * than one.
     */
    private int[] imgArray = new int[]{R.mipmap.xxzc_ban1, R.mipmap.xxzc_ban2};
    /**
     * Null until the first location callback calls loadFragment(0); the refresh handler and the
     * click listeners dereference it.
     */
    private HomeFragment homeFragment;

    /**
     * Runs aplashRunnable, which posts itself again every 5000 ms.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before iniData, because iniData uses the injected views right away.
        ViewUtils.inject(this);
        service = new MainService(this);
        baiduUtils = new BaiduUtils();

        // A failure in iniData is logged and shown as a toast rather than closing the activity, so
        // the setup may be left part done.
        try {
            iniData();
        } catch (Exception e) {
            Log.e(LOGTAG, "首页加载数据异常：" + e.toString());
            UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
        }

    }

    @Override
    protected void onResume() {
        //在MapView的onResume()方法中调用resume()方法
        bdmapManCarView.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        //在MapView的onPause()方法中调用pause()方法
        bdmapManCarView.onPause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Stops the push work started in iniData. Removing the callbacks ends the banner loop,
        // which would otherwise keep posting itself after the views are gone.
        PushManager.stopWork(getApplicationContext());
        handler.removeCallbacks(aplashRunnable);
        baiduUtils.onDestroy();
        bdmapManCarView.onDestroy();
        super.onDestroy();
    }

    /**
     * A single listener instance that is added to carViewPager on each refresh.
     */
    MainActivity.CarPointChangeListener carPointChangeListener = new MainActivity.CarPointChangeListener();

    CarViewPagerAdapter carViewPagerAdapter;

    /**
     * On any message (its content is ignored) redraws every car marker, finds the car nearest the
     * user's location, focuses that car's dot and page, and shows its details.
     */
    public Handler handler_refresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //清空地图中的图层
            bdmapManCarView.mBaiduMap.clear();
            // Old dots are removed so that the dot count matches the new car count.
            carPointGroup.removeAllViews();
            // Any car closer than this starting value can become the nearest. Because the test is
            // >=, a tie goes to the later car: distances 300, 120, 120 give index 2.
            double minDistance = 1000000;
            int index = 0;

            int allCarCount = homeFragment.listCarInfoItemList.size();
            for (int i = 0; i < allCarCount; i++) {
                ListCarInfoItem listCarInfoItem = homeFragment.listCarInfoItemList.get(i);

                // These parses sit outside the try, so a coordinate that is not numeric throws out
                // of handleMessage and ends the refresh at that car.
                double lat = Double.parseDouble(listCarInfoItem.getLat());
                double lng = Double.parseDouble(listCarInfoItem.getLng());
                LatLng point = new LatLng(lat, lng);
                bdmapManCarView.showCarByMap(point, listCarInfoItem.getCarNo());

                // If the distance call throws (for example when BaseService.manLatLng is null),
                // the car is still plotted but cannot be chosen as nearest.
                try {
                    // getDistance takes longitude before latitude for both points.
                    double _juli = BaiduUtils.getDistance(BaseService.manLatLng.longitude, BaseService.manLatLng.latitude, lng, lat);
                    if (minDistance >= _juli) {
                        minDistance = _juli;
                        index = i;
                        // When no distance was computed, index stays 0 and curSelectCarInfoItem
                        // keeps its earlier value, which may be null; showCarMsg ignores null.
                        curSelectCarInfoItem = listCarInfoItem;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Marks the nearest car's marker by its list position.
            bdmapManCarView.setMinCarImg(index);
            showCarMsg(curSelectCarInfoItem);

            // Each dot is 20 by 20 pixels; only the one at index gets the focused image.
            carPointarr = new ImageView[allCarCount];

            for (int i = 0; i < allCarCount; i++) {
                ImageView imageView = new ImageView(MainActivity.this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
                carPointarr[i] = imageView;
                if (i == index)
                    carPointarr[i].setBackgroundResource(R.mipmap.viewpage_point_focused);
                else
                    carPointarr[i].setBackgroundResource(R.mipmap.viewpage_point_unfocused);

                carPointGroup.addView(carPointarr[i]);
            }


            // The adapter is created once and given the current list on each refresh; calling
            // setAdapter again makes the pager rebuild its pages.
            if (carViewPagerAdapter == null)
                carViewPagerAdapter = new CarViewPagerAdapter(MainActivity.this);
            carViewPagerAdapter.setMyAllCars(homeFragment.listCarInfoItemList);

            carViewPager.setAdapter(carViewPagerAdapter);
            carViewPager.addOnPageChangeListener(carPointChangeListener);

            // Turns the pager to the nearest car so that the page, the focused dot and the detail
            // panel all show the same car.
            carViewPager.setCurrentItem(index);
        }
    };

    /**
     * Only index 0 builds anything: a new HomeFragment that replaces whatever is in
     * main_frameLayout. Any other index commits an empty transaction.
     */
    private void loadFragment(int curIndex) {
        FragmentManager fm = this.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (curIndex == 0) {
            homeFragment = new HomeFragment();
            transaction.replace(R.id.main_frameLayout, homeFragment);
        }


        transaction.commit();
    }

    /**
     * Set by the first location callback so that later location updates do not reload the
     * fragment.
     */
    private boolean isInitOver = false;

    private void iniData() {
        // Hidden at start because the screen opens in list mode (isShowList starts true).
        showCarMsgBG = (LinearLayout) findViewById(R.id.showCarMsgBG);
        showCarMsgBG.setVisibility(View.GONE);

        qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering map mode shows the detail panel only when the car list has entries;
                // list mode always hides it.
                if (isShowList) {
                    isShowList = false;
                    relativeLayout_top.setVisibility(View.GONE);
                    frameLayout_top.setVisibility(View.GONE);
                    bdmapManCarView.setVisibility(View.VISIBLE);

                    qiehuan_icon.setImageResource(R.mipmap.dzc_main_mode_listview);
                    qiehuan_icon1.setImageResource(R.mipmap.dzc_main_mode_list);

                    if (homeFragment.listCarInfoItemList.size() > 0)
                        showCarMsgBG.setVisibility(View.VISIBLE);
                    else
                        showCarMsgBG.setVisibility(View.GONE);

                } else {
                    isShowList = true;
                    relativeLayout_top.setVisibility(View.VISIBLE);
                    frameLayout_top.setVisibility(View.VISIBLE);
                    bdmapManCarView.setVisibility(View.GONE);

                    showCarMsgBG.setVisibility(View.GONE);
                    qiehuan_icon.setImageResource(R.mipmap.dzc_main_mode_map);
                    qiehuan_icon1.setImageResource(R.mipmap.dzc_main_mode_map2);
                }

            }
        });


        // Finds the car whose carNo equals the tapped marker's title. If none matches, position
        // stays 0, so the first dot and page get selected while the panel keeps the previous car.
        // Returning true consumes the tap.
        bdmapManCarView.mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String carNo = marker.getTitle();
                int position = 0;
                for (int i = 0; i < homeFragment.listCarInfoItemList.size(); i++) {
                    ListCarInfoItem listCarInfoItem = homeFragment.listCarInfoItemList.get(i);
                    if (listCarInfoItem.getCarNo().equals(carNo)) {
                        curSelectCarInfoItem = listCarInfoItem;
                        showCarMsg(curSelectCarInfoItem);
                        position = i;
                        break;
                    }
                }

                // Brings the tapped marker in front of overlapping markers.
                marker.setToTop();

                if (carPointarr != null && carPointarr.length > 0) {

                    for (int i = 0; i < carPointarr.length; i++) {
                        if (position != i) {
                            carPointarr[i].setBackgroundResource(R.mipmap.viewpage_point_unfocused);
                        }

                    }
                    carPointarr[position].setBackgroundResource(R.mipmap.viewpage_point_focused);
                }
                // When position differs from the current page, ViewPager calls
                // CarPointChangeListener.onPageSelected, which shows the car's details again and
                // recentres the map on it.
                carViewPager.setCurrentItem(position);

                return true;
            }
        });

        // Opens OrderCarActivity with the selected car under "LOAD_DATA_NAME"; does nothing until
        // some car has been selected.
        cm_xianludaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curSelectCarInfoItem != null) {
                    Intent intent = new Intent(MainActivity.this, OrderCarActivity.class);
                    intent.putExtra("LOAD_DATA_NAME", curSelectCarInfoItem);
                    startActivity(intent);
                }
            }
        });


        // When BaseService.isYouKe is set, the login screen opens instead. Otherwise, with a
        // non-empty car list, homeFragment.carListType picks the action: 0 asks for confirmation
        // and then books the car, 1 opens CarOperateActivity in open mode, 2 opens it in run mode.
        // Any other value does nothing.
        cm_lijiyongche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (BaseService.isYouKe) {
                    Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                    startActivity(intent);

                } else {
                    if (homeFragment.listCarInfoItemList.size() > 0)
                        if (homeFragment.carListType == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("您确定要预约车辆吗?");
                            builder.setTitle("提示");
                            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //预约合同订单
                                    homeFragment.orderCarItem = curSelectCarInfoItem;
                                    homeFragment.orderCarService.orderStartFast(curSelectCarInfoItem.getTerminal(), homeFragment.orderStartResponseOnHttpStateListener);
                                }
                            });
                            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else if (homeFragment.carListType == 1) {
                            Intent intent = new Intent(MainActivity.this, CarOperateActivity.class);
                            intent.putExtra("LOAD_ACTIVITY_TYPE", "LOAD_ACTIVITY_TYPE_OPEN");
                            intent.putExtra("LOAD_DATA_NAME", curSelectCarInfoItem);
                            startActivity(intent);
                        } else if (homeFragment.carListType == 2) {
                            Intent intent = new Intent(MainActivity.this, CarOperateActivity.class);
                            intent.putExtra("LOAD_ACTIVITY_TYPE", "LOAD_ACTIVITY_TYPE_RUN");
                            intent.putExtra("LOAD_DATA_NAME", curSelectCarInfoItem);
                            startActivity(intent);
                        }
                }
            }
        });

        // 头部菜单
        addSlidingMenu();

        // Push is registered with the value PushUtils.getMetaValue returns for "PUSH_API_KEY";
        // onDestroy stops it.
        PushManager.startWork(getApplicationContext(), 0, PushUtils.getMetaValue(this, "PUSH_API_KEY"));

        // Requests the location in bd09ll coordinates. Only the first callback dismisses the
        // progress dialog and loads HomeFragment through changeTitle(0).
        baiduUtils.getLocation(this, new OnOverListener<LatLng>() {
            @Override
            public void onOver(LatLng... latLngs) {
                if (!isInitOver) {
                    UIUtil.dismissProgressDialog("");
                    changeTitle(0);
                }
                isInitOver = true;
            }
        }, "bd09ll");



        // Builds one full-width, centre-cropped image page for each entry in imgArray.
        viewList = new ArrayList();
        for (int image : imgArray) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(image);
            viewList.add(imageView);
        }
        viewPager.setAdapter(new LoadImagePageAdapter(viewList, this));

        //填充点的ViewGroup,viewpager每页显示一个点;
        if (imgArray.length > 1) {
            pointGroup.removeAllViews();
            pointarr = new ImageView[imgArray.length];
            for (int i = 0; i < imgArray.length; i++) {
                ImageView imageView = new ImageView(this);

                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        20, 20));
                pointarr[i] = imageView;
                if (i == 0) {
                    pointarr[i]
                            .setBackgroundResource(R.mipmap.viewpage_point_focused);
                } else {
                    pointarr[i]
                            .setBackgroundResource(R.mipmap.viewpage_point_unfocused);
                }

                pointGroup.addView(pointarr[i]);
            }
        }

        // Clearing the listeners first leaves exactly one dot listener on the banner pager.
        pointChangeListener pointListener = new pointChangeListener();
        //把原有监听清除掉
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(pointListener);

        /*轮播图**/
        if (handler == null)
            handler = new Handler();
        // The first banner change comes after 5000 ms; after that the runnable keeps itself going.
        handler.postDelayed(aplashRunnable, 5000);
    }

    /**
     * True means list mode and false means map mode; the qiehuan click flips it.
     */
    boolean isShowList = true;

    /**
     * Set in onPageSelected to the marker whose title matches the selected car, then used to
     * recentre the map.
     */
    Marker curMarker;

    /**
     * The car that the detail panel, the navigation button and the booking button act on.
     */
    ListCarInfoItem curSelectCarInfoItem;

    /**
     * Fills the detail panel from one car; a null car leaves the panel unchanged. The distance is
     * cut down to whole metres (356.8 becomes 356). If parsing or the distance call fails, the
     * distance text and info window are skipped, but the mileage and battery icon are still set.
     */
    public void showCarMsg(ListCarInfoItem listCarInfoItem) {
        if (listCarInfoItem != null) {
            cm_address.setText(listCarInfoItem.getCarAddress());
            cm_carNo.setText(listCarInfoItem.getCarNo());
            cm_dianLiang.setText(listCarInfoItem.getElectricity() + "%");
            try {
                double lat = Double.parseDouble(listCarInfoItem.getLat());
                double lng = Double.parseDouble(listCarInfoItem.getLng());
                double _juli = BaiduUtils.getDistance(BaseService.manLatLng.longitude, BaseService.manLatLng.latitude, lng, lat);
                int _juli_int = (int) _juli;
                cm_juli.setText(String.valueOf(_juli_int) + "米");
                bdmapManCarView.updateInfowindowPosAndMessge(new LatLng(lat, lng), _juli_int, listCarInfoItem.getCarAddress(), listCarInfoItem.getCarNo());


            } catch (Exception e) {
            }
            cm_xhmile.setText((listCarInfoItem.getXhmile()) + "km");
            //电量图片设置
            if (cm_dianliangimg != null) {
                // Battery bands: null or below 20 gives power_1, 20 to 39 power_2, 40 to 59
                // power_3, 60 to 79 power_4, and 80 or more power_5. For example, 45 gives
                // power_3.
                if (listCarInfoItem.getElectricity() != null && listCarInfoItem.getElectricity() >= 20) {
                    if (listCarInfoItem.getElectricity() < 40) {
                        cm_dianliangimg.setImageResource(R.mipmap.power_2);
                    } else if (listCarInfoItem.getElectricity() < 60) {
                        cm_dianliangimg.setImageResource(R.mipmap.power_3);
                    } else if (listCarInfoItem.getElectricity() < 80) {
                        cm_dianliangimg.setImageResource(R.mipmap.power_4);
                    } else
                        cm_dianliangimg.setImageResource(R.mipmap.power_5);
                } else
                    cm_dianliangimg.setImageResource(R.mipmap.power_1);
            }
        }
    }

    /**
     * Created once and shared; the car pager listener sets it on every marker when the page
     * changes.
     */
    BitmapDescriptor noSelect = BitmapDescriptorFactory.fromResource(R.mipmap.dzc_onmap_car);

    /**
     * Keeps the car dots, the detail panel and the map centre in step with the car pager page.
     */
    public class CarPointChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (carPointarr != null && carPointarr.length > 0) {

                for (int i = 0; i < carPointarr.length; i++) {

                    // Setting the focused image inside the loop is repeated on each pass, but when
                    // the loop ends only position is focused.
                    carPointarr[position].setBackgroundResource(R.mipmap.viewpage_point_focused);
                    if (position != i) {
                        carPointarr[i].setBackgroundResource(R.mipmap.viewpage_point_unfocused);
                    }

                }
            }
            // Relies on the pager pages lining up with homeFragment.listCarInfoItemList, because
            // the adapter was given that same list.
            curSelectCarInfoItem = homeFragment.listCarInfoItemList.get(position);
            showCarMsg(curSelectCarInfoItem);
            // Every marker, the matching one included, gets the noSelect icon; the matching one
            // also moves the info window and becomes curMarker.
            for (int i = 0; i < bdmapManCarView.allOverlays.size(); i++) {
                Marker marker = bdmapManCarView.allOverlays.get(i);
                if (marker.getTitle().equals(curSelectCarInfoItem.getCarNo())) {
                    curMarker = marker;
                    try {
                        double lat = Double.parseDouble(curSelectCarInfoItem.getLat());
                        double lng = Double.parseDouble(curSelectCarInfoItem.getLng());
                        double _juli = BaiduUtils.getDistance(BaseService.manLatLng.longitude, BaseService.manLatLng.latitude, lng, lat);
                        int _juli_int = (int) _juli;
                        bdmapManCarView.updateInfowindowPosAndMessge(marker.getPosition(), _juli_int, curSelectCarInfoItem.getCarAddress(), curSelectCarInfoItem.getCarNo());

                    } catch (Exception e) {
                    }
                }
                marker.setIcon(noSelect);
            }
            // If no marker title matched, curMarker still holds the marker from the previous
            // selection.
            curMarker.setToTop();
            bdmapManCarView.mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(curMarker.getPosition()));


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    LinearLayout showCarMsgBG = null;

    boolean isAddMarker = false;

    /**
     * Moves the focused dot under the banner pager to the shown page.
     */
    public class pointChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (pointarr != null && pointarr.length > 0) {

                for (int i = 0; i < pointarr.length; i++) {

                    pointarr[position].setBackgroundResource(R.mipmap.viewpage_point_focused);
                    if (position != i) {
                        pointarr[i].setBackgroundResource(R.mipmap.viewpage_point_unfocused);
                    }

                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Moves the banner forward one page and wraps after the last. With two images it goes 0 to 1,
     * then 1 to 0, every 5000 ms. An exception is logged and is not reposted, so the loop stops
     * there.
     */
    private Runnable aplashRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (viewPager.getCurrentItem() < viewList.size() - 1) {
                    int index = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(index);
                    handler.postDelayed(this, 5000);
                } else {
                    int index = 0;
                    viewPager.setCurrentItem(index);
                    handler.postDelayed(this, 5000);
                }
            } catch (Exception e) {
                Log.e(LOGTAG, "runnable_run error" + e.toString());
            }
        }
    };


    /**
     * Returns true for every key, so no key reaches the default handling. A first Back press asks
     * MainService to confirm exit instead of finishing, and held Back repeats are ignored.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            service.dialogExit();

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            slidingMenu.toggle(true);
        }

        return true;
    }

    /**
     * Request code 1 shows the upgrade-failed toast and finishes, whatever the resultCode; other
     * codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                UIUtil.showToast(this.getApplication(), "升级失败！");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 0 keeps the current title and 1 sets the parking-site title; both then go to loadFragment,
     * which builds a fragment only for 0.
     */
    private void changeTitle(Integer id) {
        if (id.equals(0)) {

        } else if (id.equals(1)) {
            topBar.setTitle("停车网点");
        }

        loadFragment(id);
    }

    /**
     * Creates the left sliding menu, opened from the top bar's back button or the menu key. Each
     * link is null-checked before wiring. Guest taps open login and leave the menu open; other
     * taps start their screen and then close the menu.
     */
    private void addSlidingMenu() {

        slidingMenu = new SlidingMenu(this);

        topBar.setBtnBackBackgroundResource(R.mipmap.left_menu_1);
        topBar.setVisibilityByBtnBack(View.VISIBLE);
        topBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenu.showMenu();
            }
        });

        slidingMenu.setMode(SlidingMenu.LEFT);// 设置是左滑还是右滑，还是左右都可以滑
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);// 只在边缘可以触发菜单
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.sliding_menu_shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);//SlidingMenu划出时主页面显示的剩余宽度
        slidingMenu.setFadeDegree(0.35f);//由透明度等级控制的屏幕被缩小的程度
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);//使SlidingMenu附加在Activity上
        slidingMenu.setMenu(R.layout.layout_main_menu);

        TextView main_version_show = (TextView) slidingMenu.getMenu().findViewById(R.id.main_version_show);
        main_version_show.setText("v1.0.1");


        TextView userPhone = (TextView) slidingMenu.getMenu().findViewById(R.id.userPhone);

        // Shown only for logged-in users, so BaseService.loginUser must be set whenever isYouKe is
        // false.
        if (!BaseService.isYouKe) {
            if (userPhone != null)
                userPhone.setText(BaseService.loginUser.getPhone());
        }


        //个人资料
        LinearLayout menuLink01 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink01);
        if (menuLink01 != null)
            menuLink01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseService.isYouKe) {
                        Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, MyAccountActivity.class);
                        startActivity(intent);
                        slidingMenu.showContent();
                    }
                }
            });
        //我的车辆
        LinearLayout menuLink02 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink02);
        if (menuLink02 != null)
            menuLink02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This entry only shows a toast and closes the menu.
                    UIUtil.showToast(getApplicationContext(), "开发中，敬请期待");
                    slidingMenu.showContent();
                }
            });
        //行车记录
        LinearLayout menuLink03 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink03);
        if (menuLink03 != null)
            menuLink03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseService.isYouKe) {
                        Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, DrivereportActivity.class);
                        startActivity(intent);
                        slidingMenu.showContent();
                    }
                }
            });

        //在线客服
        LinearLayout menuLink04 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink04);
        if (menuLink04 != null)
            menuLink04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseService.isYouKe) {
                        Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, OnLineService.class);
                        startActivity(intent);
                        slidingMenu.showContent();
                    }
                }
            });

        //上传驾照
        LinearLayout menuLink05 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink05);
        if (menuLink05 != null)
            menuLink05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseService.isYouKe) {
                        Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, UploadJSZAC.class);
                        startActivity(intent);
                        slidingMenu.showContent();
                    }
                }
            });

        //软件升级
        LinearLayout menuLink06 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink06);
        if (menuLink06 != null)
            menuLink06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The update dialog appears only when the server's lastVersion is above
                    // Constant.APP_VERSION (5 over 4, for example). A failed or null response
                    // shows nothing. The menu closes without waiting for the reply.
                    service.appNewVersion(new OnHttpStateListener<AppUpdateResponse>() {
                        @Override
                        public void OnHttpState(Type type, AppUpdateResponse appUpdateResponse) {
                            if (type == Type.SUCCESS && appUpdateResponse != null) {
                                if (appUpdateResponse.getLastVersion() > Constant.APP_VERSION)
                                    service.dialogUpdate(appUpdateResponse, service.listenerDownloadApk);
                                else
                                    UIUtil.showToast(getApplication(), "已是最新版本");
                            }
                        }
                    });

                    slidingMenu.showContent();
                }
            });
        //修改密码
        LinearLayout menuLink07 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink07);
        if (menuLink07 != null)
            menuLink07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseService.isYouKe) {
                        Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, ResetPasswordActivity.class);
                        startActivity(intent);
                        slidingMenu.showContent();
                    }
                }
            });
        //清空登录
        LinearLayout menuLink08 = (LinearLayout) slidingMenu.getMenu().findViewById(R.id.menuLink08);
        if (menuLink08 != null)
            menuLink08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After confirmation, user data is cleared, login opens and this activity
                    // finishes, so Back cannot return to it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("确定注销吗?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            service.cleanUserData();

                            Intent intent = new Intent(MainActivity.this, LoginOrRegisterAC.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
    }

}
