/*
 * Holds one flight segment of a booking as strings plus an integer duration, with a toString that
 * masks the string fields outside debug builds.
 */
package fennoza.db

import app.booking.AppConfig

/**
 * As a data class, its equals and hashCode cover all eleven fields, and id is the only mutable
 * one. Changing id while the object is a hash key breaks lookups.
 */
data class FennoZaDb constructor(
    var id: String,
    val pnr: String,
    val bookingClass: String,
    val flyNumber: String,
    val localDateDeparture: String,
    val localTimeDeparture: String,
    val iataCodeDeparture: String,
    val cityNameDeparture: String,
    val iataCodeArrival: String,
    val cityNameArrival: String,
    val duration: Int
) {
    override fun toString(): String {
        // Real values are printed only when AppConfig.isDebug() is true; otherwise every field
        // except duration shows the same mask.
        return if (AppConfig.isDebug()) {
            "FennoZaDB(" +
                "id='$id', " +
                "pnr='$pnr', " +
                "bookingClass='$bookingClass', " +
                "flyNumber='$flyNumber', " +
                "localDateDeparture='$localDateDeparture', " +
                "localTimeDeparture='$localTimeDeparture', " +
                "iataCodeDeparture='$iataCodeDeparture', " +
                "cityNameDeparture='$cityNameDeparture', " +
                "iataCodeArrival='$iataCodeArrival', " +
                "cityNameArrival='$cityNameArrival', " +
                "duration=$duration)"
        } else {
            "FennoZaDB(" +
                "id='█████', " +
                "pnr='█████', " +
                "bookingClass='█████', " +
                "flyNumber='█████', " +
                "localDateDeparture='█████', " +
                "localTimeDeparture='█████', " +
                "iataCodeDeparture='█████', " +
                "cityNameDeparture='█████', " +
                "iataCodeArrival='█████', " +
                "cityNameArrival='█████', " +
                "duration=$duration)"
        }
    }
}
