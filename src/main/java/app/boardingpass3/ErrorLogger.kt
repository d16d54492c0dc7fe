/*
 * Sends every Throwable it receives to ErrorLog.logError.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLog

internal object ErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        ErrorLog.logError(it)
    }
}
