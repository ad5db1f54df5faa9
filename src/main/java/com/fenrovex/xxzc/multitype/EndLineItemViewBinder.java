/*
 * Renders EndLine items from the item_1_px_transparent layout; no item data is bound, so every
 * EndLine row looks the same.
 */
package com.fenrovex.xxzc.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.gardaro.chat.bean.EndLine;

import me.drakeet.multitype.ItemViewBinder;

public class EndLineItemViewBinder extends ItemViewBinder<EndLine, EndLineItemViewBinder.EndLineViewHolder> {

    @NonNull
    @Override
    protected EndLineViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new EndLineViewHolder(inflater.inflate(R.layout.item_1_px_transparent, parent, false));
    }

    /**
     * Left empty because EndLine carries nothing to display.
     */
    @Override
    protected void onBindViewHolder(@NonNull EndLineViewHolder holder, @NonNull EndLine endLine) {
    }

    public static class EndLineViewHolder extends RecyclerView.ViewHolder {

        public EndLineViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
