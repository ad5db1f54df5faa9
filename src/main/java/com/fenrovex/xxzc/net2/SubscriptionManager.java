package com.fenrovex.xxzc.net2;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of one screen or helper, so that they can all be cancelled at once.
 */
public class SubscriptionManager {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Cancels every request added so far; the manager stays usable for new ones.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }
}
