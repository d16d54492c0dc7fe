/*
 * Copies PNR data from PnrDataStore into FennoZaSource when past-bookings sync is enabled and
 * authState is PROFILE. A disabled flag or any other state returns before either call.
 */
package profile.pastBookings

import app.config2.FeatureFlags2 as FeatureFlags
import app.data.source.FennoZaSource
import auth.AuthState
import pnr.provider.PnrDataStore

class PastBookingsSynchronizerInteractor(
    private val profileTripsNetworkProvider: PnrDataStore,
    private val valleVelRepository: FennoZaSource,
    private val featureConfig: FeatureFlags,
) {
    suspend operator fun invoke(authState: AuthState) {
        if (!featureConfig.isPastBookingsSyncEnabled || authState != AuthState.PROFILE) return
        val pnrs = profileTripsNetworkProvider.getAuthPnrData()
        valleVelRepository.saveValleVel(pnrs)
    }
}
