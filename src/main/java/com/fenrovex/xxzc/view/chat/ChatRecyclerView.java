/*
 * Raises a load-more callback when the user scrolls upward to the first item of a
 * LinearLayoutManager list, with at most one request pending at a time.
 */
package com.fenrovex.xxzc.view.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ChatRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;
    /**
     * Set only by blockLoadMore and never cleared in this class, so once blocked no further loads
     * fire.
     */
    private boolean loadBlocked;
    private boolean isLoadingMore;
    private boolean canLoadMore;

    public ChatRecyclerView(@NonNull Context context) {
        super(context);
    }

    public void blockLoadMore() {
        isLoadingMore = false;
        loadBlocked = true;
    }

    public void resetLoading() {
        isLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (loadMoreListener == null) {
            return;
        }
        // At most one load runs until resetLoading is called. canLoadMore comes from the last onScrolled
        // call.
        if ((state == SCROLL_STATE_IDLE || state == SCROLL_STATE_SETTLING)
                && canLoadMore && !isLoadingMore && !loadBlocked) {
            // Setting the flag before the callback stops the IDLE state that follows SETTLING from
            // firing a second load for the same fling; resetLoading or blockLoadMore clear it.
            isLoadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Under any other layout manager canLoadMore keeps its last value, false at start, so
        // loading never fires. Example: dy -15 with item 0 visible sets it true, and a later dy of
        // 0 or above sets it false.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            // more can be loaded when scrolling up at the first item
            canLoadMore = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() == 0 && dy < 0;
        }
    }

    public ChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
