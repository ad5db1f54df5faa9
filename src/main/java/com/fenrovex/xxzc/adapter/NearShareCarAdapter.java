package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.holder.HomeGroupHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView list of nearby cars. Every row is bound by HomeGroupHolder.bindCar.
 */
public class NearShareCarAdapter extends RecyclerView.Adapter<HomeGroupHolder> {

    private Context context;

    private List<NearShareCarInfo> cars;

    public NearShareCarAdapter(Context context) {
        this.context = context;
        cars = new ArrayList<>();
    }

    public void appendCars(List<NearShareCarInfo> data) {
        if (data != null && data.size() > 0) {
            cars.addAll(data);
            notifyItemRangeInserted(cars.size() - data.size(), data.size());
        }
    }

    @Override
    public void onBindViewHolder(HomeGroupHolder homeGroupHolder, int position) {
        homeGroupHolder.bindCar(cars.get(position));
    }

    @androidx.annotation.NonNull
    @Override
    public HomeGroupHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int viewType) {
        View v = View.inflate(context, R.layout.layout_bottom_group_item, null);
        return new HomeGroupHolder(v);
    }

    /**
     * Replaces the whole list. A null or empty list is ignored, so this cannot clear the rows.
     */
    public void setCars(List<NearShareCarInfo> data) {
        if (data != null && data.size() > 0) {
            cars.clear();
            cars.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Only entries whose car_list is non-null and non-empty are counted. For example, three
     * entries where one has an empty car_list give a count of 2.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (cars != null && cars.size() != 0) {
            Iterator<NearShareCarInfo> iterator = cars.iterator();
            while (iterator.hasNext()) {
                NearShareCarInfo car = iterator.next();
                if (car.car_list != null && car.car_list.size() > 0) {
                    size++;
                }
            }
        }
        return size;
    }
}
