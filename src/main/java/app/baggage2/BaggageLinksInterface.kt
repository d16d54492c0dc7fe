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

    /** The baggage pages the more menu opens, read from the links above at each call. */
    fun carryOnBaggage(): String = carryOnBaggageUrl
    fun checkedBaggage(): String = checkedBaggageUrl
    fun sportsBaggage(): String = sportsEquipmentUrl
    fun otherBaggage(): String = baggageUrl
    fun baggageProblems(): String = problemsWithBaggageUrl
    fun baggageCalculator(): String = baggageCalculatorUrl

    /** Pages no link above names: empty unless a subclass gives them. */
    open fun excessBaggage(): String = ""
    open fun electronicBagTag(): String = ""
    open fun digitalBaggageServices(): String = ""
}
