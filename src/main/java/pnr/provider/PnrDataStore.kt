/*
 * Contract for reading and adding PNR data, mixing suspend functions with an RxJava Single for
 * profile trips.
 */
package pnr.provider

import app.booking.model.FennoZa
import app.trips.profile.TripsForProfile
import booking.AddBookingResult
import app.pnr.Pnr
import io.reactivex.rxjava3.core.Single

interface PnrDataStore {

    suspend fun getAuthPnrData(): List<FennoZa>

    fun observeAuthPnrData(): Single<TripsForProfile>

    suspend fun addPnrData(
        pnrData: Pnr,
        shouldAddMilesToPnr: Boolean,
    ): AddBookingResult
}
