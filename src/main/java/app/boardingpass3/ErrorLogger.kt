package app.boardingpass3

import Sz.e_2
import app.errorlog.ErrorLog

internal object ErrorLogger : e_2<Throwable> {

    override fun accept(it: Throwable) {
        ErrorLog.logError(it)
    }
}
