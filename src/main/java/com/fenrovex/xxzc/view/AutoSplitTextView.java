/*
 * Rewraps the view's text by inserting explicit line breaks wherever a line would overflow the
 * content width, measuring with the view's own Paint. The work happens in onMeasure once the view
 * has a nonzero width and height, so the measure pass before layout leaves the text untouched. The
 * split text replaces the original through setText, and then the normal measure runs.
 * setAutoSplitEnabled switches the step off for later passes.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView {
    /**
     * Read on each measure; turning it off leaves any newlines already inserted in place.
     */
    private boolean autoSplit = true;

    /**
     * Keeps each source line whole when Paint.measureText says it fits, otherwise cuts it
     * greedily. Example: width 100 and every character 30 wide, "abcd" measures 120, so a, b and c
     * sum to 90, d pushes the sum to 120, a newline goes in, and d is retried on a fresh line,
     * giving "abc\nd".
     */
    private String splitText(TextView textView) {
        String showText = textView.getText().toString();   //1、获取内容
        Paint paint = textView.getPaint();                 //2、获取画笔
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //获取宽度

        // Carriage returns are stripped so only \n separates lines; split drops trailing empty
        // strings, so several trailing blank lines come back as one.
        String stringList[] = showText.replaceAll("\r", "").split("\n"); //3、 遍历行
        StringBuilder results = new StringBuilder();

        for (String line : stringList) {
            float lineWidth = 0;
            if (paint.measureText(line) <= width) {
                results.append(line);
            } else {
                for (int i = 0; i != line.length(); ++i) {//4.遍历字符
                    char ch = line.charAt(i);
                    float chWidth = paint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;//5.叠加字符
                    // The lineWidth == chWidth test places a character that is alone on its line
                    // even when it is wider than the whole width; without it the --i retry would
                    // loop forever.
                    if (lineWidth <= width || lineWidth == chWidth) {
                        results.append(ch);
                    } else {
                        results.append("\n");
                        --i;
                        lineWidth = 0;
                        continue;
                    }
                }
            }

            results.append("\n");
        }

        // Every source line got a \n appended, and the last one is dropped unless the original
        // ended with one. Empty text becomes "\n" and then "", which onMeasure skips.
        if (!showText.endsWith("\n")) {   //去掉尾部“\n”
            results.deleteCharAt(results.length() - 1);
        }

        return results.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getWidth() > 0 && getHeight() > 0 && autoSplit) {
            String result = splitText(this);    //6.将结果重新显示
            // An empty result leaves the current text as it is.
            if (!TextUtils.isEmpty(result)) {
                setText(result);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplit = enabled;
    }

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
