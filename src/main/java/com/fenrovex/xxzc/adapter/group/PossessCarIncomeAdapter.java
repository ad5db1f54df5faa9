/*
 * Shows one row per CarIncome: plate, brand and model joined through a string resource,
 * yesterday's income and cumulative income. The adapter keeps the list it was given and reports
 * its size as the item count. Each bind installs a click handler that hands the row's item to the
 * listener held at that moment.
 */
package com.fenrovex.xxzc.adapter.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.group.CarIncome;

import java.util.List;

public class PossessCarIncomeAdapter extends RecyclerView.Adapter<PossessCarIncomeAdapter.ViewHolder> {
    private OnItemClickListener listener;
    @NonNull
    private List<CarIncome> items;

    public PossessCarIncomeAdapter(@NonNull List<CarIncome> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry leaves the holder's views and click handler as they were from its last
        // bind.
        if (items.get(position) == null) {
            return;
        }
        // The listener is passed by value here, so setting a new listener affects only rows bound
        // afterwards.
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_possess_cars_income, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The listener is stored but not pushed to rows that are already bound.
     */
    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CarIncome item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_plate)
        TextView mCarPlate;
        @BindView(R.id.car_model)
        TextView mCarModel;
        @BindView(R.id.income_yesterday)
        TextView mIncomeYesterday;
        @BindView(R.id.income_cumulative)
        TextView mIncomeCumulative;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull final CarIncome item, final OnItemClickListener listener) {
            mCarPlate.setText(item.plate);
            mCarModel.setText(itemView.getContext().getString(R.string.two_string_combine, item.brand, item.model));
            mIncomeYesterday.setText(item.incomeYesterday);
            mIncomeCumulative.setText(item.incomeCumulative);
            // A click does nothing when no listener was set at bind time.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });

        }
    }
}
