/*
 * Turns a BookingCriteriaConfig, a booked bound or a single flight into a BookingCriteria for a
 * new search. Passenger counts always come from the config, while route, dates and cabin class
 * come from the config or the given trip, depending on the method. Dates are offsets from
 * nowProvider, whose dagger.Lazy value is created once and reused, so several calls share the same
 * today. copyWithRebuiltRoute starts from an existing criteria and reverses its route.
 */
package booking.criteria

import booking.AwardBookingType
import booking.BookingClass
import booking.config.BookingCriteriaConfig
import booking.BookingType
import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightBooking
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import org.joda.time.LocalDate

/**
 * Builder for standard BookingCriteria objects
 */
class BookingCriteriaMapper(
        private val nowProvider: dagger.Lazy<LocalDate>,
        private val bookingCriteriaConfig: BookingCriteriaConfig,
        private val bookingAirportFactory: BookingAirportFactory) {

    /**
     * Counts the booking class of every passenger across all bookings and takes the most frequent,
     * with ties going to whichever class comes first in the count map. For example, BUSINESS,
     * BUSINESS, ECONOMY gives BUSINESS with two. The winner is folded into one of four classes by
     * checking the premium economy, business and first flags in that order, and an empty list or
     * no flag gives ECONOMY.
     */
    private fun dominantCabinClass(flightBookings: List<FlightBooking>): BookingClass {
        return flightBookings
                .flatMap { it.passengers }
                .map { it.bookingClass }
                .groupingBy { it }
                .eachCount()
                .maxByOrNull { it.value }
                ?.key
                ?.let { bookingClass ->
                    when {
                        bookingClass.isPremiumEconomy -> BookingClass.PREMIUM_ECONOMY
                        bookingClass.isBusiness -> BookingClass.BUSINESS
                        bookingClass.isFirst -> BookingClass.FIRST_CLASS
                        else -> BookingClass.ECONOMY
                    }
                }
                ?: BookingClass.ECONOMY
    }

    /**
     * buildOneWayRoute is called twice, so singleRoute and the single routes entry are separate
     * but equal objects. With departureOffsetDays 7 and returnOffsetDays 14, the search departs a
     * week from today and returns two weeks from today.
     */
    fun buildCriteria(): BookingCriteria {
        return bookingCriteriaConfig.run {
            BookingCriteria(
                    bookingType = bookingType,
                    singleRoute = buildOneWayRoute(),
                    returnDate = nowProvider.get().plusDays(returnOffsetDays),
                    routes = listOf(buildOneWayRoute()),
                    numberOfAdults = numberOfAdults,
                    numberOfYouths = numberOfYouths,
                    numberOfChildren = numberOfChildren,
                    numberOfInfants = numberOfInfants,
                    bookingClass = bookingClass,
                    isFlexibleDate = false,
                    awardBookingType = AwardBookingType.FOR_ME
            )
        }
    }

    fun buildOneWayRoute(): BookingOneWayRoute {
        return bookingCriteriaConfig.run {
            BookingOneWayRoute(
                    origin = bookingAirportFactory.createDefaultAirport(originIataCode, originCountryCode, originDisplayValue),
                    destination = bookingAirportFactory.createDefaultAirport(destinationIataCode, destinationCountryCode, destinationDisplayValue),
                    departureDate = nowProvider.get().plusDays(departureOffsetDays)
            )
        }
    }


    /**
     * The origin is the first segment's departure and the destination the last segment's arrival,
     * so a bound with a connection becomes one through route. The display texts and departure date
     * still come from the config, and the cabin class from the bound's passengers.
     */
    fun buildCriteriaForBound(bound: Bound): BookingCriteria {
        return bookingCriteriaConfig.run {
            val routeForTrip = BookingOneWayRoute(
                    origin = bookingAirportFactory.createDefaultAirport(bound.firstSegment.departureAirport.iataCode, bound.firstSegment.departureAirport.countryCode, originDisplayValue),
                    destination = bookingAirportFactory.createDefaultAirport(bound.lastSegment.arrivalAirport.iataCode, bound.lastSegment.arrivalAirport.countryCode, destinationDisplayValue),
                    departureDate = nowProvider.get().plusDays(departureOffsetDays)
            )

            BookingCriteria(
                    bookingType = bookingType,
                    singleRoute = routeForTrip,
                    returnDate = nowProvider.get().plusDays(returnOffsetDays),
                    routes = listOf(routeForTrip),
                    numberOfAdults = numberOfAdults,
                    numberOfYouths = numberOfYouths,
                    numberOfChildren = numberOfChildren,
                    numberOfInfants = numberOfInfants,
                    bookingClass = dominantCabinClass(bound.flightBookings),
                    isFlexibleDate = false,
                    awardBookingType = AwardBookingType.FOR_ME
            )
        }
    }


    fun buildCriteriaForFlight(flight: Flight): BookingCriteria {
        // Route and dates come from the flight, passenger counts from the config
        return bookingCriteriaConfig.run {
            val routeForFlight = BookingOneWayRoute(
                    origin = bookingAirportFactory.createDefaultAirport(flight.departureAirport.iataCode, flight.departureAirport.countryCode, originDisplayValue),
                    destination = bookingAirportFactory.createDefaultAirport(flight.arrivalAirport.iataCode, flight.arrivalAirport.countryCode, destinationDisplayValue),
                    departureDate = flight.departureDate
            )

            // Always one-way regardless of the configured type, yet the return date is still
            // filled, for example three days after the flight when flightReturnOffsetDays is 3.
            BookingCriteria(
                    bookingType = BookingType.ONE_WAY,
                    singleRoute = routeForFlight,
                    returnDate = flight.departureDate.plusDays(flightReturnOffsetDays),
                    routes = listOf(routeForFlight),
                    numberOfAdults = numberOfAdults,
                    numberOfYouths = numberOfYouths,
                    numberOfChildren = numberOfChildren,
                    numberOfInfants = numberOfInfants,
                    bookingClass = bookingClass,
                    isFlexibleDate = false,
                    awardBookingType = AwardBookingType.FOR_ME
            )
        }
    }

    /**
     * Swaps origin and destination, keeping each airport's code, country, display text and
     * location kind, and leaves the departure date unchanged; calling it twice restores the
     * original route.
     */
    fun copyWithRebuiltRoute(bookingCriteria: BookingCriteria): BookingCriteria {
        return bookingCriteria.copyWithSingleRoute(
                BookingOneWayRoute(
                origin = bookingAirportFactory.createAirport(
                        iataCode = bookingCriteria.singleRoute.destination.iataCode,
                        countryCode = bookingCriteria.singleRoute.destination.countryCode,
                        displayValue = bookingCriteria.singleRoute.destination.displayValue,
                        airportType = bookingCriteria.singleRoute.destination.type),
                destination = bookingAirportFactory.createAirport(
                        iataCode = bookingCriteria.singleRoute.origin.iataCode,
                        countryCode = bookingCriteria.singleRoute.origin.countryCode,
                        displayValue = bookingCriteria.singleRoute.origin.displayValue,
                        airportType = bookingCriteria.singleRoute.origin.type),
                departureDate = bookingCriteria.singleRoute.departureDate
        )
        )
    }

}
