/*
 * Binds car records into list rows inflated from adapter_car_item, and reuses recycled rows
 * through a ViewHolder kept in each view's tag. Each row shows the car's details, its battery
 * level as a percentage and as one of six icons, its distance from BaseService.manLatLng, and
 * price captions built from BaseService.price. That price data is shared, so every row shows the
 * same prices. Tapping a row shows or hides two extra panels. The two buttons pass the row
 * position to listeners registered through the two setters.
 */
package com.fenrovex.carlease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.baidu.BaiduUtils;

import java.util.List;

public class CarItemAdapter extends ExtBaseAdapter<ListCarInfoItem> {

    /**
     * Caches the findViewById lookups once per inflated row, so a recycled row skips them. Most
     * fields are null-checked before use, so a layout that lacks one of these ids just leaves that
     * part of the row unbound.
     */
    private static class ViewHolder {
        private TextView carType;
        private TextView carNo;
        private TextView carState;
        private TextView xhmile;
        private TextView startPriceCaption;
        private TextView spacePriceCaption;
        private TextView cell_daohangxunche_but;
        private TextView  btnOrderCar;
        private TextView  residuaryPowerTxt;
        private ImageView  residuaryPowerImg;
        private TextView range;
        private TextView carAddress;


        private LinearLayout llMore;
        private LinearLayout llMore1;
    }
    public CarItemAdapter(Context mContext, List<ListCarInfoItem> items) {
        super(mContext, items);
    }
    /**
     * Read only when a button is clicked, so a listener set after rows are bound still receives
     * taps. While it is null, taps on the button do nothing.
     */
    private OnOverListener<Integer> orderCarViewListener;
    public void setOnOrderCarViewListener(OnOverListener<Integer> orderCarViewListener) {
        this.orderCarViewListener = orderCarViewListener;
    }
    private OnOverListener<Integer> orderCarListener;
    public void setOnOrderCarListener(OnOverListener<Integer> orderCarListener) {
        this.orderCarListener = orderCarListener;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and has its holder built. A recycled convertView already
        // carries its holder as its tag.
        if (convertView == null) {
            // 获取convertView
            convertView = (LinearLayout) this.mInflater.inflate(
                    R.layout.adapter_car_item, null);
            holder = new ViewHolder();
            holder.carType = (TextView) convertView
                    .findViewById(R.id.map_carType);
            holder.carNo = (TextView) convertView
                    .findViewById(R.id.carNo);
            holder.carState = (TextView) convertView
                    .findViewById(R.id.car_state);
            holder.xhmile = (TextView) convertView
                    .findViewById(R.id.xhmile);
            holder.startPriceCaption=(TextView) convertView.findViewById(R.id.startPriceCaption);
            holder.spacePriceCaption=(TextView) convertView.findViewById(R.id.spacePriceCaption);
            holder.cell_daohangxunche_but=(TextView) convertView.findViewById(R.id.cell_daohangxunche_but);
            holder.btnOrderCar=(TextView) convertView.findViewById(R.id.btnOrderCar);
            holder.residuaryPowerTxt=(TextView) convertView.findViewById(R.id.residuaryPowerTxt);
            holder.residuaryPowerImg=(ImageView) convertView.findViewById(R.id.residuaryPowerImg);
            holder.range=(TextView) convertView.findViewById(R.id.range);
            holder.carAddress=(TextView) convertView.findViewById(R.id.carAddress);
            holder.llMore=(LinearLayout)convertView.findViewById(R.id.llMore);
            holder.llMore1=(LinearLayout)convertView.findViewById(R.id.llMore1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The anonymous listener needs a final reference. The click listener is replaced on every
        // bind, so each row toggles its own panels.
        final ViewHolder capturedHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both panels follow llMore's visibility. If llMore is GONE, both become VISIBLE.
                // Any other value, including INVISIBLE, hides both.
                if(capturedHolder.llMore.getVisibility()==View.GONE){
                    capturedHolder.llMore.setVisibility(View.VISIBLE);
                    capturedHolder.llMore1.setVisibility(View.VISIBLE);
                }else{
                    capturedHolder.llMore.setVisibility(View.GONE);
                    capturedHolder.llMore1.setVisibility(View.GONE);
                }
            }
        });

