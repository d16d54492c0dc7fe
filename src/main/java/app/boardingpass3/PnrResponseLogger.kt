package app.boardingpass3

import Sz.e_2
import logging.Logger
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

internal object PnrResponseLogger : e_2<BoardingPassResponse> {

    override fun accept(it: BoardingPassResponse) {
        // Logs the raw pass count before mapping, for comparison with the mapped count.
        Logger.debug("Retrieved #MBPs: ${it.boardingPasses.size} elements")
    }
}
