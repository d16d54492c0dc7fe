/*
 * Logs how many boarding passes the raw response carries, before mapping; fetchByPnr calls it only
 * on success.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

internal object PnrResponseLogger : Consumer<BoardingPassResponse> {

    override fun accept(it: BoardingPassResponse) {
        Logger.debug("Retrieved #MBPs: ${it.boardingPasses.size} elements")
    }
}
