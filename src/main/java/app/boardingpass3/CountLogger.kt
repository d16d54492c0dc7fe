package app.boardingpass3

import Sz.e_2
import logging.Logger

internal object CountLogger : e_2<Int> {

    /**
     * The parameter is nullable, so a missing count is logged as "null".
     */
    override fun accept(it: Int?) {
        Logger.debug("Saving boarding passes count: $it")
    }
}
