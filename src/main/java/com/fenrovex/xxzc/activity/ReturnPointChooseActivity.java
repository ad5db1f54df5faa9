/*
 * Lets the user pick which return points apply to one car, then saves that choice to the server.
 * The car id and the ids already chosen come from the intent or the saved state. onCreate builds a
 * list with a select-all header, and loadReturnPoints fetches every return point and marks those
 * whose id is among the chosen ids. Taps on rows, the header and the save button flow into
 * onInnerClick or onClick, which change each item's isSelected flag, open the edit screen, delete
 * a point or submit. The select-all state lives in a tag on the header view, so setupListView must
 * run before anything reads it.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ReturnPointAdapter;
import com.fenrovex.xxzc.bean.carInfo.ReturnAddressInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row callbacks from the adapter arrive in onInnerClick; clicks on the header, the top-right icon
 * and the save button arrive in onClick.
 */
public class ReturnPointChooseActivity extends BaseActivity implements ReturnPointAdapter.OnInnerClickListener {

    @BindView(R.id.lv_return_points)
    ListView mLvReturnPoints;
    @BindView(R.id.bt_save)
    CommonBottomButton mTvAddReturnPoint;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;

    private ReturnPointAdapter adapter;
    /**
     * Last list received from the server; onInnerClick looks rows up here by position, and it
     * stays null until the first load succeeds.
     */
    private List<ReturnAddressInfo> returnPoints;
    /**
     * Ids that were selected when the screen opened; this class only reads them, to pre-mark rows
     * after each load and to survive recreation.
     */
    private ArrayList<String> returnPointIds;
    private String carUniqueId;
    private GroupApi returnPointModel;

    TextView selectAllView;
    TextView selectNumberView;

