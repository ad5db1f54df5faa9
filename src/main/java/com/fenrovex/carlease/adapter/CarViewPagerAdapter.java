/*
 * Shows one pager page per car. setMyAllCars inflates all the page views up front and keeps views
 * and holders in two lists that share the car list's indexes. instantiateItem attaches the
 * prebuilt view and fills it from myAllCars, and destroyItem detaches it. Each bound page, and the
 * primary page, also set the text of the activity's shared cm_lijiyongche button. getCount reads
 * viewlist, which stays empty until setMyAllCars runs, so no page is instantiated while myAllCars
 * is still null.
 */
package com.fenrovex.carlease.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.util.baidu.BaiduUtils;

import java.util.ArrayList;
import java.util.List;

public class CarViewPagerAdapter extends PagerAdapter {
    List<View> viewlist;
    Context context;
    LayoutInflater mInflater;

    MainActivity mainActivity;

    public List<ListCarInfoItem> myAllCars;

    /**
     * Empties both lists, then builds one view and one holder per car, so index i in myAllCars,
     * viewlist and allViewHolders refers to the same car. Text is bound later, in instantiateItem.
     */
    public void setMyAllCars(List<ListCarInfoItem> myAllCars) {
        this.myAllCars = myAllCars;
        allViewHolders.removeAll(allViewHolders);
        viewlist.removeAll(viewlist);
        for (int i = 0; i < myAllCars.size(); i++) {
            ViewHolder holder = new ViewHolder();
            View convertView = mInflater.inflate(R.layout.adapter_car_item, null);
            holder.carNo = (TextView) convertView.findViewById(R.id.carNo);
            holder.map_carType = (TextView) convertView.findViewById(R.id.map_carType);
            holder.carState = (TextView) convertView.findViewById(R.id.car_state);
            holder.juli = (TextView) convertView.findViewById(R.id.range);
            holder.residuaryPowerTxt = (TextView) convertView.findViewById(R.id.residuaryPowerTxt);
            holder.residuaryPowerImg = (ImageView) convertView.findViewById(R.id.residuaryPowerImg);
            viewlist.add(convertView);
            allViewHolders.add(holder);
        }
    }

    /**
     * Parallel to viewlist. Entry i holds the child views of page i.
     */
    List<ViewHolder> allViewHolders;
    private class ViewHolder {
        TextView carNo;
        TextView map_carType;
        TextView carState;
        TextView juli;
        TextView residuaryPowerTxt;
        ImageView residuaryPowerImg;
    }

    public CarViewPagerAdapter(Context context) {
        // Casts the context to MainActivity, because pages write to its cm_lijiyongche view. Any
        // other context throws ClassCastException here.
        this.mainActivity = (MainActivity) context;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        viewlist = new ArrayList<>();
        allViewHolders = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return viewlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = viewlist.get(position);
        // A view can have only one parent. Re-adding a page relies on destroyItem having removed
        // it from the container first.
        container.addView(view);

        ListCarInfoItem listCarInfoItem=myAllCars.get(position);
        ViewHolder viewHolder=allViewHolders.get(position);
        viewHolder.carNo.setText(listCarInfoItem.getCarNo());
        viewHolder.map_carType.setText(listCarInfoItem.getCarContent());

        try {
            Double x, y;
            x = Double.parseDouble(listCarInfoItem.getLat());
            y = Double.parseDouble(listCarInfoItem.getLng());
            double tmp = BaiduUtils.getDistance(BaseService.manLatLng.longitude, BaseService.manLatLng.latitude, y,x);
            int iTmp = (int) tmp;
            if (iTmp > 1000) {
                viewHolder.juli.setText(String.valueOf(iTmp / 1000) + "公里");
            } else {
                viewHolder.juli.setText(String.valueOf(iTmp) + "米");
            }
        } catch (Exception e) {}
        // A null level shows empty text, not a percentage.
        viewHolder.residuaryPowerTxt.setText(listCarInfoItem.getElectricity()==null?"":listCarInfoItem.getElectricity()+"%");
        // Only negative or null levels show power_0 here. A level of 0 skips that branch and
        // passes <20, so it shows power_1.
        if(listCarInfoItem.getElectricity()==null||listCarInfoItem.getElectricity()<0){
            viewHolder.residuaryPowerImg.setImageResource(R.mipmap.power_0);
        }else{
            if(listCarInfoItem.getElectricity()<20){
                viewHolder.residuaryPowerImg.setImageResource(R.mipmap.power_1);
            }else if(listCarInfoItem.getElectricity()<40){
                viewHolder.residuaryPowerImg.setImageResource(R.mipmap.power_2);
            }else if(listCarInfoItem.getElectricity()<60){
                viewHolder.residuaryPowerImg.setImageResource(R.mipmap.power_3);
            }else if(listCarInfoItem.getElectricity()<80){
                viewHolder.residuaryPowerImg.setImageResource(R.mipmap.power_4);
            }else{
                viewHolder.residuaryPowerImg.setImageResource(R.mipmap.power_5);
            }
        }

        // The pager also instantiates neighbouring pages, so the button text set here can come
        // from a page that is not in view. setPrimaryItem then overwrites it for the page in
        // focus.
        if(listCarInfoItem.getState()==1){
            viewHolder.carState.setText("已预约");
            mainActivity.cm_lijiyongche.setText("立即用车");
        }else if(listCarInfoItem.getState()==2){
            viewHolder.carState.setText("使用中");
            mainActivity.cm_lijiyongche.setText("继续行程");
        }else{
            viewHolder.carState.setText("");
            mainActivity.cm_lijiyongche.setText("预约用车");
        }
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Returns early when no list is set or the position is outside it, which can happen right
        // after setMyAllCars swaps in a shorter list.
        if (myAllCars == null || position < 0 || position >= myAllCars.size()) {
            return;
        }
        ListCarInfoItem listCarInfoItem = myAllCars.get(position);
        if(listCarInfoItem.getState()==1){
            mainActivity.cm_lijiyongche.setText("立即用车");
        }else if(listCarInfoItem.getState()==2){
            mainActivity.cm_lijiyongche.setText("继续行程");
        }else{
            mainActivity.cm_lijiyongche.setText("预约用车");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it is removed even after setMyAllCars
        // replaced or shrank the list.
        container.removeView((View) object);
    }
}
