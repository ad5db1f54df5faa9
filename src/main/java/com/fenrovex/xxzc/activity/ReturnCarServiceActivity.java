/*
 * Edits the pick-up and return addresses, plus a free-text note, for a car rental and returns them
 * to the caller. Each address has a toggle: when on, its field is a tall, editable box; when off,
 * it becomes a plain, read-only line showing a hint string. When a toggle is switched off, the
 * text typed so far is saved in a field and restored when the toggle comes back on. On submit, any
 * address whose toggle is on must be non-empty. An address whose toggle is off is returned as an
 * empty string, and the result comes back under the same extra keys used for input.
 */
package com.fenrovex.xxzc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.longshortrent.ReturnCarServiceTips;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.view.ToastUtils;

public class ReturnCarServiceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * These keys are used both for the launching intent and for the result intent, so the caller
     * reads the results back under the names it sent.
     */
    public static final String EXTRA_GETCAR_DESC = "getcar_desc";
    public static final String EXTRA_RETURNCAR_DESC = "returncar_desc";
    public static final String EXTRA_OTHER_DESC = "other_desc";

    @BindView(R.id.get_car_addr)
    EditText mGetCarAddrView;
    @BindView(R.id.get_car_switch)
    ToggleButton mGetCarSwitch;

    @BindView(R.id.return_car_addr)
    EditText mReturnCarAddrView;
    @BindView(R.id.return_car_switch)
    ToggleButton mReturnCarSwitch;
    @BindView(R.id.other_desc)
    EditText mOtherDescView;
    @BindView(R.id.back_return_car_desc)
    TextView mBackReturnCarDesc;

    /**
     * These hold the last address typed while the toggle was on, so switching the toggle off and
     * on again restores that text instead of the hint.
     */
    private String returnCarAddress;
    private String getCarAddress;

    /**
     * Computed once in readIntentData: padding is 8dp, and both layouts use a 12dp right margin;
     * the tall one is 96dp high.
     */
    private int addressPadding;
    private LinearLayout.LayoutParams shortLayoutParams;
    private LinearLayout.LayoutParams tallLayoutParams;

    /**
     * Any of the three strings may be null or empty; an empty address starts with its toggle off
     * and its hint shown.
     */
    public static void start(Activity context,
                             String getCarAddress,
                             String returnCarAddress,
                             String otherDesc) {
        Intent intent = new Intent(context, ReturnCarServiceActivity.class);
        intent.putExtra(EXTRA_GETCAR_DESC, getCarAddress);
        intent.putExtra(EXTRA_RETURNCAR_DESC, returnCarAddress);
        intent.putExtra(EXTRA_OTHER_DESC, otherDesc);
        context.startActivityForResult(intent, 602);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returncar_service);
        initToolbar(true);
        ButterKnife.bind(this);
        readIntentData();
        fillFields();
        loadReturnCarTips();
        // readIntentData must come before fillFields, because fillFields uses the addresses and
        // layout params that readIntentData sets.
        initTouchHandlers();
    }

    /**
     * Switches an address field between its two looks; when on is false, the text it sets is the
     * hint rather than an address, and the field cannot take focus or show a cursor.
     */
    private void setAddressEditState(boolean on, EditText view, String address) {
        int padding = (on ? addressPadding : 0);
        view.setText(address);
        view.setLayoutParams(on ? tallLayoutParams : shortLayoutParams);
        // Resource id 0 clears the background, so the off state shows plain text with no box.
        view.setBackgroundResource(on ? R.drawable.shape_upload_desc_bg : 0);
        view.setPadding(padding, padding, padding, padding);
        view.setCursorVisible(on);
        view.setFocusable(on);
        view.setFocusableInTouchMode(on);
    }

    private void readIntentData() {
        int rightMargin = DensityUtil.dp2px(mAppContext, 12.0f);
        addressPadding = DensityUtil.dp2px(mAppContext, 8.0f);

        Intent intent = getIntent();
        getCarAddress = intent.getStringExtra(EXTRA_GETCAR_DESC);
        returnCarAddress = intent.getStringExtra(EXTRA_RETURNCAR_DESC);

        shortLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        shortLayoutParams.setMargins(0, 0, rightMargin, 0);

        tallLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(mAppContext, 96.0f));
        tallLayoutParams.setMargins(0, 0, rightMargin, 0);
    }

    private void fillFields() {
        String otherDesc = getIntent().getStringExtra(EXTRA_OTHER_DESC);

        // The listeners are attached before setChecked below, so turning a toggle on here already
        // triggers onCheckedChanged, which expands the field and refills it with the stored
        // address.
        mReturnCarSwitch.setOnCheckedChangeListener(this);
        mGetCarSwitch.setOnCheckedChangeListener(this);

        mGetCarAddrView.setText(getCarAddress);
        mReturnCarAddrView.setText(returnCarAddress);
        mOtherDescView.setText(otherDesc);

        // An empty address leaves its toggle off and puts the hint string into the field,
        // replacing the empty text set just above.
        if (TextUtils.isEmpty(getCarAddress)) {
            setAddressEditState(false, mGetCarAddrView, getString(R.string.get_car_tips));
        } else {
            mGetCarSwitch.setChecked(true);
        }
        if (TextUtils.isEmpty(returnCarAddress)) {
            setAddressEditState(false, mReturnCarAddrView, getString(R.string.return_car_tips));
        } else {
            mReturnCarSwitch.setChecked(true);
        }
    }

    private void loadReturnCarTips() {
        LongShortApi api = new LongShortApi();
        mRxManager.add(api.getReturnCarTips().subscribe(new ApiSubscriber<ReturnCarServiceTips>(mContext) {
            @Override
            protected void onSuccess(ReturnCarServiceTips data) {
                mBackReturnCarDesc.setText(data.desc);
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchHandlers() {
        // let the address fields scroll inside the scrolling parent
        mGetCarAddrView.setOnTouchListener((view, motionEvent) -> {
            // Requesting no interception travels up through the ancestors, so a scrolling parent
            // will not take over the drag; returning false still lets the EditText handle the
            // event itself.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        mReturnCarAddrView.setOnTouchListener((view, motionEvent) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    @OnClick(R.id.submit)
    @Override
    public void onClick(View v) {
        // The base class gets each click first; this class reacts only to the submit button.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.submit:
                submit();
                break;

            default:
                break;

        }
    }

    /**
     * Trimmed values are checked, so an address made only of spaces counts as empty and blocks
     * submission with a toast.
     */
    private void submit() {
        String getCarAddr = mGetCarAddrView.getText().toString().trim();
        String returnCarAddr = mReturnCarAddrView.getText().toString().trim();
        String other = mOtherDescView.getText().toString().trim();

        if (mGetCarSwitch.isChecked()) {
            if (TextUtils.isEmpty(getCarAddr)) {
                ToastUtils.showShortToast("请填写地址");
                return;
            }
        } else {
            // With the toggle off, the field holds the hint text, so blanking the value keeps the
            // hint from being returned as an address.
            getCarAddr = "";
        }

        if (mReturnCarSwitch.isChecked()) {
            if (TextUtils.isEmpty(returnCarAddr)) {
                ToastUtils.showShortToast("请填写地址");
                return;
            }
        } else {
            returnCarAddr = "";
        }

        // The note is returned without any check and may be empty.
        Intent data = new Intent();
        data.putExtra(EXTRA_GETCAR_DESC, getCarAddr);
        data.putExtra(EXTRA_RETURNCAR_DESC, returnCarAddr);
        data.putExtra(EXTRA_OTHER_DESC, other);
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onCheckedChanged(CompoundButton button, boolean on) {
        switch (button.getId()) {

            case R.id.get_car_switch:
                if (on) {
                    setAddressEditState(true, mGetCarAddrView, getCarAddress);
                } else {
                    // The trimmed text is saved before the field is overwritten with the hint;
                    // otherwise the typed address would be lost when the toggle is turned on
                    // again.
                    getCarAddress = mGetCarAddrView.getText().toString().trim();
                    setAddressEditState(false, mGetCarAddrView, getString(R.string.get_car_tips));
                }
                break;

            case R.id.return_car_switch:
                if (on) {
                    setAddressEditState(true, mReturnCarAddrView, returnCarAddress);
                } else {
                    returnCarAddress = mReturnCarAddrView.getText().toString().trim();
                    setAddressEditState(false, mReturnCarAddrView, getString(R.string.return_car_tips));
                }
                break;

            default:
                break;

        }
    }

}
