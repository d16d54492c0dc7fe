package app.boardingpass3

import Sz.e_2
import app.logging.Logger2

internal object CountLogger : e_2<Int> {

    /**
     * The parameter is nullable, so a missing count is logged as "null".
     */
    override fun accept(it: Int?) {
        Logger2.debug("Saving boarding passes count: $it")
    }
}
