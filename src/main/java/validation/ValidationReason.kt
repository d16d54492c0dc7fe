package validation

/**
 * Why a one-way or return search, or a single multi-stop leg, cannot be started.
 */
sealed class ValidationReason {

    data object OriginMissing : ValidationReason()

    data object DestinationMissing : ValidationReason()

    data object SameOriginAndDestination : ValidationReason()

    /** Award bookings cannot include infants. */
    data object InfantsNotAllowed : ValidationReason()
}