    /**
     * Starts the screen with request code 0; the caller gets RESULT_OK only after a successful
     * save.
     */
    public static void start(Activity context, String carUniqueId, ArrayList<String> addressIds) {
        Intent intent = new Intent(context, ReturnPointChooseActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        intent.putStringArrayListExtra("returnPointIds", addressIds);
        context.startActivityForResult(intent, 0);
    }

    /**
     * Saved state wins over the intent, so a recreated screen keeps the car and ids it was started
     * with.
     */
    private void readArguments(Bundle savedInstanceState) {
        returnPointModel = new GroupApi();
        if (savedInstanceState != null) {
            carUniqueId = savedInstanceState.getString("carUniqueId");
            returnPointIds = savedInstanceState.getStringArrayList("returnPointIds");
        } else {
            carUniqueId = getIntent().getStringExtra("carUniqueId");
            returnPointIds = getIntent().getStringArrayListExtra("returnPointIds");
        }
    }

    private void setupListView() {

        // The top-right icon becomes the add button, handled by the right_view case in onClick.
        mRightView.setImageResource(R.drawable.ic_add_black);
        mRightView.setVisibility(View.VISIBLE);

        View header = View.inflate(mContext, R.layout.layout_select_return_point_header, null);
        selectAllView = header.findViewById(R.id.select_all);
        selectNumberView = header.findViewById(R.id.select_number);
        // Until a row or the header is tapped, the header shows how many ids were passed in, e.g.
        // 3 for three preset ids.
        int count = returnPointIds == null ? 0 : returnPointIds.size();

        Spanned html = Html.fromHtml(String.format(getString(R.string.select_address_number), count));
        selectNumberView.setText(html);
        // The header is added before setAdapter, which older ListView versions require.
        mLvReturnPoints.addHeaderView(header);

        adapter = new ReturnPointAdapter(this);
        mLvReturnPoints.setAdapter(adapter);
        mLvReturnPoints.setEmptyView(mLlNoInfo);

        adapter.setInnerClickListener(this);
        selectAllView.setOnClickListener(this);
        selectNumberView.setOnClickListener(this);

        // Stores false in the header's tag so isSelectAllChecked has a Boolean to unbox on the
        // first tap.
        setSelectAllChecked(false);
    }

    private boolean isSelectAllChecked() {
        // Casting the tag to boolean needs a Boolean stored by setSelectAllChecked; a missing tag
        // would throw here.
        return (boolean) selectAllView.getTag(R.id.return_select_all_id);
    }

    private void loadReturnPoints() {

        // On success the adapter's items are replaced by the fresh list; on error only the server
        // message is shown and the old rows stay.
        mRxManager.add(returnPointModel.getReturnAddressList(carUniqueId)
                .subscribe(new ApiSubscriber<List<ReturnAddressInfo>>(ReturnPointChooseActivity.this) {
                    @Override
                    protected void onSuccess(List<ReturnAddressInfo> returnAddressInfos) {
                        //成功
                        returnPoints = returnAddressInfos;

                        if (returnPoints != null && returnPoints.size() > 0) {
                            //有返回地址
                            if (returnPointIds != null && returnPointIds.size() > 0) {
                                //有选中返回地址
                                int selectCount = 0;
                                // Marks a row selected when its id is in returnPointIds; e.g. 3
                                // points with 2 of their ids preset gives selectCount 2, so
                                // select-all stays off, while 3 of 3 turns it on.
                                for (int i = 0; i < returnPoints.size(); i++) {
                                    ReturnAddressInfo temp = returnPoints.get(i);
                                    if (returnPointIds.indexOf(temp.id) != -1) {
                                        //有选中
                                        selectCount++;
                                        returnPoints.get(i).isSelected = true;
                                    }
                                }
                                // The header count text is not changed here; it keeps its earlier
                                // value until a row or the header is tapped.
                                setSelectAllChecked(selectCount == returnPoints.size());
                            }
                        }

                        adapter.setItems(returnPoints);
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        //错误
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**
     * Counts from the adapter's own items, so it reflects every isSelected flag set on the rows.
     */
    private void updateSelectionCount() {
        int selectedCount = 0;
        List<ReturnAddressInfo> items = adapter.getList();
        int totalCount = items == null ? 0 : items.size();
        if (items != null && items.size() > 0) {
            for (ReturnAddressInfo item : items) {
                if (item.isSelected) {
                    selectedCount++;
                }
            }
        }

        // An empty list leaves select-all off even though 0 selected equals 0 total.
        boolean checked = totalCount != 0 && totalCount == selectedCount;
        setSelectAllChecked(checked);

        Spanned html = Html.fromHtml(String.format(getString(R.string.select_address_number), selectedCount));
        selectNumberView.setText(html);
    }

    private void deleteReturnPoint(ReturnAddressInfo info) {

        mRxManager.add(returnPointModel.removeReturnAddress(info.id)
                .subscribe(new ApiSubscriber<BaseResultBean>(ReturnPointChooseActivity.this) {
                    @Override
                    protected void onSuccess(BaseResultBean baseResultModel) {
                        //成功
                        ToastUtils.showShortToast(baseResultModel.msg);
                        // After a successful delete the whole list is fetched again, which
                        // re-applies the preset ids to the new rows.
                        loadReturnPoints();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        //错误
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**
     * Flips every row to the opposite of the current header state: with 4 rows and select-all off,
     * all 4 become selected and the count reads 4; tapping again clears them and it reads 0.
     */
    private void toggleSelectAll() {
        boolean selectAllChecked = isSelectAllChecked();
        boolean newCheckState = !selectAllChecked;

        List<ReturnAddressInfo> items = adapter.getList();
        if (items != null && items.size() > 0) {
            for (ReturnAddressInfo item : items) {
                item.isSelected = newCheckState;
            }
        }
        int count = items == null ? 0 : items.size();
        Spanned html = Html.fromHtml(String.format(getString(R.string.select_address_number), newCheckState ? count : 0));
        selectNumberView.setText(html);

        setSelectAllChecked(newCheckState);
        // Redraws the rows so they show the changed flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the checked state in the tag under return_select_all_id and swaps the left drawable to
     * match.
     */
    private void setSelectAllChecked(boolean newCheckState) {
        selectAllView.setTag(R.id.return_select_all_id, newCheckState);
        if (newCheckState) {
            selectAllView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_returncar_checked, 0, 0, 0);
        } else {
            selectAllView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_returncar_unchecked, 0, 0, 0);
        }
    }

    /**
     * Sends only the ids of rows flagged isSelected; with none selected it shows a toast and sends
     * no request.
     */
    private void submitSelection() {
        ArrayList<String> newIds = new ArrayList<>();
        List<ReturnAddressInfo> allItems = adapter.getList();
        //循环所有条目，取到选中的id
        for (ReturnAddressInfo info : allItems) {
            if (info.isSelected) {
                newIds.add(info.id);
            }
        }
        if (newIds.size() == 0) {
            //未选择还车点
            ToastUtils.showShortToast("请选择还车点");
            return;
        }

        mRxManager.add(returnPointModel.updateCarReturnPoint(newIds, carUniqueId)
                .subscribe(new ApiSubscriber<BaseResultBean>(ReturnPointChooseActivity.this) {
                    @Override
                    protected void onSuccess(BaseResultBean baseResultModel) {
                        //成功
                        ToastUtils.showShortToast(baseResultModel.msg);
                        // RESULT_OK tells the screen that called start that the car's return
                        // points were saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        //错误
                        ToastUtils.showShortToast(msg);
                    }
                }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads when a screen started from here with request code 0 finishes with RESULT_OK, so
        // added or edited points appear.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadReturnPoints();
        }
    }

    @OnClick({R.id.bt_save})
    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click; the switch then handles this screen's
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_save:
                submitSelection();
                break;
            case R.id.right_view:
                //新增
                ReturnAddressInfo info = new ReturnAddressInfo();
                info.car_unique_id = carUniqueId;
                EditReturnPointActivity.start(this, 2, info);
                break;
            case R.id.select_all:
                //全选
                toggleSelectAll();
                break;
        }
    }

    /**
     * Binding must come before setupListView, which uses the bound list, and setupListView before
     * loadReturnPoints, whose callback updates the header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_point_choose);
        ButterKnife.bind(this);
        initToolbar(true);

        readArguments(savedInstanceState);
        setupListView();

        loadReturnPoints();
    }

    @Override
    public void onInnerClick(int position, int type) {
        // Taps before the first successful load are ignored.
        if (returnPoints == null) {
            return;
        }
        final ReturnAddressInfo info = returnPoints.get(position);
        if (info == null) {
            return;
        }
        // Type 1 is a selection change already applied to the row, so only the header is
        // refreshed; 2 opens editing; 3 asks for confirmation before deleting.
        switch (type) {
            case 1:
                //选中
                updateSelectionCount();
                break;
            case 2:
                //编辑
                EditReturnPointActivity.start(this, 1, info);
                break;
            case 3:
                //删除
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setIconRes(R.drawable.ic_dialog_alert);
                dialog.setDialogTitle("删除提醒");
                dialog.setMessage("确认删除还车点吗");
                dialog.setPosText("删除");
                dialog.setNegText("返回");
                dialog.setPosColor(Color.parseColor("#E45155"));
                dialog.show();
                // The delete request runs only from the positive button; both buttons close the
                // dialog first.
                dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        deleteReturnPoint(info);
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the starting ids and car id are kept; selections made on this screen are rebuilt
        // from those ids after recreation.
        outState.putStringArrayList("returnPointIds", returnPointIds);
        outState.putString("carUniqueId", carUniqueId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Uses the same keys as the one-argument version, so readArguments restores either way.
        outState.putStringArrayList("returnPointIds", returnPointIds);
        outState.putString("carUniqueId", carUniqueId);
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
