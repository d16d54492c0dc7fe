/*
 * Logs the passenger-key set at debug level before IdsSaver hands it to the store.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Consumer
import app.boardingpass4.BoardingPassId
import logging.Logger

internal object IdsLogger : Consumer<Set<BoardingPassId>> {

    override fun accept(t: Set<BoardingPassId>) {
        Logger.debug("Saving boarding passes ids: $t")
    }
}
