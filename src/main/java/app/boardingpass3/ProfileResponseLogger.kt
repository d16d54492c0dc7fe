package app.boardingpass3

import Sz.e_2
import logging.Logger
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

internal object ProfileResponseLogger : e_2<BoardingPassResponse> {

    override fun accept(it: BoardingPassResponse) {
        // Logs the raw pass count for the profile path, before mapping.
        Logger.debug("Retrieved #MBPs: ${it.boardingPasses.size} elements")
    }
}
