package app.bounds2

import app.booking3.Co2CompensationStatus
import app.fastlane.FastLaneDB
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * One row of the Bound table. The irregularity options are stored as one joined string (see
 * IrregOptionsConverter) and the fast lane in the fastlane_ columns. The position of the bound in
 * its trip is set after construction.
 */
data class Bound(
    val id: String,
    var tripPnr: String,
    val duration: Period,
    val isGroupBooking: Boolean,
    val irregOptions: String?,
    val fastLane: FastLaneDB?,
    val isBravoLioReportingAvailable: Boolean,
    val cateringPreorder: String?,
    val reservationExpiryDateTime: DateTime?,
    val isReservationConfirmationImpossibleDueToIrregularity: Boolean,
    val isEligibleForUpgrade: Boolean,
    val isBaggageDelayed: Boolean,
    val airportrUrl: String?,
    val mbpDcsRecordLocator: String?,
    val co2Compensation: Co2CompensationStatus,
) {
    var sequence: Int = 0
}
