/*
 * Checks an airport code against a fixed list of four, ignoring case, so "muc" is uppercased to
 * "MUC" and matches.
 */
package com.ixlelia.lhgroupapp

class IataCodeChecker {
    companion object {
        private val iataCodes = listOf(
            "FRA",
            "MUC",
            "ZRH",
            "VIE"
        )
    }
    fun isSupportedAirport(iataCode: String): Boolean {
        return iataCodes.contains(iataCode.uppercase())
    }
}
