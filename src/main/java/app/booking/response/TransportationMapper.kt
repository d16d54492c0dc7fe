/*
 * Builds the domain `Aircraft` from transportation information, turning the type string into a
 * `TransportType`.
 */
package app.booking.response

import app.booking3.Aircraft
import app.booking3.TransportType
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTransportationInformation

class TransportationMapper {
    /**
     * Exact match on "AIRCRAFT", "BUS" or "TRAIN"; null and any other value fall back to
     * `AIRCRAFT`.
     */
    private fun mapTransportType(transportType: String?) = when (transportType) {
        "AIRCRAFT" -> TransportType.AIRCRAFT
        "BUS" -> TransportType.BUS
        "TRAIN" -> TransportType.TRAIN
        else -> TransportType.AIRCRAFT
    }

    /**
     * Returns null when no transportation information is given. Otherwise it copies name, code and
     * special livery, so a bus still comes back as an `Aircraft`.
     */
    fun mapTransportationInformation(aircraftInformation: BookingResponseTransportationInformation?): Aircraft? {
        return aircraftInformation?.let {
            Aircraft(
                modelName = it.name,
                modelCode = it.code,
                specialLivery = it.specialLivery,
                transportType = mapTransportType(it.type)
            )
        }
    }
}
