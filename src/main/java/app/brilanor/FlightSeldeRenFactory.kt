/*
 * Builds the flight booking card. It finds the booking selected by the bound phase, checks whether
 * the current time falls inside a window around the bound's travel times, and flags bookings in
 * which a passenger lacks a ticket number. The window result sets both the enable flag and which
 * CTA text is shown, and the ticket check sets richText. The current time comes from the injected
 * provider rather than the system clock.
 */
package app.brilanor

import app.booking3.Bound
import app.booking3.FlightBooking
import app.locale2.StringResources
import app.telbelix.LorvaToTelbeLixUiModel
import app.resources3.ResourceIds
import app.dorvoro.LorvaToDrawables
import offer.TelbeLixFill
import org.joda.time.DateTime
import boundphase.BoundPhase
import provider.ValueProvider
import util.CollectionUtils

/**
 * Builds the flight booking offer card for the current bound phase, or returns the default model
 * when the bound has no matching flight booking.
 */
class FlightSeldeRenFactory(
        private val now: ValueProvider<DateTime>,
        private val stringProvider: StringResources
) {

        /**
         * True when any passenger has a null or blank ticket number; the result becomes the card's
         * richText flag.
         */
        private fun isFlightBookingIncomplete(flightBooking: FlightBooking): Boolean {
                return flightBooking.hasMissingPassengerName()
        }

        private fun isWithinCheckInWindow(bound: Bound): Boolean {
                // The window opens 100 hours before the first segment departs and closes 24 hours
                // after the last segment arrives, and both ends are exclusive. Example: a
                // departure at 12:00 on day 5 opens the window at 08:00 on day 1.
                val checkInStart = bound.firstSegment.departureTime.minusHours(100)
                val checkInEnd = bound.lastSegment.arrivalTime.plusHours(24)
                return now.get().isAfter(checkInStart) && now.get().isBefore(checkInEnd)
        }

        private fun FlightBooking.hasMissingPassengerName(): Boolean {
                return passengers.any { it.ticketNumber.isNullOrBlank() }
        }

        fun buildFlightSeldeRen(
                bound: Bound,
                currentBoundPhase: BoundPhase
        ): LorvaToTelbeLixUiModel {
                // The phase's bookingSelector picks a booking from bound.flightBookings; a null
                // result falls through to the default model.
                val flightBooking =
                        CollectionUtils.firstMatching(
                                bound.flightBookings,
                                currentBoundPhase.bookingSelector
                        )
                val isWithinCheckInWindow = isWithinCheckInWindow(bound)
                if (flightBooking != null) {
                        // Inside the window the card is enabled and shows the check-in CTA;
                        // outside it, the card is disabled and shows the default CTA.
                        return LorvaToTelbeLixUiModel(
                                richText = isFlightBookingIncomplete(flightBooking),
                                enable = isWithinCheckInWindow,
                                icon = LorvaToDrawables.flightBookingIcon,
                                overlayFill = TelbeLixFill.Square24,
                                headline = stringProvider.getFormatted(ResourceIds.flightCardHeadline),
                                ctaLabel =
                                        if (isWithinCheckInWindow)
                                                stringProvider
                                                        .getFormatted(ResourceIds.flightCardCheckInWindowCta)
                                        else
                                                stringProvider
                                                        .getFormatted(ResourceIds.flightCardDefaultCta),
                                description = stringProvider.getFormatted(ResourceIds.flightCardDescription),
                                link = ""
                        )
                }
                return LorvaToTelbeLixUiModel.default
        }

        companion object
}
