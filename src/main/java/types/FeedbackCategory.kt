package types

/**
 * The topics a user can tick on the feedback form; stored and sent by name.
 */
enum class FeedbackCategory {
    CHECK_IN_BOARDING_PASS,
    FLIGHT_SEARCH_BOOKING,
    FLIGHT_STATUS,
    GENERAL_SUGGESTION_APP,
    LANGUAGE,
    MANAGE_MY_BOOKING,
}
