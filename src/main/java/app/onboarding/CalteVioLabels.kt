/*
 * Maps an Airline to formatted onboard menu strings from StringResources, while the title is the
 * same for every airline. OS and EN share one link label but have separate hints. Any other
 * airline gets an empty string for both the link label and the hint.
 */
package app.onboarding

import app.availability.Airline
import app.locale2.StringResources
import app.resources3.ResourceIds

/**
 * Provides dynamic strings for onboard menu card
 */
internal class CalteVioLabels(private val stringProvider: StringResources) {

    fun getTitle(): String = stringProvider.getFormatted(ResourceIds.onboard_menu_title)

    fun getLinkLabel(airline: Airline): String = when (airline) {
        Airline.LH -> stringProvider.getFormatted(ResourceIds.onboard_menu_link_lh)
        Airline.LX -> stringProvider.getFormatted(ResourceIds.onboard_menu_link_lx)
        // EN reuses the OS link resource, because it has no link resource of its own here.
        Airline.OS, Airline.EN -> stringProvider.getFormatted(ResourceIds.onboard_menu_link_os)
        else -> ""
    }

    fun getHintText(airline: Airline): String = when (airline) {
        Airline.LH -> stringProvider.getFormatted(ResourceIds.onboard_menu_hint_lh)
        Airline.LX -> stringProvider.getFormatted(ResourceIds.onboard_menu_hint_lx)
        Airline.OS -> stringProvider.getFormatted(ResourceIds.onboard_menu_hint_os)
        Airline.EN -> stringProvider.getFormatted(ResourceIds.onboard_menu_hint_en)
        else -> ""
    }
}
