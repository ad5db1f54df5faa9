/*
 * Renders LoadMore items from the item_load_more layout; no item data is bound, so the row always
 * shows the same inflated content.
 */
package com.fenrovex.xxzc.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.gardaro.chat.bean.LoadMore;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Description: 加载更多模板
 */
public class LoadMoreItemViewBinder extends ItemViewBinder<LoadMore, LoadMoreItemViewBinder.LoadMoreViewHolder> {

    @NonNull
    @Override
    protected LoadMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
    }

    /**
     * Empty because LoadMore carries nothing to bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull LoadMoreViewHolder holder, @NonNull LoadMore loadMore) {

    }


    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
