/*
 * Holds what an upcoming-flight card shows, plus values derived once at construction: whether the
 * card is actionable, and the share data for the card header. Equality, hashing and toString are
 * written by hand over the nine constructor properties only, so models built from equal inputs
 * compare equal.
 */
package app.upcoming

import classandstops.ClassAndStopsUiModel
import app.airport.AirportInfoUiModel
import app.flightinfo.mapping.FlightInfoUiModel
import cardbanner.BannerUiModel
import bookingcard.BookingCardUiModel

class UpcomingFlightCardUiModel(
    val boundId: String,
    val tripPnr: String,
    val airportInfoUiModel: AirportInfoUiModel,
    val flightInfoUiModel: FlightInfoUiModel,
    val classAndStopsUiModel: ClassAndStopsUiModel,
    val isPast: Boolean,
    val isMultiLeg: Boolean,
    val bannerUiModel: BannerUiModel,
    val statusForADayUiModel: StatusForADayUiModel?,
) {
    /**
     * True only for a flight that is not yet past and whose flight status is marked as an anomaly;
     * a past flight is never actionable.
     */
    val isActionable: Boolean = !isPast && flightInfoUiModel.isAnomalyFlightStatus

    private val showsMultiLegBadge: Boolean = isActionable && isMultiLeg

    private val flightLabel = flightInfoUiModel.departureFlight.accessibility

    /**
     * Pairs the PNR with the departure flight's accessibility value, which BookingCardHeader
     * receives for its share and PNR actions.
     */
    val shareData: BookingCardUiModel = BookingCardUiModel(
        tripPnr = tripPnr,
        number = flightLabel
    )

    /**
     * Checks the constructor properties in order and returns at the first difference; derived
     * fields are skipped, since they follow from these.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingFlightCardUiModel) return false

        if (boundId != other.boundId) return false
        if (tripPnr != other.tripPnr) return false
        if (airportInfoUiModel != other.airportInfoUiModel) return false
        if (flightInfoUiModel != other.flightInfoUiModel) return false
        if (classAndStopsUiModel != other.classAndStopsUiModel) return false
        if (isPast != other.isPast) return false
        if (isMultiLeg != other.isMultiLeg) return false
        if (bannerUiModel != other.bannerUiModel) return false
        if (statusForADayUiModel != other.statusForADayUiModel) return false

        return true
    }

    /**
     * Combines the same nine properties as equals with the multiplier 31, and a null status model
     * adds 0, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = boundId.hashCode()
        result = 31 * result + tripPnr.hashCode()
        result = 31 * result + airportInfoUiModel.hashCode()
        result = 31 * result + flightInfoUiModel.hashCode()
        result = 31 * result + classAndStopsUiModel.hashCode()
        result = 31 * result + isPast.hashCode()
        result = 31 * result + isMultiLeg.hashCode()
        result = 31 * result + bannerUiModel.hashCode()
        result = 31 * result + (statusForADayUiModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpcomingFlightCardUiModel(" +
            "boundId=$boundId, " +
            "tripPnr=$tripPnr, " +
            "airportInfoUiModel=$airportInfoUiModel, " +
            "flightInfoUiModel=$flightInfoUiModel, " +
            "classAndStopsUiModel=$classAndStopsUiModel, " +
            "isPast=$isPast, " +
            "isMultiLeg=$isMultiLeg, " +
            "bannerUiModel=$bannerUiModel, " +
            "statusForADayUiModel=$statusForADayUiModel" +
            ")"
    }
}
