/*
 * Shows a vertical stack of tappable notice rows, one for each kind of open order or task, rebuilt
 * from an IndexNoticeBean by setOrderNoticeTip. Each row carries its order type as its tag and is
 * placed by the bean's sort_key. Tapping an unreceived-task row opens the task view directly.
 * Tapping any other row fetches fresh notices, opens the matching order through RentOrderHandler,
 * and then rebuilds the rows from that fresh data. Pending requests are held in requestManager so
 * release can cancel them; release should be the last call, since it nulls requestManager.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.OrderSimpleBean;
import com.fenrovex.xxzc.carcontrol.RentOrderHandler;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.api2.OrderApi;

import com.fenrovex.xxzc.util.ScreenUtils;

public class HomeOrderView extends LinearLayout implements View.OnClickListener {
    /**
     * Order-type codes, stored as each row's tag and read back by findNoticeView and onClick.
     */
    private static final int ORDER_TYPE_CAR_RENT = 1;
    private static final int ORDER_TYPE_CHARGING = 2;
    private static final int ORDER_TYPE_UNRECEIVED_TASK = 3;
    private static final int ORDER_TYPE_DOING_TASK_ORDER = 4;
    private static final int ORDER_TYPE_SHORT_RENT = 5;

    private Context context;
    private RentOrderHandler orderHelper;
    private OrderApi homeApi;
    private SubscriptionManager requestManager;

    public HomeOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        requestManager = new SubscriptionManager();
        homeApi = new OrderApi();

        // The stack fills the parent's width, wraps its rows' height and leaves 8dp above itself.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = com.fenrovex.xxzc.util.DensityUtil.dp2px(this.context, 8.0F);
        params.bottomMargin = 0;
        params.rightMargin = 0;
        params.leftMargin = 0;
        setOrientation(VERTICAL);
        setLayoutParams(params);
    }

    /**
     * Re-fetches the index notices and opens the order named by flag, but only when the response
     * still holds that order. The rows are rebuilt from the response whatever the flag, so a row
     * whose order has since ended disappears instead of opening.
     */
    private void loadNotice(final int flag) {
        homeApi = new OrderApi();
        requestManager.add(homeApi.getIndexNotice().subscribe(new ApiSubscriber<IndexNoticeBean>(context) {
            @Override
            protected void onSuccess(IndexNoticeBean data) {
                // A handler is built for each response from the subscriber's context, which must
                // be an Activity for the cast to pass.
                RentOrderHandler orderHelper = new RentOrderHandler((Activity) mContext);
                if (flag == ORDER_TYPE_CAR_RENT && data.order != null) {
                    // 租车订单
                    orderHelper.routeOrder(data.order);
                } else if (flag == ORDER_TYPE_CHARGING && data.charge_order != null) {
                    // 充电订单
                    orderHelper.openChargingOrder(mContext, data.charge_order);
                } else if (flag == ORDER_TYPE_DOING_TASK_ORDER && data.unfinish_task_order != null) {
                    // 进行中任务订单
                    ToastUtils.showShortToast("进行中的任务订单后期处理");
                } else if (flag == ORDER_TYPE_SHORT_RENT && data.short_order != null) {
                    // 短租订单
                    orderHelper.openShortOrder(data.short_order);
                }
                // Runs after the branch, so the open action uses the just-fetched data and the
                // rows then match it.
                setOrderNoticeTip(data);
            }

            @Override
            protected void onError(int code, String msg, String apiName) {
                // A failed fetch only shows the message; the rows stay as they were.
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private void showOrderDialog() {
        // The handler is created on first use and then reused; release cancels its requests.
        if (orderHelper == null) {
            orderHelper = new RentOrderHandler((Activity) context);
        }
        orderHelper.openMyTask(context);
    }

    /**
     * Inserts a row before the first notice row with a strictly higher priority, so rows stay in
     * ascending order and equal priorities keep their arrival order. For example, rows with
     * priorities 1 and 3 plus a new 2 gives pos 1. Non-notice children still advance pos, so they
     * keep their place ahead of the new row.
     */
    private void addNoticeView(OrderNoticeView layout) {
        int pos = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof OrderNoticeView) {
                OrderNoticeView childLayout = (OrderNoticeView) child;
                if (layout.getpriority() < childLayout.getpriority()) {
                    break;
                }
            }
            pos++;
        }
        layout.adjustMargins();
        addView(layout, pos);
    }

    /**
     * Linear scan for the first notice row with this order type; returns null when none is found.
     */
    private OrderNoticeView findNoticeView(int orderType) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof OrderNoticeView) {
                OrderNoticeView childLayout = (OrderNoticeView) child;
                if (orderType == childLayout.getOrderType()) {
                    return childLayout;
                }
            }
        }
        return null;
    }

    /**
     * Reconciles one order type. A null object removes its row and a new object adds one. A row
     * that already exists for a non-null object is left as it is. desc and priority stay null and
     * 0 when object matches none of the five bean types.
     */
    private void updateNoticeView(Object object, int orderType) {
        OrderNoticeView view = findNoticeView(orderType);
        if (object == null && view != null) {
            removeView(view);
        } else if (object != null && view == null) {
            String desc = null;
            int priority = 0;
            if (object instanceof IndexNoticeBean.ChargingOrder) {
                IndexNoticeBean.ChargingOrder bean = (IndexNoticeBean.ChargingOrder) object;
                desc = bean.desc;
                priority = bean.sort_key;
            } else if (object instanceof OrderSimpleBean) {
                OrderSimpleBean bean = (OrderSimpleBean) object;
                desc = bean.desc;
                priority = bean.sort_key;
            } else if (object instanceof IndexNoticeBean.Task) {
                IndexNoticeBean.Task task = (IndexNoticeBean.Task) object;
                desc = task.desc;
                priority = task.sort_key;
            } else if (object instanceof IndexNoticeBean.TaskOrder) {
                IndexNoticeBean.TaskOrder taskOrder = (IndexNoticeBean.TaskOrder) object;
                desc = taskOrder.desc;
                priority = taskOrder.sort_key;
            } else if (object instanceof IndexNoticeBean.ShortOrder) {
                IndexNoticeBean.ShortOrder shortOrder = (IndexNoticeBean.ShortOrder) object;
                desc = shortOrder.desc;
                priority = shortOrder.sort_key;
            }

            OrderNoticeView agentView = new OrderNoticeView(context);
            agentView.setOnClickListener(this);
            // onClick reads this tag back to choose the action, so it must be the same orderType
            // passed to setNotice.
            agentView.setTag(orderType);
            agentView.setNotice(orderType, object, desc);
            agentView.setpriority(priority);
            addNoticeView(agentView);
        }
    }

    public void setNoticeVisible(boolean visibility) {
        setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * A second call skips the unsubscribe because requestManager is then null; orderHelper is kept
     * and only has its requests cancelled.
     */
    public void release() {
        if (requestManager != null) {
            requestManager.unsubscribe();
            requestManager = null;
        }
        if (orderHelper != null) {
            orderHelper.cancelRequests();
        }
    }

    /**
     * Hiding also drops all rows, so showing the view again displays nothing until
     * setOrderNoticeTip refills it.
     */
    public void setNoticeShown(boolean noticeShown) {
        if (!noticeShown) {
            removeAllViews();
        }
        setVisibility(noticeShown ? VISIBLE : GONE);
    }

    public void showNotice() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof OrderNoticeView) {
            // The tag was set from an int in updateNoticeView, so it unboxes back to the order
            // type.
            int orderType = (int) v.getTag();
            switch (orderType) {
                case ORDER_TYPE_CAR_RENT:
                    loadNotice(ORDER_TYPE_CAR_RENT);
                    break;
                case ORDER_TYPE_CHARGING:
                    loadNotice(ORDER_TYPE_CHARGING);
                    break;
                case ORDER_TYPE_UNRECEIVED_TASK:
                    // 未领取任务
                    showOrderDialog();
                    break;
                case ORDER_TYPE_DOING_TASK_ORDER:
                    // 进行中的任务
                    loadNotice(ORDER_TYPE_DOING_TASK_ORDER);
                    break;
                case ORDER_TYPE_SHORT_RENT:
                    loadNotice(ORDER_TYPE_SHORT_RENT);
                    break;
            }
        }
    }

    /**
     * A null notice changes nothing. When all five fields are null, the view is hidden but its
     * rows are left in place. Otherwise the view is shown and every row is rebuilt, each type
     * inserted by its sort_key.
     */
    public void setOrderNoticeTip(IndexNoticeBean notice) {
        if (notice == null) {
            return;
        }
        if (notice.order == null && notice.charge_order == null && notice.short_order == null
                && notice.unreceive_task == null && notice.unfinish_task_order == null) {
            setVisibility(GONE);
        } else {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            // Clearing first means updateNoticeView takes its add branch for each type here, so
            // rows for orders that have ended cannot survive.
            removeAllViews();
            updateNoticeView(notice.order, ORDER_TYPE_CAR_RENT);
            updateNoticeView(notice.charge_order, ORDER_TYPE_CHARGING);
            updateNoticeView(notice.unreceive_task, ORDER_TYPE_UNRECEIVED_TASK);
            updateNoticeView(notice.unfinish_task_order, ORDER_TYPE_DOING_TASK_ORDER);
            updateNoticeView(notice.short_order, ORDER_TYPE_SHORT_RENT);
        }
    }
}
