/*
 * Logs the size of the mapped metadata list; fetchByPnr calls it after PnrResponseMapper succeeds.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Consumer
import app.booking3.BoardingPassMetadata
import logging.Logger

internal object PnrMappedLogger : Consumer<List<BoardingPassMetadata>> {

    override fun accept(it: List<BoardingPassMetadata>) {
        Logger.debug("#MBPs after mapping: ${it.size}")
    }
}
