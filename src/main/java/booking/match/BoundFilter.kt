/*
 * Defines a predicate that accepts a flat string map of tracking data only when its bound-prefixed
 * entries equal those of one fixed sample bound.
 */
package booking.match

import tracking.BoundTrackingData

private val sampleBound = BoundTrackingData(
    bundle = "business|unavailable",
    bookingClass = "z|unavailable",
    origin = "gdn",
    destination = "fra",
    departure = "2019-06-26",
    arrival = "2019-06-27",
    passengersTotal = "1",
    layover = "layover",
    carrierCodes = "lh|os"
)

/**
 * A missing key gives null, which never equals these non-null sample strings, so a match needs all
 * eight keys present; carrierCodes is not compared.
 */
val filter: (Map<String, String>) -> Boolean = { data ->
    data["bound.bundle"] == sampleBound.bundle &&
            data["bound.bookingClass"] == sampleBound.bookingClass &&
            data["bound.origin"] == sampleBound.origin &&
            data["bound.destination"] == sampleBound.destination &&
            data["bound.departure"] == sampleBound.departure &&
            data["bound.arrival"] == sampleBound.arrival &&
            data["bound.passengersTotal"] == sampleBound.passengersTotal &&
            data["bound.layover"] == sampleBound.layover
}
