/*
 * Lists a contract's scanned pages, fetched by "contractSn", as full-width images in a
 * RecyclerView. The pages field holds the URLs and is shared by the loader and the inner adapter.
 * Each load refills it and notifies the adapter. Tapping a page opens the photo viewer with the
 * whole list at that page.
 */
package com.fenrovex.xxzc.activity.longShortRent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.activity.PhotoViewActivity;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.bean.longshortrent.ContractAttachments;
import com.fenrovex.xxzc.binding.ContractAttachmentBinding;
import com.fenrovex.xxzc.binding.ContractAttachmentItemBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.ArrayList;

/**
 * 合同扫描件 of a contract ("contractSn"): its scanned pages one under the other; a page opens
 * full screen. Without pages the no-info view shows.
 */
public class ContractAttachmentActivity extends BaseActivity {

    private ContractAttachmentBinding binding;
    /**
     * Final and shared with PageAdapter, so the adapter always reads this same list. It is
     * refilled in place, never replaced.
     */
    private final ArrayList<String> pages = new ArrayList<>();

    public static void launch(Context context, String contractSn) {
        Intent intent = new Intent(context, ContractAttachmentActivity.class);
        intent.putExtra("contractSn", contractSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContractAttachmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new PageAdapter());
        loadPages(getIntent().getStringExtra("contractSn"));
    }

    private void loadPages(String contractSn) {
        mRxManager.add(new LongShortApi().getContractAttachments(contractSn).subscribe(new ApiSubscriber<ContractAttachments>(mContext) {
            @Override
            protected void onSuccess(ContractAttachments data) {
                // Cleared first so that a reload replaces the pages instead of appending to them.
                pages.clear();
                // A null list is treated like an empty one, which shows the no-info view.
                if (data.list != null) {
                    pages.addAll(data.list);
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                // The two views switch together: exactly one of the list and the no-info view is
                // visible.
                binding.noInfo.getRoot().setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }));
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            ContractAttachmentItemBinding item = ContractAttachmentItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // An empty anonymous subclass because RecyclerView.ViewHolder is abstract; the row
            // needs no fields.
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item layout's root is cast straight to ImageView, so it must be one.
            Glide.with(holder.itemView.getContext()).load(pages.get(position)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v ->
                    PhotoViewActivity.startWithPhotoList(ContractAttachmentActivity.this, pages, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
