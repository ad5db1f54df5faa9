/*
 * Shows a list of image URLs as square thumbnails loaded by Glide and reports taps to an optional
 * listener. The list is kept as passed in, so later changes to it appear only after the caller
 * notifies the adapter.
 */
package com.fenrovex.xxzc.newcode.longshortrent;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The photos of a car's condition, one after the other; a tap reports the photo's position.
 */
public class ConditionImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> images;
    private OnItemClickListener listener;

    public ConditionImageAdapter(List<String> images) {
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 96 dp converted to pixels and truncated: at a density of 2.75 that is 264 px.
        int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous subclass, because ViewHolder is abstract and no extra fields are
        // needed.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(images.get(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it reflects inserts and removals made after
                // binding.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
