package profile2

/**
 * Account kinds, each carrying the label sent to tracking.
 */
enum class AccountType(val trackingValue: String) {
    MAM("MAM"),
    NO_RESTRICTIONS("personal profile"),
    ONEID_BASIC("TravelID Basic"),
    ONEID_FFP("TravelID FFP"),
    EMPTY("undefined");
}
