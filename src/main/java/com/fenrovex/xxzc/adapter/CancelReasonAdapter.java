/*
 * Lists cancellation reasons as single-choice rows and treats the last row as a free-text reason.
 * selectedPosition holds the chosen row, or -1 before any tap. Tapping a row stores its position
 * and redraws all rows, and getView shows the text field only when the last row is the chosen one.
 * The shared reasonWatcher copies typed text into that last item's reasonDesc. onFocusChange
 * attaches the watcher while a field has focus and detaches it when focus is lost, so only the
 * focused field writes.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.CancelInfo;

/**
 * 退订原因选择适配器
 */
public class CancelReasonAdapter extends BaseListAdapter2<CancelInfo> implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * -1 means nothing is chosen yet; callers read the value through getSelectedPosition.
     */
    private int selectedPosition = -1;


    public CancelReasonAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private TextWatcher reasonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Text is kept only while the last row is selected. With 5 reasons that means
            // selectedPosition 4; typing while another row is chosen is not stored.
            if (selectedPosition != -1) {
                if (selectedPosition == getCount() - 1) {
                    CancelInfo cancelInfo = getItem(selectedPosition);
                    cancelInfo.reasonDesc = s.toString();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReasonViewHolder holder;
        View view = convertView;

        if (convertView == null) {
            holder = new ReasonViewHolder();
            view = View.inflate(mContext, R.layout.layout_cancelorder_item, null);
            holder.reasonEdit = (EditText) view.findViewById(R.id.reason_desc);
            holder.titleText = (TextView) view.findViewById(R.id.title);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_state);
            holder.container = (LinearLayout) view.findViewById(R.id.item_container);
            holder.divider = view.findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (ReasonViewHolder) convertView.getTag();
        }

        final CancelInfo cancelInfo = getItem(position);

        // Both checks are needed: the field belongs only to the last row, and only when that row
        // is the selected one. Every other case hides the field and brings back the divider.
        if (selectedPosition == getCount() - 1 && selectedPosition == position) {
            holder.divider.setVisibility(View.GONE);
            holder.reasonEdit.setVisibility(View.VISIBLE);
            // Refills the field from the bean, because the row view may be recycled and the bean
            // is where typed text is kept.
            holder.reasonEdit.setText(cancelInfo.reasonDesc);
            holder.reasonEdit.requestFocus();
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.reasonEdit.setVisibility(View.GONE);
            holder.reasonEdit.clearFocus();
        }

        holder.reasonEdit.setOnFocusChangeListener(this);
        holder.reasonEdit.setTag(position);
        holder.checkBox.setChecked((position == selectedPosition));
        holder.titleText.setText(cancelInfo.name);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured for each bind, so the click selects the row this view
                // showed when it was last bound.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        return view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;

        if (hasFocus) {
            editText.addTextChangedListener(reasonWatcher);
        } else {
            editText.removeTextChangedListener(reasonWatcher);
        }
    }

    class ReasonViewHolder {
        LinearLayout container;
        View divider;
        EditText reasonEdit;
        TextView titleText;
        CheckBox checkBox;
    }

    @Override
    public void onClick(View v) {

    }
}
