/*
 * Defines the actions the airport list handles: replacing the full, recent or filtered airport
 * lists, and initialising.
 */
package com.ixlelia.lhgroupapp.airport

import airportlist.AirportListItem as AirportItem
import recentairportitems.GalveTixItem

sealed interface AirportListAction {
    data class OnUpdateAirports(val airportItems : List<AirportItem>) : AirportListAction

    data class OnUpdateRecentAirports(val galveTixItems : List<GalveTixItem>) : AirportListAction

    /**
     * Carries the filtered items together with the airportNameOrCode text.
     */
    data class OnUpdateFilteredAirports(
        val filteredAirportItems : List<AirportItem>,
        val airportNameOrCode: String
    ) : AirportListAction

    data object Init : AirportListAction
}
