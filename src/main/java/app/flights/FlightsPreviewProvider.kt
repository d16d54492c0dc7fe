/*
 * Builds a PreviewModel from flight bookings in one of three shapes: placeholders for no bookings,
 * a one-flight preview, or a preview spanning the first and last bookings. The text comes from the
 * injected mappers, and the tracking link comes from TrackingLinkProvider; the class holds no
 * other state.
 */
package app.flights

import app.booking3.Flight
import app.booking3.FlightBooking

class FlightsPreviewProvider(
    private val arrivalMapper: ArrivalMapper,
    private val departureMapper: DepartureMapper,
    private val flightsPreviewMapper: FlightsPreviewMapper,
    private val trackingLinkProvider: TrackingLinkProvider
) {

    fun createPreview(flightBookings: List<FlightBooking>): PreviewModel {
        return when {
            flightBookings.isEmpty() -> emptyPreview()
            // Because more than one booking is handled here, the else branch only sees exactly one
            // booking, so first() there cannot throw.
            flightBookings.size > 1 -> multipleBookingsPreview(flightBookings)
            else -> singleFlightPreview(flightBookings.first().flight)
        }
    }

    /**
     * The same flight is passed as both departure and arrival, so a single flight is treated as
     * its own first and last leg.
     */
    fun singleFlightPreview(flight: Flight) =
        PreviewModel(
            title = flightTitle(flight),
            departurePreview = departurePreview(flight),
            arrivalPreview = arrivalPreview(flight, flight),
            trackingLink = trackingLink()
        )

    private fun multipleBookingsPreview(flightBookings: List<FlightBooking>): PreviewModel {
        val departureFlight = departureFlight(flightBookings)
        val arrivalFlight = arrivalFlight(flightBookings)
        return PreviewModel(
            title = bookingsTitle(flightBookings),
            departurePreview = departurePreview(departureFlight),
            arrivalPreview = arrivalPreview(departureFlight, arrivalFlight),
            trackingLink = trackingLink()
        )
    }

    /**
     * This relies on list order: for bookings [A, B, C], the departure comes from A and the
     * arrival from C, while B only reaches the title through bookingsTitle.
     */
    private fun departureFlight(flightBookings: List<FlightBooking>) = flightBookings.first().flight
    private fun arrivalFlight(flightBookings: List<FlightBooking>) = flightBookings.last().flight

    private fun arrivalPreview(departureFlight: Flight, arrivalFlight: Flight) =
        arrivalMapper.preview(departureFlight, arrivalFlight)

    private fun departurePreview(departureFlight: Flight) = departureMapper.preview(departureFlight)

    private fun trackingLink() = trackingLinkProvider.trackingLink

    private fun bookingsTitle(bookings: List<FlightBooking>) =
        flightsPreviewMapper.bookingsTitle(bookings)

    private fun flightTitle(flight: Flight) = flightsPreviewMapper.flightTitle(flight)

    /**
     * The title and tracking link are empty strings, but both previews still come from the
     * mappers' placeholders.
     */
    private fun emptyPreview() = PreviewModel(
        title = "",
        departurePreview = departurePlaceholder(),
        arrivalPreview = arrivalPlaceholder(),
        trackingLink = ""
    )

    private fun departurePlaceholder() = departureMapper.placeholder()
    private fun arrivalPlaceholder() = arrivalMapper.placeholder()
}
