package com.ixlelia.lhgroupapp.flightstatus.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.R

/**
 * Where the flight status search leads: the list of found flights, or the one found flight.
 */
object FlightStatusSearchActions {

    fun resultListDirections(): NavDirections = Directions(R.id.dest_flight_status_result_list, Bundle())

    /**
     * The flight id travels under the key FlightStatusSingleResultFragmentArgs reads.
     */
    fun singleResultDirections(flightId: String): NavDirections =
        Directions(R.id.dest_flight_status_single_result, Bundle().apply { putString("flight_id", flightId) })

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
