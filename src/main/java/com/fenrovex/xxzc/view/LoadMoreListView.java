/*
 * A ListView that asks a listener for the next page when the user stops or flings at the bottom. A
 * footer is added once and hidden with a negative top padding equal to its measured height.
 * onScroll records whether the last row is visible; onScrollStateChanged then shows the footer,
 * sets isLoading and calls onLoadMore. Callers must call finishLoadMore after each page so that
 * another request can fire, and setNoMore stops further requests.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenrovex.rental.R;

/**
 * 加载更多的listView
 *
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private View footerView;
    private boolean isAtBottom;
    private boolean isLoading;
    private int footerHeight;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMore;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
        setOnScrollListener(this);
    }

    private void initFooter() {
        footerView = View.inflate(getContext(), R.layout.footer_layout, null);
        // Measuring with unspecified (0, 0) specs gives the footer its natural height before
        // layout, which the hiding padding needs.
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerHeight, 0, 0);
        addFooterView(footerView);
    }

    public void finishLoadMore() {
        footerView.setPadding(0, -footerHeight, 0, 0);
        isLoading = false;
    }

    public void setNoMore() {
        noMore = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        //如果滚动到底部
        if (getLastVisiblePosition() == totalItemCount - 1) {
            isAtBottom = true;
        } else {
            isAtBottom = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((scrollState == OnScrollListener.SCROLL_STATE_IDLE || scrollState == OnScrollListener.SCROLL_STATE_FLING) &&
                isAtBottom && !isLoading && !noMore) {
            isLoading = true;
            //显示footer
            footerView.setPadding(0, 0, 0, 0);
            //自动滚到到最后
            setSelection(getCount());
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
