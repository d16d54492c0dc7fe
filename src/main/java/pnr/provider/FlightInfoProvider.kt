package pnr.provider

import profile2.UniqueCustomerId

/**
 * Supplies a UniqueCustomerId through getUcid.
 */
interface FlightInfoProvider {
    fun getUcid(): UniqueCustomerId
}
