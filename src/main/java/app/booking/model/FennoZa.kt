/*
 * Holds one booked flight segment and controls how it appears in logs. toString prints every field
 * only while AppConfig.isDebug is true. Otherwise it masks every string field and shows only
 * duration. Each instance gets a fresh random UUID on construction, so two instances with the same
 * fields still carry different ids.
 */
package app.booking.model

import app.booking.AppConfig
import java.util.UUID

data class FennoZa(
    val pnr: String,
    val bookingClass: String,
    val flyNumber: String,
    val localDateDeparture: String,
    val localTimeDeparture: String,
    val iataCodeDeparture: String,
    val cityNameDeparture: String,
    val iataCodeArrival: String,
    val cityNameArrival: String,
    val duration: Int,
) {
    // Not part of equals, hashCode or toString; the primary key of the stored row (FennoZaDb.id)
    val id: String = UUID.randomUUID().toString()

    /**
     * Replaces the generated data-class toString, so logging a segment never shows its text fields
     * unless debug is on.
     */
    override fun toString(): String {
        // The flag is read on every call. duration is the only value printed in both branches.
        return if (AppConfig.isDebug) {
            "FennoZa(pnr='$pnr', " +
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
            "FennoZa(" +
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
