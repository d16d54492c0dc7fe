/*
 * Holds an airport selection as code, country and location kind; equals and hashCode compare all
 * three fields, so equal selections work as set members or map keys.
 */
package com.ixlelia.lhgroupapp.domain.airport

import app.airport2.LocationKind
import java.io.Serializable

class SelectedAirport(val iataCode: String, val countryCode: String, val type: LocationKind) :
    Serializable {

    companion object {
        /**
         * A single shared instance with blank codes and AIRPORT kind, so empty() hands back this
         * same object on every call.
         */
        private val EMPTY = SelectedAirport("", "", LocationKind.AIRPORT)

        @JvmStatic
        fun empty() = EMPTY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedAirport) return false

        if (iataCode != other.iataCode) return false
        if (countryCode != other.countryCode) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31, covering exactly the fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = iataCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedAirport(iataCode=$iataCode, countryCode=$countryCode, type=$type)"
    }

}
