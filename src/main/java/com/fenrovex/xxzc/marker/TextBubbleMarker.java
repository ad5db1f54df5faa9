/*
 * Renders a cluster bubble for the Baidu map: one layout inflated in the constructor gets a title
 * line and a count line, and BitmapDescriptorFactory.fromView then snapshots it. The views are
 * reused, so each call overwrites the previous text before its snapshot, and calls must not
 * overlap.
 */
package com.fenrovex.xxzc.marker;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.fenrovex.rental.R;

public class TextBubbleMarker {

    private Context context;
    private View bubbleView;
    private ImageView pointIcon;  //气泡图标
    private TextView bubbleText;  //聚合点个数文本

    public TextBubbleMarker(Context context){
        this.context = context;
        bubbleView = LayoutInflater.from(context).inflate(R.layout.text_bubble, null);
        pointIcon = bubbleView.findViewById(R.id.point_icon);
        bubbleText = bubbleView.findViewById(R.id.text);
    }

    /**
     * The text is the title, a newline, then the count capped at 99: a size of 7 gives "7", and
     * 150 gives "99+".
     */
    public BitmapDescriptor createDescriptor(String title, int size){
        BitmapDescriptor bitmapDescriptor = null;
        try {
            StringBuilder sb = new StringBuilder();

            sb.append(title);
            sb.append("\n");

            String text = size > 99 ? "99+" : size + "";

            sb.append(text);

            String str = sb.toString();

            if (bubbleText != null) {
                bubbleText.setText(str);//设置自定义文字
            }
            pointIcon.setImageResource(R.drawable.ic_cluster_point_one_bg);//设置自定义图片
            bubbleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);//设置文字大小
            bitmapDescriptor = BitmapDescriptorFactory.fromView(bubbleView);

        } catch (Exception e) {

        }

        // Stays null when any step threw, because the exception is swallowed without logging.
        return bitmapDescriptor;
    }

}
