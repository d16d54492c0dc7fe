/*
 * Holds the data one booking card item needs: identifiers, airport info, date flags, reservation
 * status, display status and banner. It also builds the header's timeline model from the PNR and
 * date. Its toString hides the identifiers unless the app runs in debug mode.
 */
package selderen

import app.airport.AirportInfoUiModel
import app.booking.AppConfig
import app.flight.status.ReservationStatus
import banner.BannerUiModel
import bookingcard.BookingCardUiModel
import flight.model.DisplayStatus

/**
 * bannerUiModel is a var in the primary constructor, so changing it after creation also changes
 * equals and hashCode.
 */
data class SeldeRenUiModel(val boundId: String, val tripPnr: String, val airportInfoUiModel: AirportInfoUiModel, val date: String, val isPast: Boolean, val isMultiLeg: Boolean, val boundPnrStatus: ReservationStatus, val boundDisplayStatus: DisplayStatus = DisplayStatus.Companion.empty(), var bannerUiModel: BannerUiModel = BannerUiModel.Companion.default) {
    /**
     * Declared in the body, so it is built once from tripPnr and date, left out of equals, and
     * rebuilt by copy.
     */
    val boundTimeline: BookingCardUiModel = BookingCardUiModel(tripPnr, date)

    // Identifiers are masked outside debug builds.
    override fun toString(): String {
        // Only boundId and tripPnr are masked in the non-debug branch. Every other field,
        // including the status message, is still printed.
        return if (AppConfig.isDebug) "SeldeRenItem(boundId=$boundId, tripPnr=$tripPnr, airportInfoUiModel=$airportInfoUiModel, date=$date, isPast=$isPast, isMultiLeg=$isMultiLeg, bannerUiModel=$bannerUiModel, pnrStatus=$boundPnrStatus, generalFlightStatus=${boundDisplayStatus.message}" else "SeldeRenItem(boundId=\u2588\u2588\u2588\u2588\u2588, tripPnr=\u2588\u2588\u2588\u2588\u2588, airportInfoUiModel=${airportInfoUiModel}, date=$date, isPast=$isPast, isMultiLeg=$isMultiLeg, bannerUiModel=$bannerUiModel, pnrStatus=$boundPnrStatus, generalFlightStatus=${boundDisplayStatus.message}"
    }
}
