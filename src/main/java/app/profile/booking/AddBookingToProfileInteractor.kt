/*
 * Adds a booking to the user's profile by turning the credentials into a Pnr request and sending
 * it to the PnrDataStore; on success the traveller's names are stored in the auth session.
 * Failures other than coroutine cancellation are reported to ErrorLog and rethrown, so callers get
 * either a result or the original exception.
 */
package app.profile.booking

import app.pnr.RecentPnrData
import auth.AuthSession
import booking.AddBookingResult
import app.pnr.Pnr
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import kotlinx.coroutines.CancellationException
import logging.Logger
import logging.ErrorLog
import pnr.provider.PnrDataStore

class AddBookingToProfileInteractor(
    private val profileTripsNetworkProvider: PnrDataStore,
    private val authPreferences: AuthSession
) {

    /**
     * Method return response is AddBookingResult.Success if the booking was added successfully.
     * Parameter shouldAddMilesToPnr indicates if miles should be added to this PNR.
     */
    suspend fun addBookingToProfile(
        pnrCredentials: PNRCredentials,
        shouldAddMilesToPnr: Boolean = false
    ): AddBookingResult =
        runCatching {
            val pnr = pnrCredentials.toRequest()
            val res = profileTripsNetworkProvider.addPnrData(pnr, shouldAddMilesToPnr)

            // Names are saved only on Success; any other AddBookingResult is returned without
            // touching the session.
            if (res is AddBookingResult.Success) {
                pnrCredentials.saveTravellerName()
                Logger.log("Successfully added booking to the profile")
            }

            res
        }.also { result ->
            // Cancellation is passed on to the calling coroutine unreported
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }.getOrElse {
            // Only non-cancellation failures reach this point.
            ErrorLog.report(it)
            throw it
        }

    private fun PNRCredentials.saveTravellerName() {
        authPreferences.setProfile(
            RecentPnrData(firstName = firstName, lastName = lastName)
        )
    }

    /**
     * The credentials' number becomes bookingCode; first and last name pass through unchanged.
     */
    private fun PNRCredentials.toRequest() = Pnr(
        bookingCode = number,
        firstName = firstName,
        lastName = lastName
    )
}
