package airport

import Sz.e_2
import logging.ErrorLog

/**
 * Passes every received throwable to ErrorLog.report, whatever its type.
 */
internal object ErrorLogger : e_2<Throwable> {

  override fun accept(exception: Throwable) {
    logError(exception)
  }

  private fun logError(exception: Throwable) {
    ErrorLog.report(exception)
  }
}
