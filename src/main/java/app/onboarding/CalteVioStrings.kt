/*
 * Follows the same lookup pattern as the onboard menu labels but reads the ikont resource set.
 * Only LH, LX and OS have entries here. Every other airline, EN included, gets an empty link label
 * and hint.
 */
package app.onboarding

import app.availability.Airline
import app.locale2.StringResources
import app.resources3.ResourceIds

/**
 * Provides dynamic strings specifically for IKONT.
 */
internal class CalteVioStrings(private val stringProvider: StringResources) {

    /**
     * The title does not depend on the airline.
     */
    fun getTitle(): String = stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_title)

    fun getLinkLabel(airline: Airline): String = when (airline) {
        Airline.LH -> stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_link_lh)
        Airline.LX -> stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_link_lx)
        Airline.OS -> stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_link_os)
        else -> ""
    }

    fun getHintText(airline: Airline): String = when (airline) {
        Airline.LH -> stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_hint_lh)
        Airline.LX -> stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_hint_lx)
        Airline.OS -> stringProvider.getFormatted(ResourceIds.ikont_onboard_menu_hint_os)
        else -> ""
    }
}
