/*
 * Exposes the current list of subscriptions for callers to read.
 */
package app.subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription

interface SubscriptionProvider {
    val subscriptions: List<Subscription>
}
