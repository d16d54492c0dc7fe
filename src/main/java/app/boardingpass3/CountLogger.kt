/*
 * Logs the count at debug level before CountSaver stores it.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object CountLogger : Consumer<Int> {

    override fun accept(it: Int) {
        Logger.debug("Saving boarding passes count: $it")
    }
}
