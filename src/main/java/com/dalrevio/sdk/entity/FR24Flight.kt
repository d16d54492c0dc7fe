/*
 * Represents one tracked flight for SDK callers, created from a live FlightData position record
 * and later enriched with CabData details. updateData refreshes only the moving values (position,
 * speed, heading, time and the emergency flag). updateWithCabData replaces the identity fields and
 * builds a new FR24ExtendedInfo. setProgress writes into that extended info, so it has an effect
 * only after updateWithCabData has run at least once.
 */
package com.dalrevio.sdk.entity

import com.dalrevio.sdk.internal.entity.CabData
import com.rentedor.models.entity.FlightData

@Suppress("SpellCheckingInspection")
class FR24Flight() {
    var flightId  : String? = null
        private set   // Unique flight identifier code.
    var callsign  : String? = null
        private set   // Flight callsign code.
    var flightNumber  : String? = null
        private set
    // Can be null
    var registration : String? = null
        private set
    var aircraft : String? = null
        private set

    var latitude : Double = 0.0
        private set
    var longitude : Double = 0.0
        private set
    var altitude : Int = 0
        private set
    var speed : Int = 0
        private set
    var course : Int = 0
        private set
    var timestamp : Long = 0
        private set
    @Deprecated("Not supported")
    var squawk : String ?= null
        private set

    var extendedInfo: FR24ExtendedInfo? = null
        private set

    @Deprecated("Not supported")
    var verticalSpeed: Int? = null
        private set

    // Flagged as Emergency (Squawk 7600 or 7700)
    var isEmergency : Boolean = false
        private set

    //////////////////////////
    //                      //
    //      INITIALIZE      //
    //                      //
    //////////////////////////

    internal constructor(flightData: FlightData) : this() {
        // Copies identity and position one to one, with heading stored as course; extendedInfo
        // stays null until updateWithCabData runs.
        flightId = flightData.uniqueID
        callsign = flightData.callSign
        flightNumber = flightData.flightNumber
        registration = flightData.registration
        aircraft = flightData.aircraft
        latitude = flightData.latitude
        longitude = flightData.longitude
        altitude = flightData.altitude
        speed = flightData.speed
        course = flightData.heading
        timestamp = flightData.timestamp
        // The match is on exact strings, e.g. "7700" gives true while "7500" or null gives false.
        isEmergency = (flightData.squawk == "7600" || flightData.squawk == "7700")
    }




    /////////////////////////////
    //                         //
    //      DESCRIPTION        //
    //                         //
    /////////////////////////////

    override fun toString(): String {
        var description = ""

        description += "\n Callsign: $callsign"
        description += "\n Flight number: $flightNumber"
        description += "\n Registration: $registration"
        description += "\n Aircraft: $aircraft"
        description += "\n Lat, lng: $latitude, $longitude"
        description += "\n Altitude: $altitude"
        description += "\n Speed: $speed"
        description += "\n Heading: $course"
        description += "\n Timestamp: $timestamp"
        description += "\n Emergency: $isEmergency"

        description += "\n Extendend info: ${extendedInfo?.toString()}"

        // trimIndent drops the empty first line left by the leading newline and removes the one
        // leading space or tab that every line shares.
        return description.trimIndent()
    }


    //////////////////////////////
    //                          //
    //      INNER METHODS       //
    //                          //
    //////////////////////////////


     fun updateData(flightData: FlightData) {
         // Identity fields and extendedInfo are left untouched, so a position update never
         // discards CabData details.
         latitude = flightData.latitude
         longitude = flightData.longitude
         altitude = flightData.altitude
         speed = flightData.speed
         course = flightData.heading
         timestamp = flightData.timestamp
         isEmergency = (flightData.squawk == "7600" || flightData.squawk == "7700")
     }


    fun updateWithCabData(cabData: CabData) {
        // A new instance replaces the old one, so any progress set earlier is gone until
        // setProgress is called again.
        extendedInfo = FR24ExtendedInfo(cabData)
        // Callsign and flight number from CabData overwrite the values taken from FlightData, and
        // registration and aircraft type are refreshed as well.
        callsign = cabData.identification.callsign
        flightNumber = cabData.identification.flightNumber
        registration = cabData.aircraftRegistration
        aircraft = cabData.aircraftType
    }

    fun setProgress(progress: Float) {
       // Does nothing while extendedInfo is still null.
       this.extendedInfo?.progress = progress
    }
}
