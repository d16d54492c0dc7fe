package app.baggage2

/**
 * Baggage information links of a flavour. Every link is empty unless a subclass overrides it.
 */
abstract class BaggageLinksInterface {
    open val baggageCalculatorUrl: String = ""
    open val carryOnBaggageUrl: String = ""
    open val problemsWithBaggageUrl: String = ""
    open val problemsWithBaggageAltUrl: String = ""
    open val checkedBaggageUrl: String = ""
    open val sportsEquipmentUrl: String = ""
    open val baggageUrl: String = ""
}
