package app.checkin4

/**
 * One line of information shown for a flight in the next-flight widget, by phase: check-in
 * countdown or date, baggage status, baggage drop, boarding, arrival, transfer, landing. Texts are
 * already formatted; the widget picks the string for each kind.
 */
sealed class ListingItem {
    /** Check-in opens in [countdown] days. */
    data class CheckInCountdown(val countdown: Int, val isCanceled: Boolean) : ListingItem()

    /** Check-in opens on [date]. */
    data class CheckInDate(val date: String, val isCanceled: Boolean) : ListingItem()

    /** Check-in opens in [duration] (less than a day). */
    data class CheckInDuration(val duration: String, val isCanceled: Boolean) : ListingItem()

    data class CheckInOpensAt(val time: String) : ListingItem()

    /** No passenger checked in yet. */
    object NoneItem : ListingItem()

    /** Some passengers checked in. */
    object SomeItem : ListingItem()

    data class IxbeRioWithLocation(val time: String, val location: String) : ListingItem()
    data class IxbeRioTime(val time: String) : ListingItem()
    data class IxbeRioLocation(val location: String) : ListingItem()
    object IxbeRioNone : ListingItem()

    data class AircraftWithTime(val status: String, val time: String) : ListingItem()
    data class TrainWithTime(val status: String, val time: String) : ListingItem()
    data class BusWithTime(val status: String, val time: String) : ListingItem()
    data class ScheduledTime(val time: String) : ListingItem()
    data class AircraftWithPlace(val place: String) : ListingItem()
    data class TrainWithPlace(val place: String) : ListingItem()
    data class BusWithPlace(val place: String) : ListingItem()
    object AircraftNone : ListingItem()
    object TrainNone : ListingItem()
    object BusNone : ListingItem()

    data class AircraftBoarding(val time: String) : ListingItem()
    data class TrainBoarding(val time: String) : ListingItem()
    data class BusBoarding(val time: String) : ListingItem()
    object AircraftBoardingDefault : ListingItem()
    object TrainBoardingDefault : ListingItem()
    object BusBoardingDefault : ListingItem()

    object TransferStart : ListingItem()
    object Welcome : ListingItem()
    object LandedNoInfo : ListingItem()
    data class LandedMessage(val message: String) : ListingItem()

    /** The flight is not part of the bound: nothing to show. */
    object Hidden : ListingItem()
}
