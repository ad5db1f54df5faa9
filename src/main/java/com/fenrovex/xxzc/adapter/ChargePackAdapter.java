/*
 * ListView adapter for a charge standard's packages. setData copies the given packages into this
 * adapter's own list and refreshes it. getView fills one row per package with the name, price,
 * usable time and discount text.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.binding.ItemChargeStandardPacksBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages of a car's charge standard: name, price, when it can be used and its discount.
 */
public class ChargePackAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter and replaced as a whole by setData. A null argument leaves it empty.
     */
    private final List<NewChargeStandardBean.PackageBean> packages = new ArrayList<>();

    public ChargePackAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NewChargeStandardBean.PackageBean> data) {
        packages.clear();
        if (data != null) {
            packages.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public NewChargeStandardBean.PackageBean getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order and change when setData
        // reorders the packages.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused by binding its existing views with bind(convertView), so no tag
        // is needed. A new row is inflated only when there is nothing to recycle.
        ItemChargeStandardPacksBinding binding = convertView == null
                ? ItemChargeStandardPacksBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemChargeStandardPacksBinding.bind(convertView);
        NewChargeStandardBean.PackageBean pack = getItem(position);
        binding.packTitleText.setText(pack.name);
        binding.packPriceText.setText(pack.price);
        binding.packTimeDescText.setText(pack.use_time);
        binding.packFitText.setText(pack.discount_desc);
        return binding.getRoot();
    }
}
