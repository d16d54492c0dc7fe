/*
 * Converts a booking transfer response into a Transfer by copying the walking time and turning the
 * status string into a TransferStatus.
 */
package app.booking.walkingtime

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTransfer
import transfer.Transfer
import transfer.TransferStatus

class WalkingTimeMapper {
    private fun mapStatus(status: String): TransferStatus {
        return TransferStatus.fromResponseValue(status)
    }

    /**
     * The seconds value is passed through unchanged, and only the status is converted.
     */
    fun toWalkingTime(response: BookingResponseTransfer): Transfer {
        return Transfer(
            walkingTime = response.walkingTimeSeconds,
            status = mapStatus(response.walkingTimeStatus)
        )
    }
}
