package com.fenrovex.xxzc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;

/**
 * Draws 1px gray lines over the rows: one along the top of the first visible row, and an indented
 * one under each row that has a following row.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();

    public LineItemDecoration(Context context) {
        paint.setColor(context.getResources().getColor(R.color.line_gray));
        paint.setStrokeWidth(1);
    }

    /**
     * Draw any appropriate decorations into the Canvas supplied to the RecyclerView.
     * Any content drawn by this method will be drawn after the item views are drawn
     * and will thus appear over the views.
     *
     * @param c      Canvas to draw into
     * @param parent RecyclerView this ItemDecoration is drawing into
     * @param state  The current state of RecyclerView.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();

        if (childCount == 0) {
            return;
        }

        //当没有数据时
        View firstView = parent.getChildAt(0);
        // An empty-state view as the first child means there is no data, so no lines are drawn.
        if (firstView.getId() == R.id.ll_no_info) {
            return;
        }

        //绘制子View之间的分割线
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            //获取子View的坐标
            float left = view.getLeft();
            float right = view.getRight();
            float top = view.getTop();
            float bottom = view.getBottom();
            // The half-pixel offset keeps the 1px top line inside the row instead of straddling
            // its top edge.
            float position = 0.5f;

            if (i == 0) {
                c.drawLine(left, top + position, right, top + position, paint);
            }

            // The last visible child gets no bottom line, and neither does a row followed by the
            // list end tag.
            if (i < childCount - 1) {
                View nextView = parent.getChildAt(i + 1);
                if (nextView.getId() != R.id.tv_list_end_tag) {
                    // The line starts 12dp from the row's left edge, converted to pixels.
                    c.drawLine(left + DensityUtil.dp2px(12.0F), bottom, right, bottom, paint);
                }
            }
        }

    }
}
