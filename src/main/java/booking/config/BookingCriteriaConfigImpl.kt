package booking.config

import booking.BookingClass
import booking.BookingType

/**
 * A return trip for one adult in economy, a week from today for a week, with both airports still
 * to be chosen.
 */
class BookingCriteriaConfigImpl(
    override val bookingType: BookingType = BookingType.RETURN,
    override val departureOffsetDays: Int = 7,
    override val returnOffsetDays: Int = 14,
    override val flightReturnOffsetDays: Int = 7,
    override val originIataCode: String = "",
    override val originCountryCode: String = "",
    override val originDisplayValue: String = "",
    override val destinationIataCode: String = "",
    override val destinationCountryCode: String = "",
    override val destinationDisplayValue: String = "",
    override val numberOfAdults: Int = 1,
    override val numberOfYouths: Int = 0,
    override val numberOfChildren: Int = 0,
    override val numberOfInfants: Int = 0,
    override val bookingClass: BookingClass = BookingClass.ECONOMY,
) : BookingCriteriaConfig
