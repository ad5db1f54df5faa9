/*
 * Reads and writes a view's width, height and top margin through its current layout params,
 * calling requestLayout after each write so the new value is used on the next layout pass. The
 * view must already have layout params, or these calls fail on null.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.RelativeLayout;

public class LayoutParamsHelper {
	private View view;

	public LayoutParamsHelper(View view) {
		this.view = view;
	}

	public int getHeight() {
		// Returns the declared value, which may be MATCH_PARENT or WRAP_CONTENT rather than a
		// pixel size.
		return view.getLayoutParams().height;
	}

	public int getTopMargin() {
		int topMagin = 0;
		// Only RelativeLayout params carry a readable margin here; any other params report 0.
		if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			topMagin = ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
		}
		return topMagin;
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}

	public void setHeight(int height) {
		view.getLayoutParams().height = height;
		view.requestLayout();
	}

	public void setTopMargin(int topMargin) {
		// For params of any other type, the call changes nothing and requests no layout.
		if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin = topMargin;
			view.requestLayout();
		}
	}

	public void setWidth(int width) {
		view.getLayoutParams().width = width;
		view.requestLayout();
	}

}
