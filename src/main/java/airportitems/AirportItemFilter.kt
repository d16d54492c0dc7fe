package airportitems

import airportlist.AirportListItem

/**
 * Narrows a list of chooser rows, keeping their order.
 */
object AirportItemFilter {
    fun filter(items: List<AirportListItem>, filter: (AirportListItem) -> Boolean): List<AirportListItem> =
        items.filter(filter)
}
