/*
 * Lets the user add a car return point or edit an existing one. The caller passes an action code
 * and a ReturnAddressInfo, and onCreate binds the views, sets the title from the action and fills
 * the address and note. Tapping the address row opens a map picker, whose result replaces the
 * model and the shown address. Confirm checks that an address and a note are present, copies the
 * trimmed text into the model, and sends an add or update request through GroupApi. On success the
 * screen returns RESULT_OK and closes, and the note editor keeps a live character count.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.AddReturnPointBean;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.carInfo.ReturnAddressInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加或修改还车点
 */
public class EditReturnPointActivity extends BaseActivity implements TextWatcher {

    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they stay null until that call.
     */
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_address)
    LinearLayout mRlAddress;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.bt_confirm)
    CommonBottomButton mBtConfirm;
    @BindView(R.id.tv_count)
    TextView mTvCount;


    /**
     * Created in initData and shared by the add and update requests.
     */
    private GroupApi mReturnPointApi;

    /**
     * Action codes travel in the "action" extra; any other value sets no title and makes confirm
     * send no request.
     */
    public static final int ACTION_EDIT = 1;
    public static final int ACTION_ADD = 2;

    /**
     * The return point being edited. It comes from the "info" extra, is replaced by the map
     * picker's result, and receives the trimmed address and note just before a request is sent.
     */
    private ReturnAddressInfo mAddressInfo;


    /**
     * Uses request code 0, so the caller learns of a successful save through RESULT_OK in its
     * onActivityResult.
     */
    public static void start(Activity context, int action, ReturnAddressInfo addressInfo) {
        Intent starter = new Intent(context, EditReturnPointActivity.class);
        starter.putExtra("action", action);
        starter.putExtra("info", addressInfo);
        context.startActivityForResult(starter, 0);
    }

    private void initData() {
        mReturnPointApi = new GroupApi();
        // fillData reads fields of this object right away, so callers supply the "info" extra even
        // when adding.
        mAddressInfo = (ReturnAddressInfo) getIntent().getSerializableExtra("info");
        fillData();
    }

    private void initView() {
        // A missing extra counts as ACTION_ADD, the same default the confirm handler uses.
        int action = getIntent().getIntExtra("action", ACTION_ADD);
        switch (action) {
            case ACTION_EDIT:
                setCustomTitle("编辑还车点");
                break;
            case ACTION_ADD:
                setCustomTitle("添加还车点");
                break;
        }

        // The watcher is registered before initData sets the note text, so that setText already
        // fires onTextChanged and shows the starting count.
        mEtNote.addTextChangedListener(this);
    }


    private void fillData() {
        // An empty address shows a prompt instead. Confirm checks the model's address rather than
        // this label, so the prompt is never accepted as an address.
        mTvAddress.setText(TextUtils.isEmpty(mAddressInfo.address)?"请设置还车地址":mAddressInfo.address);
        mEtNote.setText(mAddressInfo.return_note);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_return_point);
        ButterKnife.bind(this);

        initToolbar(true);
        // initView must run before initData so the text watcher is in place when the saved note is
        // filled in.
        initView();
        initData();
    }

    @OnClick({R.id.bt_confirm, R.id.rl_address})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_address:
                // Hands the current model to the picker; the chosen point returns through
                // onActivityResult.
                LocateReturnPointOnMapActivity.startForResult(this, mAddressInfo);
                break;
            case R.id.bt_confirm:
                // The checks run in order: first the model must carry an address, then the note
                // must not be empty. Each failure shows a toast and sends nothing.
                if(mAddressInfo==null || TextUtils.isEmpty(mAddressInfo.address)){
                    ToastUtils.showShortToast("请设置还车点地址");
                    return;
                }

                if (TextUtils.isEmpty(mEtNote.getText())) {
                    ToastUtils.showShortToast("请输入还车说明");
                    return;
                }

                // Writes the submitted values back into the model; the request methods still read
                // the views themselves.
                mAddressInfo.address = mTvAddress.getText().toString().trim();
                mAddressInfo.return_note = mEtNote.getText().toString().trim();

                // Reads the same extra and default as initView, so the request type always matches
                // the title.
                int action = getIntent().getIntExtra("action", ACTION_ADD);
                switch (action) {
                    case ACTION_EDIT:
                        editReturnPoint();
                        break;
                    case ACTION_ADD:
                        addReturnPoint();
                        break;
                }

                break;
        }
    }

    /**
     * 添加还车点
     */
    private void addReturnPoint() {
        // An add request identifies the car by car_unique_id, while an edit uses the record id.
        // The coordinates come from the model, which the map picker sets.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserPrefs.getUserId());
        map.put("car_unique_id", mAddressInfo.car_unique_id);
        map.put("return_latitude", mAddressInfo.return_latitude);
        map.put("return_longitude", mAddressInfo.return_longitude);
        map.put("address", mTvAddress.getText().toString().trim());
        map.put("return_note", mEtNote.getText().toString().trim());

        // On success the caller gets RESULT_OK and the screen closes. On error the server message
        // is shown and the screen stays open so the user can retry.
        mRxManager.add(mReturnPointApi.addReturnPoint(map).subscribe(new ApiSubscriber<AddReturnPointBean>(mContext) {
            @Override
            protected void onSuccess(AddReturnPointBean addResultBean) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onError(int code, String message, String msg) {
                ToastUtils.showShortToast(message);
            }
        }));
    }

    /**
     * 编辑还车点
     */
    private void editReturnPoint() {
        if(mAddressInfo==null){
            return;
        }

        // The update is keyed by the existing record's id instead of the car.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserPrefs.getUserId());
        map.put("id", mAddressInfo.id);
        map.put("address", mTvAddress.getText().toString().trim());
        map.put("return_latitude", mAddressInfo.return_latitude);
        map.put("return_longitude", mAddressInfo.return_longitude);
        map.put("return_note", mEtNote.getText().toString().trim());


        mRxManager.add(mReturnPointApi.updateReturnAddress(map).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onError(int code, String message, String msg) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onSuccess(BaseResultBean orderBaseInfoBean) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }));
    }

    /**
     * Request and result codes are not checked: any returned Intent holding "info" replaces the
     * whole model. Only the address label is refreshed, so a note the user has typed is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (data.hasExtra("info")) {
                ReturnAddressInfo info = (ReturnAddressInfo) data.getSerializableExtra("info");
                mAddressInfo = info;
                if (mAddressInfo != null) {
                    mTvAddress.setText(mAddressInfo.address);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length through R.string.text_count. For example, a note of "abc"
        // formats the string with "3".
        mTvCount.setText(getString(R.string.text_count, "" + s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
