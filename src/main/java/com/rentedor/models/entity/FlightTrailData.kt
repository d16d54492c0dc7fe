package com.rentedor.models.entity

import com.google.android.gms.maps.model.LatLng

/**
 * One point of a flight's trail on the map: position, altitude, heading and time stamp.
 */
interface FlightTrailData {
    fun getAltitude(): Int

    fun getTs(): Long

    fun getHeading(): Short

    fun getPos(): LatLng
}
