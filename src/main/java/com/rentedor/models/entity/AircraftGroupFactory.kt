/*
 * Maps a name or an index to an AircraftGroup, falling back to B738 whenever nothing matches.
 */
package com.rentedor.models.entity

object AircraftGroupFactory {
    @JvmStatic
    fun createFromName(model: String): AircraftGroup {
        return AircraftGroup.values().find { aircraftGroup -> aircraftGroup.stringValue == model }
            ?: AircraftGroup.B738
    }

    @JvmStatic
    fun createFromOrdinal(ordinal: Int): AircraftGroup {
        val aircraftGroupValues = AircraftGroup.values()
        // Indexes by ordinal, not intValue, so 30 returns A340 while -1 returns B738.
        return if (ordinal >= 0 && ordinal <= aircraftGroupValues.lastIndex) {
            aircraftGroupValues[ordinal]
        } else {
            AircraftGroup.B738
        }
    }
}
