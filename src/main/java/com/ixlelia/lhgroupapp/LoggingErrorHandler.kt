package com.ixlelia.lhgroupapp

import Sz.e_2
import logging.ErrorLog

/**
 * This only logs the error and never rethrows, unlike ApplicationInitErrorHandler.
 */
internal object LoggingErrorHandler : e_2<Throwable> {

    override fun accept(throwable: Throwable) {
        ErrorLog.logError(throwable)
    }
}
