/*
 * Receives push messages and token refreshes and passes them to injected collaborators. For each
 * message, the data map goes to a coroutine on the injected scope and is also handled on the
 * calling thread right after the launch. Neither path waits for the other. New tokens go straight
 * to the token updater.
 */
package com.ixlelia.lhgroupapp.notification

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLog
import messaging.CardNotificationMapper
import app.notification.PushTokenUpdater
import app.notification.RemoteMessageHandler
import app.notification6.NotificationPayloadInteractor

class GroupAppMessagingService : CardNotificationMapper() {

    /**
     * Every lateinit field must be injected before any callback runs, since reading one earlier
     * throws.
     */
    @Inject
    lateinit var onNewTokenInteractor: PushTokenUpdater

    @Inject
    lateinit var remoteMessageHandler: RemoteMessageHandler

    @Inject
    lateinit var notificationPayloadInteractor: NotificationPayloadInteractor

    @Inject
    lateinit var ioScope: CoroutineScope

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The error handler in the launch context reports any exception thrown while obtaining the
        // payload, so that failure does not affect the synchronous handling below.
        ioScope.launch(CoroutineErrorHandler()) {
            notificationPayloadInteractor.obtainPayload(remoteMessage.data)
        }

        remoteMessageHandler.handleRemoteData(remoteMessage.data)
    }

    /**
     * Handle the exception from the CoroutineScope
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLog.report(exception)
        }
    }

    override fun onNewToken(token: String) {
        onNewTokenInteractor.updatePushToken(token)
    }
}
