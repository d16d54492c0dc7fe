/*
 * Reports each throwable passed to it to the error log, for use as an Rx error callback.
 */
package airport

import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLog

internal object ErrorLogger : Consumer<Throwable> {

  override fun accept(exception: Throwable) {
    logError(exception)
  }

  private fun logError(exception: Throwable) {
    ErrorLog.report(exception)
  }
}
