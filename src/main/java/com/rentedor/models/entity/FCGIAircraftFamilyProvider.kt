package com.rentedor.models.entity

/**
 * Picks the aircraft family (the icon group on the map) for an aircraft type code of a feed row,
 * e.g. "B738" or "A388".
 */
interface FCGIAircraftFamilyProvider {
    fun getAircraftFamilyForType(type: String?): AircraftGroup
}
