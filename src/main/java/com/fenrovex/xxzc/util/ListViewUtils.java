/*
 * Sets a ListView's layout height to the sum of all its item heights plus the dividers between
 * them, so every row fits without scrolling.
 */
package com.fenrovex.xxzc.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    public static void fitListViewHeight(ListView listView) {

        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Zero measure specs are UNSPECIFIED, so each item reports the height it wants with no
            // parent limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 3 items of 100px with 2px dividers give 300 + 2*2 = 304; the max keeps an
        // empty adapter from using -1 dividers.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
