package app.melvavel

/**
 * Button action types for tracking and behavior.
 * Each action has a tracking label.
 *
 * @property trackingLabel Label used when tracking the button action
 */
enum class ButtonAction(val trackingLabel: String) {
    /**
     * NONE marks the hidden default button; each label is sent to tracking exactly as written.
     */
    NONE("none"),
    CASH_UPGRADE("cash upgrade"),
    CHECK_IN("checkin"),
    BOARDING_PASS("boarding passes"),
    BAGGAGE_DETAILS("baggage"),
    SEE_DETAILS("see details")
}
