package pnr.provider

import Oz.s_2
import app.booking.model.FennoZa
import app.trips.profile.TripsForProfile
import booking.AddBookingResult
import pnr.model.Pnr

interface PnrDataStore {

    /**
     * Suspends until the past bounds of stored PNR data are available.
     */
    suspend fun getAuthPnrData(): List<FennoZa>

    fun observeAuthPnrData(): s_2<TripsForProfile>

    /**
     * shouldAddMilesToPnr is forwarded with the Pnr; the result reports the add outcome.
     */
    suspend fun addPnrData(
        pnrData: Pnr,
        shouldAddMilesToPnr: Boolean,
    ): AddBookingResult
}
