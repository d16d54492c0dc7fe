/*
 * Turns any error from the startup initializer chain into an ApplicationInitializationException
 * that keeps the original error as its cause.
 */
package com.ixlelia.lhgroupapp

import io.reactivex.rxjava3.functions.Consumer
import com.ixlelia.lhgroupapp.common.exception.ApplicationInitializationException

internal object ApplicationInitErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throw ApplicationInitializationException("Unable to initialize Application!",
                    throwable)
        }

    }
