/*
 * Builds a SHA-256 fingerprint of a subscription request and reports whether the request has no
 * subscriptions. SubscribeForPushNotificationsInteractor compares this fingerprint with the stored
 * one to decide whether to send the request.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription

import app.booking.Hashes
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest

class SubscriptionRequestChecksumCalculator {

    fun calculate(request: SubscriptionRequest): SubscriptionCalculationResult =
        computeResult(request)

    private fun computeResult(request: SubscriptionRequest): SubscriptionCalculationResult {
        val deviceData = request.deviceData
        // Only these six device fields feed the hash. A change to deviceId, deviceName,
        // deviceType, appId or provider alone leaves the checksum unchanged, and a null token is
        // written as "null".
        val deviceDataString =
            "${deviceData.run { "$language:$countryRegion:$osVersion:$appVersion:$pushNotificationToken:$consents" }}"
        val sortedSubscriptions = request.subscriptions.toMutableList()

        if (sortedSubscriptions.size > 1) {
            // Sorting is by type only and is stable, so entries of equal type keep their input
            // order. For example, (flight, B), (booking, A) becomes "booking:A:flight:B".
            sortedSubscriptions.sortWith(SubscriptionTypeComparator())
        }

        val hasNoSubscription = sortedSubscriptions.isEmpty()

        val separator = ":"
        val subscriptionString = sortedSubscriptions.joinToString(separator) {
            subscriptionKey(it)
        }

        // With no subscriptions, the string ends in a bare ":" after the device data.
        val toBeHashed = deviceDataString + separator + subscriptionString

        return SubscriptionCalculationResult(Hashes.sha256(toBeHashed), hasNoSubscription)
    }

    private fun subscriptionKey(subscription: Subscription): String =
        subscription.type + ":" + subscription.key

    class SubscriptionTypeComparator : Comparator<Subscription> {
        override fun compare(o1: Subscription, o2: Subscription): Int =
            compareValues(o1.type, o2.type)
    }

    data class SubscriptionCalculationResult(
        val checkSum: String,
        val isRequestWithoutSubscriptions: Boolean
    )

    companion object
}
