package airportitems

import airportlist.AirportListItem

/**
 * Keeps the rows whose name or codes contain [constraint].
 */
class AirportNameFilter(private val constraint: String) : (AirportListItem) -> Boolean {
    override fun invoke(item: AirportListItem): Boolean = item.matches(constraint)
}
