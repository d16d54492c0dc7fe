/*
 * Models the airport list screen as loading, error, or a result holding airports and the index
 * selected at first. Result has hand-written value equality and hashing over both fields.
 */
package com.ixlelia.lhgroupapp.lorvato.airpotinformation

import airport.information.compose.AirportInformationState

sealed interface AirportListState {
    /**
     * With its defaults, Result holds an empty list and selection 0.
     */
    class Result(
        val airports: List<AirportInformationState> = emptyList(),
        val initSelection: Int = 0,
    ) : AirportListState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (airports != other.airports) return false
            if (initSelection != other.initSelection) return false

            return true
        }

        override fun hashCode(): Int {
            var result = airports.hashCode()
            result = 31 * result + initSelection
            return result
        }

        override fun toString(): String =
            "Result(airports=$airports, " +
                "initSelection=$initSelection)"
    }

    data object Loading : AirportListState

    data object Error : AirportListState
}
