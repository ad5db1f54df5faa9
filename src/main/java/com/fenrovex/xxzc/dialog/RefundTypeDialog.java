/*
 * Material bottom sheet listing refund types in a RecyclerView. onCreate sets the layout, binds
 * the views and creates the adapter over this dialog's own refundTypes list. Because the adapter
 * shares that list, setRefundTypes refills it in place and notifies the adapter. setRefundTypes
 * throws if it runs before onCreate has created the adapter. Tapping a row dismisses the sheet and
 * passes the chosen RefundType to the listener, while cancel only dismisses.
 */
package com.fenrovex.xxzc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.RefundTypeAdapter;
import com.fenrovex.xxzc.bean.RefundType;

import java.util.ArrayList;
import java.util.List;

public class RefundTypeDialog extends BottomSheetDialog implements RefundTypeAdapter.OnItemClickListener {
    private static final String CLASS_NAME = RefundTypeDialog.class.getName();
    @BindView(R.id.type_list)
    RecyclerView mTypeList;
    /**
     * The adapter is built on this exact list instance, so contents are replaced in place.
     * Reassigning the field would leave the adapter showing the old list.
     */
    private List<RefundType> refundTypes = new ArrayList<>();
    private RefundTypeAdapter adapter;
    private OnRefundTypeChosenListener itemChooseListener;

    public RefundTypeDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.cancel)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no listener, row taps do nothing and the sheet stays open.
        if (itemChooseListener == null)
            return;

        dismiss();
        // position indexes the same list the adapter draws from, so row 2 maps to
        // refundTypes.get(2).
        itemChooseListener.onRefundTypeChosen(refundTypes.get(position));
    }

    public void setRefundTypes(List<RefundType> refundTypes) {
        // adapter is null until onCreate, which runs on the first show() or create().
        if (adapter == null)
            throw new RuntimeException("Must be called after onCreate()");

        // The caller's elements are copied into the internal list, so later changes to the
        // caller's list do not reach the adapter.
        this.refundTypes.clear();
        this.refundTypes.addAll(refundTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.refund_types);
        super.onCreate(savedInstanceState);
        // Binding runs after the layout is set so type_list and cancel can be found.
        ButterKnife.bind(this);

        mTypeList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mTypeList.setLayoutManager(layoutManager);
        adapter = new RefundTypeAdapter(refundTypes);
        mTypeList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void setItemChooseListener(OnRefundTypeChosenListener listener) {
        this.itemChooseListener = listener;
    }

    public interface OnRefundTypeChosenListener {
        void onRefundTypeChosen(RefundType type);
    }
}
