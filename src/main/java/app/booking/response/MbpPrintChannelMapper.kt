/*
 * Maps print channel codes to `MbpPrintChannel`.
 */
package app.booking.response

import app.booking3.MbpPrintChannel

class MbpPrintChannelMapper {

    /**
     * Two codes share `AIRPORT_CHECKIN`, and "NON" yields `MISSING`, which is distinct from the
     * `NONE` returned for null or unrecognised codes.
     */
    fun mapMbpPrintChannel(mbpPrintChannel: String?): MbpPrintChannel {
        return mbpPrintChannel?.let {
            when (it) {
                "JFE" -> MbpPrintChannel.AIRPORT_CHECKIN
                "KSK" -> MbpPrintChannel.AIRPORT_CHECKIN
                "EXT" -> MbpPrintChannel.AIRLINE_OUTSIDE_OF_GROUP
                "NON" -> MbpPrintChannel.MISSING
                else -> MbpPrintChannel.NONE
            }
        }
            ?: MbpPrintChannel.NONE

    }


}
