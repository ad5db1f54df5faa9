/*
 * Builds the chat input bar from R.layout.view_keyboard and connects the text field, the input
 * switch and more buttons, and a FunctionLayout panel. Button clicks go through switchFunction to
 * the panel, and the panel reports the active key back through onFunctionChanged so the switch
 * icon follows it. Keyboard show, hide and height callbacks from the parent class give the panel
 * the keyboard height and then either collapse everything or restore the panel height. Back
 * presses arrive both through ChatEditText's pre-IME hook and through dispatchKeyEvent, and
 * skipNextBackKey links the two so one press hides the panel only once.
 */
package com.fenrovex.xxzc.view.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.KeyboardUtil;

/**
 * Keyboard layout to help implement a chat keyboard.
 */
public class ChatKeyBoardLayout extends AutoHeightLayout implements View.OnClickListener, FunctionLayout.OnFunctionChangeListener,
        ChatEditText.OnBackKeyClickListener {
    /**
     * Keys passed to FunctionLayout; FunctionLayout.NO_FUNCTION is Integer.MIN_VALUE, so neither
     * key can be mistaken for "no function".
     */
    public static final int KEY_KEYBOARD = 1;
    public static final int KEY_FUNCTION = 2;

    ChatEditText etInput;
    ImageView inputSwitchButton;
    ImageView moreFuncButton;

    TextView sendButton;

    /**
     * The function panel.
     */
    protected FunctionLayout functionLayout;
    /**
     * Height applied to the function panel when a function is switched.
     */
    private int functionLayoutHeight = DensityUtil.dp2px(172.0F);

    /**
     * Set when the input field already handled the back key, so the next back key event is skipped.
     */
    protected boolean skipNextBackKey = false;

    /**
     * Inflation has to come first because findViews looks up children of the inflated layout;
     * findViews then wires listeners only after every view field is assigned.
     */
    public ChatKeyBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        findViews();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_keyboard, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEditListeners() {
        // onEditTouch returns false, so the touch stays unconsumed and the field still runs its
        // normal touch handling.
        etInput.setOnTouchListener((v, event) -> onEditTouch(v, event));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                // The send button shows only when the text has a non-whitespace character: "  "
                // trims to empty and hides it, while " hi" shows it.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    sendButton.setVisibility(VISIBLE);
                } else {
                    sendButton.setVisibility(GONE);
                }
            }
        });
    }

    private void initFunctionLayout() {
        functionLayout.setOnFunctionChangeListener(this);
    }

    private void findViews() {
        etInput = findViewById(R.id.et_input);
        inputSwitchButton = findViewById(R.id.iv_input_switch);
        moreFuncButton = findViewById(R.id.iv_more_func);
        sendButton = findViewById(R.id.tv_send);

        functionLayout = findViewById(R.id.function_panel);

        inputSwitchButton.setOnClickListener(this);
        moreFuncButton.setOnClickListener(this);

        sendButton.setOnClickListener(this);

        etInput.setOnBackKeyClickListener(this);

        initEditListeners();
        initFunctionLayout();
    }

    /**
     * Makes the input field focusable when it is touched without focus.
     *
     * @param v View.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (!etInput.isFocused()) {
            etInput.setFocusable(true);
            etInput.setFocusableInTouchMode(true);
        }
        return false;
    }

    /**
     * Set the height used for the function layout when a function is switched.
     *
     * @param panelHeight function layout height
     */
    public void setFunctionLayoutHeight(int panelHeight) {
        functionLayoutHeight = panelHeight;
    }

    /**
     * 添加Function View
     *
     * @param view 自定义的布局
     */
    public void addFunctionView(View view) {
        // Every view added here is stored under KEY_KEYBOARD, so the input switch button is what
        // shows it; FunctionLayout ignores a second view for a key that already has one.
        functionLayout.addFunctionView(KEY_KEYBOARD, view);
    }

    /**
     * @param onFunctionPanelListener OnFunctionPanelListener
     */
    public void addOnFunctionLayoutChangeListener(FunctionLayout.FunctionPanelListener onFunctionPanelListener) {
        functionLayout.addFunctionPanelListener(onFunctionPanelListener);
    }

    public void removeFunctionLayoutChangeListener(FunctionLayout.FunctionPanelListener onFunctionPanelListener) {
        functionLayout.removeFunctionPanelListener(onFunctionPanelListener);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Each button switches first and then forces the panel to functionLayoutHeight, overriding
        // the height FunctionLayout.setVisibility(true) took from setFunctionHeight, so the panel
        // ends at 172 dp (after dp2px) unless setFunctionLayoutHeight changed it.
        if (i == R.id.iv_input_switch) {
            switchFunction(KEY_KEYBOARD);
            setFunctionViewHeight(functionLayoutHeight);
        } else if (i == R.id.iv_more_func) {
            switchFunction(KEY_FUNCTION);
            setFunctionViewHeight(functionLayoutHeight);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
        // The panel only stores this value; it is applied the next time
        // FunctionLayout.setVisibility(true) runs, as in onKeyboardShown.
        functionLayout.setFunctionHeight(keyboardHeight);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        super.onKeyboardShown(keyboardHeight);
        // Sizes the panel from the last height given to setFunctionHeight, and passing NO_FUNCTION
        // resets the switch icon to the handy-words image.
        functionLayout.setVisibility(true);
        onFunctionChanged(FunctionLayout.NO_FUNCTION);
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();

        // With no function selected, the keyboard closing collapses the whole bar; otherwise the
        // selected function's icon state is applied again.
        if (functionLayout.isHidden()) {
            hideAll();
        } else {
            /*
              When the keyboard and other function layout changed
              make sure the keyboard buttons or others' status was right.
            */
            onFunctionChanged(functionLayout.getCurrentFunctionKey());
        }

        // onKeyboardShown may have sized the panel from the keyboard height, so a selected
        // function gets functionLayoutHeight back.
        if (functionLayout.getCurrentFunctionKey() == KEY_KEYBOARD ||
                functionLayout.getCurrentFunctionKey() == KEY_FUNCTION) {
            setFunctionViewHeight(functionLayoutHeight);
        }
    }

    @Override
    public void onBackKeyClick() {
        // Runs from ChatEditText before the IME sees the back release; the flag makes
        // dispatchKeyEvent consume the next back event instead of acting on it again.
        if (functionLayout.isShown()) {
            skipNextBackKey = true;
            hideAll();
        }
    }

    @Override
    public void onFunctionChanged(int key) {
        // Only KEY_KEYBOARD gets the keyboard icon; KEY_FUNCTION and NO_FUNCTION both get
        // ic_handy_words.
        if (key == KEY_KEYBOARD) {
            inputSwitchButton.setImageResource(R.drawable.ic_keyboard);
        } else {
            inputSwitchButton.setImageResource(R.drawable.ic_handy_words);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        /*
         * A back key already handled by the input field is skipped once.
         * Otherwise a shown function layout is hidden and the back key consumed. */
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The action is not checked, so a down or an up back event can land here; the first
            // one clears the flag and is consumed.
            if (skipNextBackKey) {
                skipNextBackKey = false;
            } else {
                if (functionLayout.isShown()) {
                    hideAll();
                } else {
                    // Back is passed on only when no panel is showing, so other handlers still
                    // receive it then.
                    return super.dispatchKeyEvent(event);
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void hideAll() {
        // Hides the soft keyboard and every function view, which leaves currentKey at NO_FUNCTION,
        // and sets the switch icon to match.
        KeyboardUtil.hideKeyboard(getContext());
        functionLayout.hideAll();
        inputSwitchButton.setImageResource(R.drawable.ic_handy_words);
    }

    public ChatEditText getEtInput() {
        return etInput;
    }

    public FunctionLayout getFunctionLayout() {
        return functionLayout;
    }

    public TextView getSendButton() {
        return sendButton;
    }

    protected void setFunctionViewHeight(int height) {
        // The cast requires the panel's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) functionLayout.getLayoutParams();
        layoutParams.height = height;
        functionLayout.setLayoutParams(layoutParams);
    }

    /**
     * switch to the special key layout. Like KEY_KEYBOARD or KEY_FUNCTION
     *
     * @param key the function key
     */
    protected void switchFunction(int key) {
        // isKeyboardShown decides whether the panel hides the keyboard while switching, or reopens
        // it on etInput when the same key is pressed again.
        functionLayout.switchFunction(key, isKeyboardShown(), etInput);
    }

}
