package org.hangar.xxzc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first three lines and a toggle to show all of it (展开) or fold it again
 * (收起); the toggle is shown only while the text is longer than three lines. Each toggle is
 * reported to the OnExpandStateChangeListener with the text view and the new state.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;
    private final TextView textView;
    private final TextView toggle;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setMaxLines(COLLAPSED_LINES);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setText("展开");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> setExpanded(!expanded));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        textView.post(this::updateToggle);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? "收起" : "展开");
        if (listener != null) {
            listener.onExpandStateChanged(textView, expanded);
        }
    }

    private void updateToggle() {
        boolean longText = textView.getLayout() != null
                && (textView.getLayout().getEllipsisCount(textView.getLineCount() - 1) > 0
                || textView.getLineCount() > COLLAPSED_LINES);
        toggle.setVisibility(expanded || longText ? VISIBLE : GONE);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
