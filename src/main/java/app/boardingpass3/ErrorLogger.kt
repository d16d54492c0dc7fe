package app.boardingpass3

import Sz.e_2
import logging.ErrorLog

internal object ErrorLogger : e_2<Throwable> {

    override fun accept(it: Throwable) {
        ErrorLog.logError(it)
    }
}
