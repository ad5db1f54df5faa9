/*
 * A code-entry widget in which a PwdEditText receives keystrokes while a row of four PwdTextViews
 * shows one character each. The text watcher moves each typed character into the first empty box
 * and then clears the edit text, and the delete key clears the last filled box. Background swaps
 * mark which box is current, and InputCompleteListener hears each add and delete. The constructor
 * must read the attributes and inflate the layout before initViews, which uses both.
 */
package com.fenrovex.xxzc.view.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrovex.rental.R;

import com.fenrovex.xxzc.util.DensityUtil;

import org.hangar.xxzc.view.codeview.PwdEditText;
import org.hangar.xxzc.view.codeview.PwdTextView;

/**
 * 验证码输入框
 *
 */
public class VerificationCodeInput extends RelativeLayout {
    private static final String TAG = "VerificationCodeInput";
    private PwdEditText   editText;
    private int           codeLength = 4;
    private PwdTextView[] codeViews;
    private int           itemWidth  = 120; //输入框得宽
    private int           itemHeight = 120; //输入框的高
    private int           itemMarginStart = 14;   //输入框左右间距
    private int           itemMarginEnd   = 14;   //输入框左右间距
    private Drawable      normalBackground = null; //普通状态得背景图片
    private Drawable      focusBackground  = null;    //焦点状态得背景图片
    private InputCompleteListener inputCompleteListener;
    private OnCompleteListener onCompleteListener;
    /**
     * Bounds the afterTextChanged loop and the next-box background updates.
     */
    private       int maxIndex     = 4;
    private CodeTextWatcher codeWatcher = new CodeTextWatcher();

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp is set first so it serves as the fallback when width (index 6) or height (index 4)
        // is not given in XML.
        itemWidth = itemHeight = DensityUtil.dp2px(context,48);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        // Indexes are positions in the vericationCodeInput styleable array.
        codeLength =    typedArray.getInt(0, 4);
        itemMarginStart = (int) typedArray.getDimension(3, 0);
        itemMarginEnd = (int) typedArray.getDimension(5, 0);
        normalBackground = typedArray.getDrawable(1);
        focusBackground = typedArray.getDrawable(2);
        itemWidth = (int)typedArray.getDimension(6, itemWidth);
        itemHeight = (int)typedArray.getDimension(4, itemHeight);
        typedArray.recycle();
        // Inflation must come before initViews because that method looks up container_et and
        // editText.
        LayoutInflater.from(context).inflate(R.layout.layout_indentify_code, this);
        initViews();
        initListeners();
    }

    private void initViews() {
        LinearLayout editContainer = (LinearLayout) findViewById(R.id.container_et);
        editText = (PwdEditText) findViewById(R.id.editText);
        // Exactly four boxes are created, and each is added to the container in order.
        codeViews = new PwdTextView[4];
        DensityUtil.dp2px(getContext(),264);
        for (int i = 0; i < codeViews.length; i++) {
            PwdTextView tv = new PwdTextView(getContext());
            tv.setBackgroundColor(Color.RED);
            tv.setWidth(itemWidth);
            tv.setHeight(itemHeight);
            // The first box starts with the focus background, marking it as the next one to fill.
            tv.setBackgroundDrawable(i == 0 ? focusBackground : normalBackground);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,16);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setFocusable(false);
            codeViews[i] = tv;
        }
        for (PwdTextView tv :  codeViews) {
            editContainer.addView(tv);
        }
        editText.setBackgroundColor(Color.RED);
        editText.setCursorVisible(false);
        // The edit text holds at most four characters, so pasting six digits keeps only the first
        // four.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    private void deleteLastCode() {
        // Scans from the end, so with boxes "1","2","","" the box at index 1 is cleared and
        // becomes the focused box.
        for(int i = codeViews.length -1 ; i >= 0; i--){
            PwdTextView tv = codeViews[i];
            if (!tv.getText().toString().trim().equals("")) {
                tv.setText("");
                if (inputCompleteListener != null) {
                    inputCompleteListener.onCodeDeleted();
                }
                tv.setBackgroundDrawable((focusBackground));
                if (i < maxIndex-1) {
                    // The box after the one just cleared resets to the normal background. The last box
                    // has no box after it.
                    codeViews[i+1].setBackgroundDrawable((normalBackground));
                }
                break;
            }
        }

    }

    private void initListeners() {
        editText.addTextChangedListener(codeWatcher);
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the DEL key-down is handled, and returning true consumes it so the edit
                // text does not process it as well; all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteLastCode();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    private class CodeTextWatcher implements  TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputCode = s.toString();
            if (!TextUtils.isEmpty(inputCode)) {
                // Each single-character piece goes into the next empty box. Clearing the field
                // re-enters afterTextChanged with empty text, which the isEmpty check ignores,
                // while this loop keeps using its local array.
                String[] inputCodes = inputCode.split("");
                for (int i = 0; i < inputCodes.length && i <= maxIndex; i++) {
                    setText(inputCodes[i]);
                    editText.setText("");
                }
            }
        }
    }

    private void setText(String text) {
        for (int i = 0; i < codeViews.length; i++) {
            PwdTextView tv = codeViews[i];
            // A box holding only whitespace counts as empty. When all four boxes are filled, no
            // box matches and the character is dropped.
            if (tv.getText().toString().trim().equals("")) {
                tv.setText(text);
                if (inputCompleteListener != null) {
                    inputCompleteListener.onCodeAdded();
                }
                tv.setBackgroundDrawable((focusBackground));
                // With maxIndex of 4, i stays below 3, so i + 1 is at most 3 and within the four
                // boxes.
                if (i < maxIndex-1) {
                    codeViews[i+1].setBackgroundDrawable((normalBackground));
                }
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 指定默认高度为50dp
        if (heightMode == MeasureSpec.AT_MOST) {
            int heightSize = DensityUtil.dp2px(getContext(), 50);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface InputCompleteListener {
        void onCodeAdded();

        void onCodeDeleted();
    }

    /**
     * The listener is notified once for each character added by setText and once for each box
     * cleared by deleteLastCode.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete(String code);
    }
}
