/*
 * Shows a grid of image paths through Glide in one of two modes: an editable form mode with delete
 * buttons and a trailing add-picture cell, or a read-only list mode. The mode field decides how
 * getCount sizes the grid and how getView fills each cell. setReadOnly also clears the margins of
 * the shared layout params that list mode applies to every image. A delete tap removes the path
 * from the inherited list and refreshes the grid.
 */
package com.fenrovex.xxzc.adapter;

import com.fenrovex.xxzc.util.DensityUtil;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ExceptionReportActivity;

public class DeletableImageAdapter extends BaseListAdapter2<String> {

    /**
     * Caches each cell's views so they are looked up only when the cell is inflated.
     */
    static class ViewHolder {
        ImageView imageView;
        ImageView deleteButton;
        RelativeLayout container;
    }

    public static final int MODE_ACTION_LIST = 1;
    public static final int MODE_ACTION_FORM = 2;

    /**
     * Starts in form mode, so a new adapter shows the add cell until setReadOnly is called.
     */
    public int mode = MODE_ACTION_FORM;

    /**
     * 8 dp converted to pixels once, at construction.
     */
    private int spacing;

    /**
     * A single instance is shared by every image in list mode and fills the parent.
     */
    private RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
            .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    public DeletableImageAdapter(Context ctx) {
        super(ctx);
        this.spacing = DensityUtil.dp2px(mContext, 8);
    }

    /**
     * Switches to list mode and zeroes all four margins of the shared params.
     */
    public void setReadOnly() {
        setMode(MODE_ACTION_LIST);
        itemLayoutParams.bottomMargin = 0;
        itemLayoutParams.leftMargin = 0;
        itemLayoutParams.topMargin = 0;
        itemLayoutParams.rightMargin = 0;
    }

    public void setEditable() {
        setMode(MODE_ACTION_FORM);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // List mode treats a null list as empty, while form mode adds one slot for the add button,
        // so 3 paths give 4 cells.
        if (mode == MODE_ACTION_LIST) {
            return mList != null ? mList.size() : 0;
        } else if (mode == MODE_ACTION_FORM) {
            // extra slot for the "add picture" button
            return mList.size() + 1;
        } else {
            // Any other mode value is counted like list mode.
            return mList != null ? mList.size() : 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_deletable_img, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_photo_token);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete_button);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only list mode applies the shared params; form cells keep the params from their layout.
        if (mode == MODE_ACTION_LIST) {
            holder.imageView.setLayoutParams(itemLayoutParams);
        }

        // This check runs before the add-cell check, so in form mode the cell at position 9 is
        // left blank, including when nine images make it the add slot.
        if (position == 9&&mode==MODE_ACTION_FORM) {
            holder.imageView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        } else if (position == getCount() - 1 && mode == MODE_ACTION_FORM) {
            com.bumptech.glide.Glide.with(mContext).load(R.drawable.icon_add_pic).dontAnimate().into(
                    holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.imageView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(mode == MODE_ACTION_FORM ? View.VISIBLE : View.GONE);
            com.bumptech.glide.Glide.with(mContext).load(getItem(position)).into(
                    holder.imageView);
            if (mode == MODE_ACTION_FORM) {
                // A new listener is set on each bind and captures that bind's position.
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the tap when the captured position is past the end of the list,
                        // such as after items were removed before the cell was rebound.
                        if (position >= mList.size()) {
                            return;
                        }
                        // Removing the item and notifying makes every cell rebind with shifted
                        // positions.
                        mList.remove(position);
                        notifyDataSetChanged();
                        if (mContext instanceof ExceptionReportActivity) {

                        }
                    }
                });
            }
        }
        return convertView;
    }
}
