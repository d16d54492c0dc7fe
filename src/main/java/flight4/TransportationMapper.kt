/*
 * Turns optional transportation details into an Aircraft, or into null when none are given. Name,
 * code and special livery are copied unchanged, and the type string picks the transport type.
 */
package flight4

import app.booking3.Aircraft
import app.booking3.TransportType
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusTransportationInformation

class TransportationMapper {

  /**
   * Matching is exact and case-sensitive: only "BUS" and "TRAIN" map to their own types, while
   * null, other casing or any other text falls back to AIRCRAFT.
   */
  private fun parseTransportType(transportType: String?): TransportType =
    when (transportType) {
      "BUS" -> TransportType.BUS
      "TRAIN" -> TransportType.TRAIN
      else -> TransportType.AIRCRAFT
    }

  fun mapTransportation(transportationInformation: FlightStatusTransportationInformation?): Aircraft? =
    if (transportationInformation != null) {
      Aircraft(
        modelName = transportationInformation.name,
        modelCode = transportationInformation.code,
        specialLivery = transportationInformation.specialLivery,
        transportType = parseTransportType(transportationInformation.type)
      )
    } else {
      null
    }
}
