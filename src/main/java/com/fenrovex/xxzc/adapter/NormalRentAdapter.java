/*
 * Feeds a RecyclerView with parked-car rows, optionally framed by a banner header row at position
 * 0 and an empty bottom row at the end. The item count and each position's view type come from
 * carList plus the hasHeader and hasBottom flags, so a change to any of them needs a change
 * notification. setShowFlags recomputes both flags from the current banner images and cars, so
 * images and cars should be set before it. The header holder is kept at creation so images
 * arriving later can be pushed into it.
 */
package com.fenrovex.xxzc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.car.ParkingCarInfo;
import com.fenrovex.xxzc.holder.NormalRentHolder;
import com.fenrovex.xxzc.util.BannerImageLoader;
import com.fenrovex.xxzc.util.Logger2;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class NormalRentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder to pick the
     * layout and holder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_BOTTOM = 2;

    private Activity activity;
    private List<ParkingCarInfo.CarInfo> carList;
    private boolean isEnterprise;

    // 轮播图片列表
    private List<String> bannerImages;

    // headerHolder引用，用于延迟设置图片
    private HeaderHolder headerHolder;

    /**
     * 是否需要底部空页面
     */
    private boolean hasBottom;

    /**
     * 是否需要头部轮播图
     */
    private boolean hasHeader;

    public NormalRentAdapter(Activity activity, boolean initHeader) {
        this.activity = activity;
        carList = new ArrayList<>();
        hasHeader = initHeader;
    }

    public void clearCars() {
        if (carList != null) {
            carList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 是否是底部
     */
    public boolean isBottomPosition(int position) {
        // The bottom row is always the last position, after the header and all cars.
        return hasBottom && position == getItemCount() - 1;
    }

    /**
     * 是否是头部
     */
    public boolean isHeaderPosition(int position) {
        return hasHeader && position == 0;
    }

    @Override
    public int getItemCount() {
        // The count is the cars plus one slot for each enabled extra row: 3 cars with header and
        // bottom give 3 + 1 + 1 = 5.
        int size = carList == null ? 1 : carList.size();
        if (hasBottom) {
            size++;
        }
        if (hasHeader) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isBottomPosition(position)) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * 设置轮播图片（延迟加载）
     */
    public void setBannerImages(List<String> images) {
        this.bannerImages = images;
        // Images go straight into an existing header holder. Otherwise the header flag is cleared
        // without a change notification, so the shorter count is only seen after the next notify.
        if (bannerImages != null && bannerImages.size() > 0 && headerHolder != null) {
            headerHolder.mBanner.setImages(bannerImages);
            headerHolder.mBanner.start();
        }else {
            hasHeader = false;
        }
    }

    /**
     * 设置是否企业版
     */
    public void setEnterprise(boolean enterprise) {
        isEnterprise = enterprise;
    }

    public void setCars(List<ParkingCarInfo.CarInfo> cars) {
        // A null or empty list is ignored and the old cars stay; clearCars is the way to empty the
        // list.
        if (cars != null && cars.size() > 0) {
            this.carList.clear();
            this.carList.addAll(cars);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置显示标志
     */
    public void setShowFlags(boolean isFirstPage, boolean showBottom) {
        // Reads bannerImages and carList at call time. The header needs a non-empty image list and
        // the first page. The bottom needs showBottom and at least one car.
        hasHeader = bannerImages != null && bannerImages.size() > 0 && isFirstPage;
        this.hasBottom = showBottom && carList != null && carList.size() > 0;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger2.info("LOH", "position..." + position + "...isEnterprise..." + isEnterprise);
        if (holder instanceof NormalRentHolder) {
            // 如果头部存在,需要减去头部才是实际车辆的索引
            int realPosition = hasHeader ? position - 1 : position;
            ParkingCarInfo.CarInfo carInfo = carList.get(realPosition);
            ((NormalRentHolder) holder).setReservationMode(isEnterprise);
            ((NormalRentHolder) holder).bindCarInfo(carInfo);
        } else if (!(holder instanceof BottomHolder)) {
            // 加载轮播图片
            ((HeaderHolder) holder).loadImagesOnce();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Header and car rows are inflated with no parent, so their root layout_ attributes
            // are dropped. The bottom row is inflated against parent without attaching, which
            // keeps them.
            View view = View.inflate(activity, R.layout.layout_home_outlet_header, null);
            headerHolder = new HeaderHolder(view);
            return headerHolder;
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_home_outlet_bottom, parent, false);
            return new BottomHolder(view);
        } else {
            View view = View.inflate(activity, R.layout.outlet_car_main, null);
            return new NormalRentHolder(view, activity);
        }
    }

    /**
     * 头部的ViewHolder
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner mBanner;
        @BindView(R.id.points)
        LinearLayout mPoints;

        /**
         * Per-holder flag: once a holder has loaded images, rebinding it does not reload them, so
         * later image lists reach it only through setBannerImages.
         */
        private boolean imagesLoaded = false;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBanner.setImageLoader(new BannerImageLoader());
            mBanner.setBannerStyle(1);
            mBanner.isAutoPlay(false);
            mBanner.setIndicatorGravity(6);
        }

        /**
         * 加载图片（仅加载一次）
         */
        public void loadImagesOnce() {
            if (!imagesLoaded) {
                imagesLoaded = true;
                // Uses whatever list the adapter holds at the first bind, which may still be null
                // if setBannerImages has not run.
                mBanner.setImages(bannerImages);
                mBanner.start();
            }
        }
    }

    /**
     * Holder for the bottom row. It carries no fields, and onBindViewHolder leaves it untouched.
     */
    public static class BottomHolder extends RecyclerView.ViewHolder {
        public BottomHolder(View view) {
            super(view);
        }
    }
}
