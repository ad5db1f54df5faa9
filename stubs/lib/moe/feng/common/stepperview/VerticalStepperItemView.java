// Stand-in for MaterialStepperView (moe.feng.common.stepperview.VerticalStepperItemView): one step of a
// vertical stepper: its number circle, title and summary; the state marks it normal, selected or done.
package moe.feng.common.stepperview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerticalStepperItemView extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_DONE = 2;
    private final TextView point;
    private final TextView title;
    private final TextView summary;
    private final TextView line;
    private int state = STATE_NORMAL;

    public VerticalStepperItemView(Context context) {
        this(context, null);
    }

    public VerticalStepperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        left.setGravity(Gravity.CENTER_HORIZONTAL);
        point = new TextView(context);
        point.setGravity(Gravity.CENTER);
        point.setTextColor(Color.WHITE);
        line = new TextView(context);
        line.setBackgroundColor(Color.LTGRAY);
        left.addView(point, new LayoutParams(48, 48));
        left.addView(line, new LayoutParams(2, 48));
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        title = new TextView(context);
        summary = new TextView(context);
        right.addView(title);
        right.addView(summary);
        addView(left);
        addView(right);
        setState(STATE_NORMAL);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSummary(CharSequence text) {
        summary.setText(text);
    }

    public void setIsLastStep(boolean isLastStep) {
        line.setVisibility(isLastStep ? GONE : VISIBLE);
    }

    public void setState(int state) {
        this.state = state;
        // Apart from the check mark for done, the stub leaves the circle empty. The library's item
        // view shows the step's index in the circle, set through setIndex.
        point.setText(state == STATE_DONE ? "✓" : "");
        point.setBackgroundColor(state == STATE_NORMAL ? Color.GRAY : 0xFF4097FC);
    }

    public int getState() {
        return state;
    }
}
