/*
 * A form row that inflates an input layout and configures it from XML attributes: left icon, hint,
 * the visibility of a "get code" button, and one of four input modes. Text changes in either edit
 * field notify an external listener and, in mode 4, refresh a character count. Button clicks and
 * mode-4 field clicks are forwarded to separate listeners. startCountDown runs a 60-second timer
 * that hides the button behind a countdown label until it finishes. ButterKnife binding in
 * initView must run before any setup that touches the bound views.
 */
package com.fenrovex.xxzc.view.enterprise;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;

public class InputItemView extends RelativeLayout implements TextWatcher, View.OnClickListener {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.bt_get_very_code)
    TextView mBtGetVeryCode;
    @BindView(R.id.et_other_type)
    EditText mEtOtherType;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.fl_input_area)
    FrameLayout mFlInputArea;
    @BindView(R.id.tv_input_count)
    TextView mTvInputCount;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * Holds the single running timer; startCountDown replaces it and cancelCountDown clears it.
     */
    private InputCountDownTimer countDownTimer; // 计时器
    private OnButtonClickListener buttonClickListener;
    private OnInputChangeListener inputListener;
    private OnEtClickListener etClickListener;
    /**
     * Read from the attributes with a default of 1. It decides which EditText getInputText returns
     * and whether the character count is updated.
     */
    private int inputType; // 输入类型

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View itemView = View.inflate(context, R.layout.join_en_input_item, this);
        // inflate with this as root returns this view, so the @BindView fields are filled from the
        // inflated children; every line below depends on them being non-null.
        ButterKnife.bind(itemView);

        // 样式
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        // Indexes refer to positions in the InputItemView styleable array. An icon id of 0 leaves
        // no left drawable, and the input type defaults to 1 (plain text).
        int leftIcon = typedArray.getResourceId(2, 0);
        String hint = typedArray.getString(1);
        boolean showButton = typedArray.getBoolean(4, false);
        inputType = typedArray.getInt(3, 1);

        // 设置
        setEditTextInputType(inputType);
        mDivider = findViewById(R.id.divider);
        mEtContent.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
        // A null hint is replaced with an empty string.
        mEtContent.setHint(hint == null ? "" : hint);
        mBtGetVeryCode.setVisibility(showButton ? VISIBLE : GONE);

        // 监听内容改变
        mEtContent.addTextChangedListener(this);
        // Both fields share this watcher, so typing in either one reaches onTextChanged.
        mEtOtherType.addTextChangedListener(this);

        typedArray.recycle();
    }

    /**
     * 1，单行普通文本，2，单行手机号，3，单行数字，4，其他输入类型 - 多行文本
     */
    private void setEditTextInputType(int type) {
        // Values outside 1 to 4 match no case and leave the input type from the layout unchanged.
        switch (type) {
            case 1: // 普通文本
                mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2: // 电话号码
                mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
                InputFilter[] filters = new InputFilter[1];
                // Caps phone input at 11 characters; setFilters replaces any filters declared in
                // the layout.
                filters[0] = new InputFilter.LengthFilter(11);
                mEtContent.setFilters(filters);
                break;
            case 3: // 普通数字
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 4: // 多行文本
                // In mode 4, mEtContent becomes a non-editable, non-focusable tap target whose
                // clicks reach onClick and then etClickListener, while the real text lives in
                // mEtOtherType.
                mEtContent.setInputType(InputType.TYPE_NULL);
                mIvArrow.setVisibility(VISIBLE);
                mEtContent.setFocusable(false);
                mEtContent.setOnClickListener(this);
                mEtContent.setCursorVisible(false);
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mEtContent != null && imm != null) {
            // The window token of mEtContent identifies the window, so the keyboard is hidden
            // whichever field in that window holds focus.
            imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startCountDown() {
        // Any running timer is cancelled first so that two timers cannot both update the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new InputCountDownTimer();
        countDownTimer.start();
    }

    // 获取输入内容
    public Editable getInputText() {
        // In mode 4 the typed text lives in mEtOtherType, not mEtContent.
        return inputType == 4 ? mEtOtherType.getText() : mEtContent.getText();
    }


    @OnClick(R.id.bt_get_very_code)
    @Override
    public void onClick(View v) {
        // Button clicks arrive through the binding's debounced listener, and et_content clicks
        // arrive through the listener set in mode 4. If no listener is registered, the click is
        // ignored.
        switch (v.getId()) {
            case R.id.bt_get_very_code:
                if (buttonClickListener == null) {
                    return;
                }
                buttonClickListener.onButtonClick();
                break;
            case R.id.et_content:
                if (etClickListener == null) {
                    return;
                }
                etClickListener.onEtClick();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 对外发布
        if (inputListener != null) {
            // Fires on every change in either field, before the count is refreshed.
            inputListener.onInputChanged();
        }
        // 刷新字数
        if (inputType == 4) {
            // For example, 25 typed characters pass the string "25" into the text_count format.
            String inputCount = mEtOtherType.getText().toString().length() + "";
            mTvInputCount.setText(getContext().getString(R.string.text_count, inputCount));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // 对外发布:获取验证
    public interface OnButtonClickListener {
        void onButtonClick();
    }

    public interface OnInputChangeListener {
        void onInputChanged();
    }

    public interface OnEtClickListener {
        void onEtClick();
    }


    public void setDividerVisible(int visibility){
        mDivider.setVisibility(visibility);
    }

    public void setInputAreaVisibility(int visibility) {
        mFlInputArea.setVisibility(visibility);
    }

    public void setInputListener(OnInputChangeListener listener) {
        this.inputListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setOnEtClickListener(OnEtClickListener listener){
        this.etClickListener = listener;
    }

    public void setTextContent(String content){
        mEtContent.setText(content);
    }

    // 计时器
    private class InputCountDownTimer extends CountDownTimer {
        // 构造函数接收2个参数：1：倒计时的总时间，单位毫秒；2：时间间隔
        private InputCountDownTimer() {
            // 60000 ms in total, with a tick every 1000 ms.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long leftInFutureTime) {
            updateCountdown(leftInFutureTime);
        }

        @Override
        public void onFinish() {
            // Passing 0 restores the button and hides the countdown label.
            updateCountdown(0);
        }
    }

    private void updateCountdown(long time) {
        // Integer division truncates, so 42 500 ms left shows "42s重新获取". While time is above 0 the
        // label is shown and the button hidden; at 0 this is reversed.
        mTvCountdown.setText(time / 1000 + "s重新获取");
        mBtGetVeryCode.setVisibility(time > 0 ? GONE : VISIBLE);
        mTvCountdown.setVisibility(time > 0 ? VISIBLE : GONE);
    }
}
