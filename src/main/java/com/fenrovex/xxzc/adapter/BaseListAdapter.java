/*
 * Backs a RecyclerView with a typed list and adds two built-in rows: one placeholder row when the
 * list is empty, and an optional footer row at the end. getItemCount and getItemViewType agree on
 * which position holds which row. onCreateViewHolder builds the placeholder and footer views
 * itself. Subclasses supply item holders through createItemViewHolder and do all binding in
 * onBindViewHolder.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; every subclass
     * item holder shares the single TYPE_ITEM code.
     */
    private final static int TYPE_FOOTER = -1;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_EMPTY = 0;

    private boolean showFooter = false;
    protected List<T> items;
    /**
     * A null list is replaced by an empty one, so the size checks below never meet null; a
     * non-null list is kept as the same object, so later changes to it show up once the adapter is
     * notified.
     */
    public BaseListAdapter(List<T> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    public void setShowFooter(boolean show) {
        this.showFooter = show;
    }


    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder, and the footer flag is ignored in
        // that case; for example, three items with the footer on give 4 rows, with position 3 as
        // the footer.
        if(items.size() == 0){
            return  1;
        }
        return showFooter ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(items.size() == 0){
            return TYPE_EMPTY;
        }
        if (showFooter && position == items.size()) {
            //为最后一个 footer
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Subclasses receive every position, including the placeholder and footer, so they must check
     * the view type before indexing items.
     */
    @Override
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        if (viewType == TYPE_EMPTY){
            final LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.common_no_info_new, parent, false);

            final View ll_no_info = view.findViewById(R.id.ll_no_info);
            final View no_data_image = view.findViewById(R.id.iv_no_data_image);
            final TextView no_data_desc = (TextView)view.findViewById(R.id.tv_no_data_desc);
            no_data_desc.setText(getEmptyText());
            ((LinearLayout.LayoutParams) no_data_image.getLayoutParams()).topMargin = DensityUtil.dp2px(100.0F);
            ll_no_info.setBackgroundColor(context.getResources().getColor(R.color.background));
            return new RecyclerView.ViewHolder(view) {};
        }
        if (viewType == TYPE_FOOTER) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.list_end_tag, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        return createItemViewHolder(parent);
    }

    protected String getEmptyText(){
        return "暂无数据";
    }
    protected abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent);

}