        if(holder.carType!=null)
            holder.carType.setText(items.get(pos).getCarContent());
        if(holder.carNo!=null)
            holder.carNo.setText(items.get(pos).getCarNo());
        if(holder.xhmile!=null)
            holder.xhmile.setText(items.get(pos).getXhmile()+"km");
        if(holder.startPriceCaption!=null){
            // Built from BaseService.price on every bind, so every row shows the current shared
            // start and interval prices, not a per-car value.
            String priceStr = "起步:￥"+ BaseService.price.getStartPrice()+"/"+BaseService.price.getStartTime()+"分钟";
            holder.startPriceCaption.setText(priceStr);
        }
        if(holder.spacePriceCaption!=null){
            String priceStr = "区间:￥"+ BaseService.price.getSpacePrice()+"/"+BaseService.price.getSpaceTime()+"分钟";
            holder.spacePriceCaption.setText(priceStr);
        }

        if(holder.residuaryPowerTxt!=null){
            holder.residuaryPowerTxt.setText(items.get(pos).getElectricity()+"%");
        }
        if(holder.residuaryPowerImg!=null){
            // A null or non-positive level shows power_0. Otherwise each band of 20 picks the next
            // icon. For example, 45 fails <20 and <40, passes <60, and shows power_3. A level of
            // 80 or more shows power_5.
            if(items.get(pos).getElectricity()==null||items.get(pos).getElectricity()<=0){
                holder.residuaryPowerImg.setImageResource(R.mipmap.power_0);
            }else{
                if(items.get(pos).getElectricity()<20){
                    holder.residuaryPowerImg.setImageResource(R.mipmap.power_1);
                }else if(items.get(pos).getElectricity()<40){
                    holder.residuaryPowerImg.setImageResource(R.mipmap.power_2);
                }else if(items.get(pos).getElectricity()<60){
                    holder.residuaryPowerImg.setImageResource(R.mipmap.power_3);
                }else if(items.get(pos).getElectricity()<80){
                    holder.residuaryPowerImg.setImageResource(R.mipmap.power_4);
                }else{
                    holder.residuaryPowerImg.setImageResource(R.mipmap.power_5);
                }
            }
        }
        if(holder.range!=null){
            try {
                Double x, y;
                // x is the car's latitude and y its longitude. getDistance takes longitude before
                // latitude for both points. A missing or non-numeric coordinate throws, and the
                // catch clears the text.
                x = Double.parseDouble(items.get(pos).getLat());
                y = Double.parseDouble(items.get(pos).getLng());
                double tmp = BaiduUtils.getDistance(BaseService.manLatLng.longitude, BaseService.manLatLng.latitude, y, x);
                // The distance is truncated to whole metres before it is formatted.
                int iTmp = (int) tmp;
                // Only values above 1000 switch to kilometres, using integer division. 2750 shows
                // as 2公里, while exactly 1000 stays 1000米.
                if (iTmp > 1000) {
                    holder.range.setText(String.valueOf(iTmp / 1000) + "公里");
                } else {
                    holder.range.setText(String.valueOf(iTmp) + "米");
                }
            } catch (Exception e) { holder.range.setText(""); }
        }
        if(holder.carAddress!=null){
            // The first three characters are dropped. For example, ABCDEF shows DEF. A null
            // address, or one of three characters or fewer, clears the text so a recycled row
            // shows no stale address.
            String str=items.get(pos).getCarAddress();
            if(str!=null&&str.length()>3)
              holder.carAddress.setText(str.substring(3));
            else
              holder.carAddress.setText("");
        }

        // Rebound on each bind because pos is captured by value. A recycled row must report its
        // new position, not the one it had before.
        if(holder.cell_daohangxunche_but!=null)
        holder.cell_daohangxunche_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(orderCarViewListener!=null)
                orderCarViewListener.onOver(pos);
            }
        });

        if(holder.btnOrderCar!=null)
        holder.btnOrderCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(orderCarListener!=null)
                    orderCarListener.onOver(pos);
            }
        });


        // State 1 and 2 each set their own status label and button text. Every other value clears
        // the label and shows the reserve text, so a recycled row never keeps an earlier car's
        // state.
        if(items.get(pos).getState()==1){
            holder.carState.setText("已预约");
            holder.btnOrderCar.setText("立即用车");
        }else if(items.get(pos).getState()==2){
            holder.carState.setText("使用中");
            holder.btnOrderCar.setText("继续行程");
        }else{
            holder.carState.setText("");
            holder.btnOrderCar.setText("预约用车");
        }

        return convertView;
    }
}
