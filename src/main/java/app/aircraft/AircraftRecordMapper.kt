package app.aircraft

import app.booking3.Aircraft
import app.locale2.nullIfBlank

class AircraftRecordMapper {

    /**
     * Extract the special livery information from the AircraftDB entity if available.
     *
     * @param aircraftDB The AircraftDB entity to extract the special livery from.
     * @return The special livery information if available, otherwise null.
     */
    private fun extractSpecialLivery(aircraftDB: AircraftDB?): String? = when {
        // Livery is kept only alongside a non-blank model name. A blank name drops a set livery.
        aircraftDB?.specialLivery != null && !aircraftDB.modelName.isBlank() ->
            aircraftDB.specialLivery

        else -> null
    }

    /**
     * Map an AircraftDB entity to an Aircraft object.
     *
     * @param aircraftDB The AircraftDB entity to map.
     * @return The Aircraft object representing the same data as the AircraftDB entity.
     */
    fun toAircraft(aircraftDB: AircraftDB?): Aircraft? = aircraftDB?.run {
        // A blank stored model name becomes null.
        Aircraft(
            modelName.nullIfBlank(),
            modelCode,
            extractSpecialLivery(aircraftDB),
            transportType
        )
    }

    /**
     * A null model name is stored as "". Round trip example: Aircraft(null, code, "Y") is stored
     * as ("", code, "Y") and read back with a null livery.
     */
    fun toRecord(aircraft: Aircraft?): AircraftDB? = aircraft?.run {
        AircraftDB(
            modelName.orEmpty(),
            modelCode,
            specialLivery,
            transportType
        )
    }
}
