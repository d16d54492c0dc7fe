package boarding.model

/**
 * What a boarding pass placeholder stands for: a pass still to be fetched or rendered, a pass
 * that failed to load, or no digital pass (not checked in, not offered, other airline).
 */
enum class BoardingPassType {
    CHECK_IN,
    NO_DIGITAL_BOARDING_PASS,
    NO_DIGITAL_BOARDING_PASS_PASSENGER,
    NOT_LOADED,
    HTML_ERROR,
    FETCHING,
    AIRLINE_OUTSIDE_OF_GROUP,
    RENDERING,
}
