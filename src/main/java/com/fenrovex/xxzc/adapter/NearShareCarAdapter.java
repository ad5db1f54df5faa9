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
            int start = cars.size();
            for (NearShareCarInfo car : data) {
                if (car.car_list != null && car.car_list.size() > 0) cars.add(car);
            }
            notifyItemRangeInserted(start, cars.size() - start);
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
     * Replaces the whole list with the entries whose car_list is non-empty, so positions match
     * getItemCount. A null or empty list is ignored; one of only car-less entries leaves no rows.
     */
    public void setCars(List<NearShareCarInfo> data) {
        if (data != null && data.size() > 0) {
            cars.clear();
            for (NearShareCarInfo car : data) {
                if (car.car_list != null && car.car_list.size() > 0) cars.add(car);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Only entries whose car_list is non-null and non-empty are counted; setCars and appendCars
     * keep no others, so this is the list's size and each position binds its own entry.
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
