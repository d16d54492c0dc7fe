/*
 * Pairs an eligibility check type and code with its result and an optional message to show.
 */
package app.ivr

data class HelpCenterMessageModel(
    val type: EligibilityAction,
    val code: String,
    val result: Eligibility,
    val message: String?
) {
    enum class Eligibility { ELIGIBLE, INELIGIBLE, NONE }

    enum class EligibilityAction { ELIGIBILITY_REFUND, ELIGIBILITY_REBOOKING, NONE }
}
