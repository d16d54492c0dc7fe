package com.ixlelia.lhgroupapp

import Sz.e_2
import com.ixlelia.lhgroupapp.common.exception.ApplicationInitializationException

/**
 * Every init failure is rethrown wrapped, keeping the original as the cause.
 */
internal object ApplicationInitErrorHandler : e_2<Throwable> {
        override fun accept(throwable: Throwable) {
            throw ApplicationInitializationException("Unable to initialize Application!",
                    throwable)
        }

    }
