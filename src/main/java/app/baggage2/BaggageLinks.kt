/*
 * Supplies the baggage help-page addresses by overriding BaggageLinksInterface members, each built
 * by prefixing UrlPaths.basePath to a page path that ends in .solo_continue. The properties are
 * computed once, when the object is constructed, while the three functions rebuild their string on
 * every call.
 */
package app.baggage2

import app.model.HelpPage
import app.staticpages.UrlPaths

class BaggageLinks : BaggageLinksInterface() {

    override val baggageCalculatorUrl: String = "${UrlPaths.basePath}/extra-services/baggage/baggage-calculator.solo_continue"

    override val carryOnBaggageUrl: String = "${UrlPaths.basePath}/extra-services/baggage/carry-on-baggage.solo_continue"

    override val problemsWithBaggageUrl: String = "${UrlPaths.basePath}/extra-services/baggage/problems-with-your-baggage.solo_continue"

    override val problemsWithBaggageAltUrl: String = "${UrlPaths.basePath}/extra-services/baggage/problems-with-your-baggage.solo_continue"

    override val checkedBaggageUrl: String = "${UrlPaths.basePath}/extra-services/baggage/checked-baggage.solo_continue"

    override val sportsEquipmentUrl: String = "${UrlPaths.basePath}/extra-services/baggage/sports-equipment.solo_continue"

    override val baggageUrl: String = "${UrlPaths.basePath}/extra-services/baggage.solo_continue"

    /**
     * The page path comes from a HelpPage constant rather than a literal, so the resulting address
     * depends on that constant's text.
     */
    override fun excessBaggage() = "${UrlPaths.basePath}/${HelpPage.EXCESS_BAGGAGE}.solo_continue"

    override fun electronicBagTag() = "${UrlPaths.basePath}/extra-services/baggage/electronic-bag-tag.solo_continue"

    override fun digitalBaggageServices() = "${UrlPaths.basePath}/${HelpPage.DIGITAL_BAGGAGE_SERVICES}.solo_continue"
}
