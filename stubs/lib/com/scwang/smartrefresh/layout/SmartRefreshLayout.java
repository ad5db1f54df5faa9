// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a vertical
// layout around its content. Dragging down while the list or scroll view in the content (however deep) is at
// its top calls the refresh listener, dragging up while it is at its bottom calls the load-more listener (with
// none, any drag does), one at a time: while either runs, a drag starts neither; finish* ends the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The first list or scroll view in view, however deep in the content it stands, as the library finds it. */
    private static View scrollable(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View c = scrollable(this);
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && (c == null || !c.canScrollVertically(-1))) return true;
            if (dy < -slop && (c == null || !c.canScrollVertically(1))) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > 0) autoRefresh();
            else if (dy < 0) autoLoadMore();
        }
        return true;
    }

    /** Starts a refresh as a finished pull-down gesture does. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a finished pull-up gesture does. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) return false;
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsFooter) {
                ClassicsFooter footer = (ClassicsFooter) getChildAt(i);
                footer.setText(ClassicsFooter.REFRESH_FOOTER_NOTHING);
                footer.setVisibility(noMoreData && ClassicsFooter.REFRESH_FOOTER_NOTHING.length() > 0 ? VISIBLE : GONE);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
