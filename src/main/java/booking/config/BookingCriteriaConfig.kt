package booking.config

import booking.BookingClass
import booking.BookingType

/**
 * What a new booking search is filled with: route, dates as day offsets from today, passengers
 * and cabin class.
 */
interface BookingCriteriaConfig {
    val bookingType: BookingType
    val departureOffsetDays: Int
    val returnOffsetDays: Int
    /** Days between a known flight and the return proposed for it. */
    val flightReturnOffsetDays: Int
    val originIataCode: String
    val originCountryCode: String
    val originDisplayValue: String
    val destinationIataCode: String
    val destinationCountryCode: String
    val destinationDisplayValue: String
    val numberOfAdults: Int
    val numberOfYouths: Int
    val numberOfChildren: Int
    val numberOfInfants: Int
    val bookingClass: BookingClass
}
