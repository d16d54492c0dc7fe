/*
 * Rx error consumer that only logs the throwable through ErrorLog and rethrows nothing.
 */
package com.ixlelia.lhgroupapp

import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLog

internal object LoggingErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ErrorLog.logError(throwable)
    }
}
