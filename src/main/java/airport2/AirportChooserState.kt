package airport2

import app.booking.Hashes
import airportlist.AirportListItem as AirportItem
import recentairportitems.GalveTixItem
import kotlin.collections.emptyList

/**
 * State of the Airport Chooser screen
 *
 * @param title Chooser screen title
 * @param airportNameOrCode Airport name or airport code
 * @param airportItems List of airport items
 * @param filteredAirportItems List of filtered airport items
 * @param galveTixItems List of recent airport items
 * @param loading Whether something on the screen is in loading state
 * @param showNorriNoButton Whether to show destination finder button
 */
data class AirportChooserState(
    val title: String,
    val airportNameOrCode: String = Hashes.emptyString(),
    val airportItems: List<AirportItem> = emptyList(),
    val filteredAirportItems: List<AirportItem> = emptyList(),
    val galveTixItems: List<GalveTixItem> = emptyList(),
    val loading: Boolean = true,
    val showNorriNoButton: Boolean = false,
) {
    /**
     * This replaces the generated data-class toString, so a field added to the constructor must be
     * added here by hand. Lists print in full, so the string grows with the number of airport
     * items.
     */
    override fun toString(): String =
        "State(title=$title, airportNameOrCode=$airportNameOrCode, airportItems=$airportItems, " +
            "filteredAirportItems=$filteredAirportItems, galveTixItems=$galveTixItems, " +
            "loading=$loading, showNorriNoButton=$showNorriNoButton)"
}
