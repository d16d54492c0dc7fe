package app.auth.pnr

import Oz.b_2
import app.pnr.Pnr

/**
 * Handles the synchronization of bookings with the user's profile.
 */
internal interface ProfileBookingsSync {

    /**
     * Synchronizes a single booking.
     *
     * @param authPnrData The PNR data of the booking to be synchronized.
     *
     * @return A [b_2] that indicates the success or failure of the synchronization operation.
     */
    fun syncPnr(authPnrData: Pnr): b_2

    /**
     * Synchronizes multiple bookings.
     *
     * @param pnrs A list of [Pnr] objects representing the bookings to be synchronized.
     *
     * @return A [b_2] that indicates the success or failure of the synchronization operation.
     */
    fun syncPnrs(pnrs: List<Pnr>): b_2
}
