/*
 * Holds an aircraft's model name, optional code and livery, and transport type; the companion
 * keeps a private blank instance typed AIRCRAFT.
 */
package app.aircraft

import app.booking3.TransportType

data class AircraftDB(
    val modelName: String,
    val modelCode: String?,
    val specialLivery: String?,
    val transportType: TransportType
) {

    companion object {

        private val EMPTY = AircraftDB(
            "",
            "",
            "",
            TransportType.AIRCRAFT
        )
    }
}
