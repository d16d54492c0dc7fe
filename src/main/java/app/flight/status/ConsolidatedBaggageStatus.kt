package app.flight.status

import baggage.CurrentBaggageStatus

/**
 * The one status that all bags of a booking share: SameStatus while every bag has the same
 * status, NoChange once they differ, Changed before any bag is seen.
 */
sealed class ConsolidatedBaggageStatus {
    object Changed : ConsolidatedBaggageStatus()

    object NoChange : ConsolidatedBaggageStatus()

    data class SameStatus(val baggageStatus: CurrentBaggageStatus) : ConsolidatedBaggageStatus()
}
