/*
 * An EditText that formats a phone number as 3-4-4 groups, with spaces at indexes 3 and 8. It
 * rejects typed spaces and newlines and anything at offset 13, and returns the number with or
 * without the spaces. onTextChanged rebuilds the text and resets the cursor. Its own setText call
 * re-enters onTextChanged with text that is already formatted, which then matches and changes
 * nothing.
 */
package com.fenrovex.xxzc.view.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class PhoneNumEditText extends EditText {
	private static final String TAG = "PhoneNumEditText";

	private class SpaceInputFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
			// A full number such as "138 1234 5678" is 13 characters long, so input at offset 13
			// is refused. Returning null keeps the input unchanged.
			if( " ".equals(charSequence.toString()) || charSequence.toString().contentEquals("\n") || dstart == 13) {
				// charSequence是刚输入的内容，dstart是当前输入的位置，如果输入是空格换行则不让输入
				return "";
			}
			return null;
		}
	}

	private SpaceInputFilter spaceFilter = new SpaceInputFilter();

	// 清掉空格回车换行符
	private String stripSpaces(String s) {
		String dest = "";
		if( s != null) {
			// Removes all whitespace, so "138 1234 5678" becomes "13812345678". A null input
			// yields an empty string.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(s);
			if( m.find()) dest = m.replaceAll("");
		}
		return dest;
	}

	void initFilters() {
		this.setFilters(new InputFilter[] { spaceFilter });
	}
	
	/** 获取文本内容 */
	public String getPhoneNum() {
		return this.stripSpaces( this.getText().toString());
	}

	/** 获取文本内容 */
	public String getPhoneNumWithSpace() {
		return this.getText().toString();
	}
	
	/**
	 * Every constructor installs spaceFilter, replacing any filters the view was inflated with.
	 */
	public PhoneNumEditText(Context context) {
		super(context);
		initFilters();
	}

	public PhoneNumEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFilters();
	}

	public PhoneNumEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFilters();
	}

	/** 标记上次删除的是否是空格 */
	private boolean lastDeleted;

	@Override
	protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
		if (s == null || s.length() == 0) {
			return;
		}
		StringBuilder sb = new StringBuilder();

		try {
			for (int i = 0; i < s.length(); i++) {
				// Spaces are kept only at input indexes 3 and 8; any other space is dropped.
				if (i != 3 && i != 8 && s.charAt(i) == ' ') { //除位置3，8外跳过空格
					continue;
				}
				sb.append(s.charAt(i));
				// When the builder reaches 4 or 9 characters, a space is inserted before the last
				// one if it is missing. For example, "1381" becomes "138 1".
				if (sb.length() == 4 || sb.length() == 9) {
					if (sb.charAt(sb.length() - 1) != ' ') {
						sb.insert(sb.length() - 1, ' ');
					}
				}
			}
			// A trailing space means the digit after a separator was just deleted. The space is
			// removed too and the cursor moves to start - 1; for example, "138 " becomes "138".
			if (sb.charAt(sb.length() - 1) == ' ') {
				String toast = "delete last .." + sb.toString() + "... start"
						+ start;
				lastDeleted = true;
				sb.deleteCharAt(sb.length() - 1);
				setText(sb.toString());
				setSelection(start - 2 + 1);
				return;
			}

			if (!sb.toString().equals(s.toString())) {
				int index = start + 1;
				// The cursor goes to start + 1 to step past the inserted character. It moves one
				// further when typing lands on a separator, and moves back when a character was
				// replaced (lengthBefore of 1).
				if (sb.charAt(start) == ' ') {
					if (lengthBefore == 0) {
						// 选中ab中间的空格,从c开始输入,要让光标到c的前面
						index++;
					} else {
						// 选中ab中间的空格, 先按退格再输入,光标不需要位移
						sb.deleteCharAt(start - 1);
						index--;
						index--;
					}
				} else {
					if (lengthBefore == 1) {
						index--;
					}
				}
				setText(sb.toString());
				// Any exception from rebuilding the text or placing the cursor is swallowed, and
				// the text is left as it was.
				setSelection(index);
			}
		} catch (Exception e) {
		}
	}
}
