package app.auth.pnr

import io.reactivex.rxjava3.core.Completable
import app.pnr.Pnr

/**
 * Handles the synchronization of bookings with the user's profile.
 */
interface ProfileBookingsSync {

    /**
     * Synchronizes a single booking.
     *
     * @param authPnrData The PNR data of the booking to be synchronized.
     *
     * @return A [Completable] that indicates the success or failure of the synchronization operation.
     */
    fun syncPnr(authPnrData: Pnr): Completable

    /**
     * Synchronizes multiple bookings.
     *
     * @param pnrs A list of [Pnr] objects representing the bookings to be synchronized.
     *
     * @return A [Completable] that indicates the success or failure of the synchronization operation.
     */
    fun syncPnrs(pnrs: List<Pnr>): Completable
}
