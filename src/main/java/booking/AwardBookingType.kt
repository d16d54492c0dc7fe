package booking

/**
 * Whom an award (miles) booking is for: the member, or someone else.
 */
enum class AwardBookingType {
    FOR_ME,
    NOT_FOR_ME
}
