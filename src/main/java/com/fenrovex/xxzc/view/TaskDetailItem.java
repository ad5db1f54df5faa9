/*
 * A title-and-description row. Its starting texts and colors come from taskItem XML attributes.
 * The texts can be changed later through string, string-resource-id or Spanned setters, and
 * getTaskDesc reads back the trimmed description.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public class TaskDetailItem extends LinearLayout {

    TextView title;
    TextView desc;

    public TaskDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.layout_task_detail_item, this, true);
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);

        // Values are read by position in the taskItem array: 2 is the title text, 0 the
        // description, and 3 and 1 their colors. Changing the styleable's attributes could move
        // these positions.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.taskItem);
        // getString returns null for an unset attribute, and setText(null) then shows empty text.
        String titleStr = a.getString(2);
        String descStr = a.getString(0);
        int titleColor = a.getColor(3, getResources().getColor(R.color.textBlack));
        int descColor = a.getColor(1, getResources().getColor(R.color.textBlack));

        // A color attribute that is not set is skipped, leaving the layout's own text
        // color.
        if (a.hasValue(3)) {
            title.setTextColor(titleColor);
        }

        if (a.hasValue(1)) {
            desc.setTextColor(descColor);
        }

        title.setText(titleStr);
        desc.setText(descStr);
        // Recycled only after the last read, because a TypedArray must not be used once it is
        // recycled.
        a.recycle();
    }

    public String getTaskDesc() {
        // Leading and trailing whitespace is removed, so "  abc " comes back as "abc".
        return desc.getText().toString().trim();
    }

    /**
     * The int is taken as a string resource id, not as a number to display.
     */
    public void setTaskDesc(int taskDesc) {
        desc.setText(taskDesc);
    }

    public void setTaskDescColor(int colorId) {
        desc.setTextColor(getResources().getColor(colorId));
    }

    public void setTaskDescHtml(Spanned descHtml) {
        desc.setText(descHtml);
    }

    public void setTaskTitle(int taskTitle) {
        title.setText(taskTitle);
    }

    public void setTaskDesc(String taskDesc) {
        desc.setText(taskDesc);
    }

    public void setTaskTitle(String taskTitle) {
        title.setText(taskTitle);
    }
}
