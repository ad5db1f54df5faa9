/*
 * List adapter for return address rows. getView fills each row from a ReturnAddressInfo and tags
 * the three buttons with their position. onClick reads that tag back and reports SET, EDIT or
 * REMOVE to the registered OnInnerClickListener. A selected row dims its edit area, and edit and
 * delete are ignored while the row is selected.
 */
package com.fenrovex.xxzc.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.bean.carInfo.ReturnAddressInfo;
import com.fenrovex.xxzc.util.Logger2;

public class ReturnPointAdapter extends BaseListAdapter2<ReturnAddressInfo> implements View.OnClickListener {
    public static final int SET = 1;
    public static final int EDIT = 2;
    public static final int REMOVE = 3;

    private OnInnerClickListener mListener;

    public ReturnPointAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger2.info("LOH", "address pos." + position);
        ViewHolder holder;
        // Rows are inflated once and then reused, with the holder carried in the view tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_return_point, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReturnAddressInfo info = getItem(position);
        holder.mTvAddress.setText(info.address);
        holder.mTvNote.setText(info.return_note);
        holder.mTvSetPoint.setChecked(info.isSelected);
        // Half alpha marks the edit/delete area as inactive for a selected address, matching
        // isClickable.
        holder.mLlEditArea.setAlpha(info.isSelected ? 0.5f : 1);
        holder.mTvSetPoint.setOnClickListener(this);
        holder.mTvEdit.setOnClickListener(this);
        holder.mTvDelete.setOnClickListener(this);
        // Positions are set again on every call because a reused view may now show another row.
        holder.mTvSetPoint.setTag(position);
        holder.mTvDelete.setTag(position);
        holder.mTvEdit.setTag(position);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_note)
        TextView mTvNote;
        @BindView(R.id.tv_set_point)
        CheckBox mTvSetPoint;
        @BindView(R.id.ll_edit_area)
        LinearLayout mLlEditArea;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view that has this listener carries an Integer position tag from getView, so the
        // cast unboxes it.
        int pos = (int) v.getTag();
        switch (v.getId()) {
            case R.id.tv_edit:
                // Example: if item 2 is selected, tapping edit at position 2 returns here without
                // calling the listener.
                if (!isClickable(pos)) break;
                mListener.onInnerClick(pos, EDIT);
                break;
            case R.id.tv_delete:
                if (!isClickable(pos)) break;
                mListener.onInnerClick(pos, REMOVE);
                break;
            case R.id.tv_set_point:
                // The flag is toggled before notifying, so the redraw and the listener both see
                // the new state. mListener must be set before any click, because it is called
                // without a null check.
                getItem(pos).isSelected = !getItem(pos).isSelected;
                notifyDataSetChanged();
                mListener.onInnerClick(pos, SET);
                break;

        }
    }

    public void setInnerClickListener(OnInnerClickListener listener) {
        mListener = listener;
    }

    public interface OnInnerClickListener {
        /**
         * 列表点击事件监听
         *
         * @param pos
         * @param action {@link #SET} {@link #EDIT} {@link #REMOVE}
         */
        void onInnerClick(int pos, int action);
    }

    /**
     * Also returns false for a null item at pos.
     */
    private boolean isClickable(int pos) {
        ReturnAddressInfo addressInfo = getItem(pos);
        return addressInfo != null && !addressInfo.isSelected;
    }

}
