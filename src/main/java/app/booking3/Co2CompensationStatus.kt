package app.booking3

/**
 * Lists the CO2 compensation states of a bound; Bound defaults to NOT_ELIGIBLE.
 */
enum class Co2CompensationStatus {
    ELIGIBLE,
    PURCHASED,
    NOT_ELIGIBLE,
}
