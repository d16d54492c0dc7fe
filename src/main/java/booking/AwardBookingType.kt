package booking

/**
 * Whom an award (miles) booking is for: the member, or someone else.
 */
enum class AwardBookingType(
    /** How the choice is reported in tracking. */
    val trackingName: String,
) {
    FOR_ME("for me"),
    NOT_FOR_ME("not for me")
}
