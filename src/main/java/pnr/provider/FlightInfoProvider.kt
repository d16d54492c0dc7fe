package pnr.provider

import profile2.UniqueCustomerId

/**
 * Supplies a UniqueCustomerId through getFlightDetails.
 */
interface FlightInfoProvider {
    fun getFlightDetails(): UniqueCustomerId
}
