/*
 * A ListView with a footer that drives paging. It calls OnLoadMoreListener.onLoadMore and shows a
 * loading text when a scroll stops or flings with the last row visible, or when the footer text is
 * tapped. The loading and noMoreData flags block repeat requests. After a page arrives the caller
 * must call resetLoadMoreState to clear loading, or setNoMoreData(true) when nothing is left.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.R;

public class SillyListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    private TextView footerText;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Recomputed on every onScroll and read only in onScrollStateChanged.
     */
    private boolean atBottom;
    private boolean loading;
    private boolean noMoreData;

    public SillyListView(Context context) {
        this(context, null);
    }

    public SillyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SillyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFooter();
        setOnScrollListener(this);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private void initFooter() {
        LinearLayout footer = (LinearLayout) View.inflate(getContext(), R.layout.silly_footer, null);
        footerText = footer.findViewById(R.id.tv_footer_msg);
        footerText.setOnClickListener(this);
        // Measuring with zero specs, which mean UNSPECIFIED, gives the footer a measured size
        // before it is added.
        footer.measure(0, 0);
        addFooterView(footer);
    }

    public void resetLoadMoreState() {
        footerText.setText(R.string.pull_up_load_more);
        loading = false;
    }

    @Override
    public void onClick(View v) {
        // Like scrolling, a tap checks loading and noMoreData and sets loading.
        if (loadMoreListener != null && !loading && !noMoreData) {
            loading = true;
            loadMoreListener.onLoadMore();
            footerText.setText(R.string.loading);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer. With 20 rows plus the footer the total is 21, so
        // atBottom is true once position 20, the footer, is the last visible.
        atBottom = getLastVisiblePosition() == (totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // FLING is included so a fast flick to the end starts a load without waiting for the list
        // to come to rest.
        if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && atBottom && !loading && !noMoreData) {
            loading = true;
            // getCount includes the footer, so this scrolls the list to its very end and brings
            // the footer into view.
            setSelection(getCount());
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
                footerText.setText(R.string.loading);
            }
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Clears loading in both cases. When noMoreData is false the footer text is left
        // unchanged.
        loading = false;
        if (noMoreData) {
            footerText.setText(R.string.no_more_data_footer);
        }
    }
}
