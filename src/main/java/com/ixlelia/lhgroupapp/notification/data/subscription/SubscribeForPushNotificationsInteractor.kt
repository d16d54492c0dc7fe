/*
 * Decides whether to send a push subscription request to the server, and returns that work as a
 * Completable. subscribe hashes the request first. It then stops early when there is no push
 * token, and rejects invalid device data with a reported error. It sends the request only when the
 * hash differs from the stored one. The checksum store is shared state: subscribe reads it while
 * building the result, but the new value is written only after the server call completes, so a
 * failed send keeps the old value and a later call sends again. The token refresh, validation,
 * error reporting and checksum read all run when subscribe is called, not when the Completable is
 * subscribed.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription

import app.dispatch.DispatcherProvider
import app.preferences3.PushTokenChecker
import app.pushtoken.refresh.RefreshPushNotificationTokenInteractor
import app.subscription.DeviceDataValidator
import app.subscription.SubscriptionApi
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import reporting.ErrorReporter
import subscription.SubscriptionChecksumStore

class SubscribeForPushNotificationsInteractor(
    private val subscriptionService: SubscriptionApi,
    private val coreSchedulers: DispatcherProvider,
    private val subscriptionRequestChecksumCalculator: SubscriptionRequestChecksumCalculator,
    private val subscriptionRequestChecksumStore: SubscriptionChecksumStore,
    private val deviceDataValidator: DeviceDataValidator,
    private val errorReportLogger: ErrorReporter,
    private val isPushNotificationTokenExistsInteractor: PushTokenChecker,
    private val refreshPushNotificationTokenInteractor: RefreshPushNotificationTokenInteractor
) {

    private fun isDeviceDataValid(subscriptionRequest: SubscriptionRequest) =
        deviceDataValidator.isValid(subscriptionRequest.deviceData)

    private fun saveChecksumCompletable(requestChecksum: String): Completable =
        Completable.fromAction { saveChecksum(requestChecksum) }

    /**
     * The server call runs on the computation scheduler. The success and failure logging does not
     * change the outcome, so errors still reach the caller.
     */
    private fun sendSubscriptionRequest(subscriptionRequest: SubscriptionRequest): Completable {
        return subscriptionService.subscribe(subscriptionRequest)
            .subscribeOn(coreSchedulers.computation)
            .doOnComplete { logSubscribed(subscriptionRequest) }
            .doOnError { Logger.log("Error when subscribing flights: ${it.localizedMessage}", it) }
    }

    private fun logSubscribed(subscriptionRequest: SubscriptionRequest) {
        Logger.log("Subscribed for ${subscriptionRequest.subscriptions}")
    }

    // The request is sent when no checksum is stored yet or the stored one differs.
    private fun isChecksumChanged(
        checksum: String,
        isRequestWithoutSubscription: Boolean
    ): Boolean {
        val savedChecksum = subscriptionRequestChecksumStore.getChecksum()

        val savedChecksumIsNullOrEmpty = savedChecksum.isNullOrEmpty()
        val subsReqWithSubsAndChecksumIsNotEqualToSavedChecksum =
            !isRequestWithoutSubscription && checksum != savedChecksum
        val subsReqWithoutSubsAndChecksumIsNotEqualToSavedChecksum =
            isRequestWithoutSubscription && checksum != savedChecksum

        // Each pair of terms covers both values of isRequestWithoutSubscription, so the flag never
        // changes the result. The result is true when the saved checksum is null or empty, or when
        // it differs from the new one.
        return savedChecksumIsNullOrEmpty && !isRequestWithoutSubscription ||
                (savedChecksumIsNullOrEmpty && isRequestWithoutSubscription) ||
                (subsReqWithSubsAndChecksumIsNotEqualToSavedChecksum ||
                        subsReqWithoutSubsAndChecksumIsNotEqualToSavedChecksum)
    }

    private fun saveChecksum(requestChecksum: String) {
        subscriptionRequestChecksumStore.setChecksum(requestChecksum)
    }

    /**
     * The exception is reported as soon as this method runs, even if nobody subscribes to the
     * returned Completable.
     */
    private fun invalidRequestError(request: SubscriptionRequest): Completable {
        val invalidSubscriptionRequest = InvalidSubscriptionRequest(request)

        errorReportLogger.logExceptionWithKeys(invalidSubscriptionRequest)

        return Completable.error(invalidSubscriptionRequest)
    }

    fun subscribe(request: SubscriptionRequest): Completable {
        val requestChecksumResult = subscriptionRequestChecksumCalculator.calculate(request)
        val isPushNotificationToken = isPushNotificationTokenExistsInteractor.hasPushToken()

        // Without a token nothing is sent and the caller sees success. The refresh starts right
        // away, and this method does not wait for it.
        if (!isPushNotificationToken) {
            refreshPushNotificationTokenInteractor.refreshPushNotificationToken()
            return Completable.complete()
        }

        if (!isDeviceDataValid(request)) {
            return invalidRequestError(request)
        }

        // andThen saves the checksum only after the send completes. If the send fails, no checksum
        // is saved.
        if (isChecksumChanged(requestChecksumResult.checkSum, requestChecksumResult.isRequestWithoutSubscriptions)) {
            return sendSubscriptionRequest(request)
                .andThen(saveChecksumCompletable(requestChecksumResult.checkSum))
        }

        return Completable.complete()
    }

    class InvalidSubscriptionRequest(request: SubscriptionRequest) : Exception(request.toString())
}
