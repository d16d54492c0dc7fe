/*
 * Coroutine exception handler that only logs an uncaught exception's localized message. Installed
 * under the given key, it receives failures of coroutines launched with it.
 */
package com.ixlelia.lhgroupapp.notification.providers.live.scheduler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log("LiveActivity: Error while starting live notification: ${exception.localizedMessage}")
    }
}
