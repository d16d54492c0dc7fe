/*
 * Turns a bound's flight bookings into one banner that describes their irregularity. createBanner
 * asks the status mapper about each booking, splits out the cancelled and misconnected ones, and
 * picks a branch: no banner, a cancellation error or a misconnection warning. Cancellation text is
 * built from the bound's route, trip PNR and first departure date. Every non-default banner goes
 * through buildBanner, which adds the feature-flagged action text.
 */
package ui.error

import app.booking3.Bound
import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import app.flight.status.ReservationStatus
import app.locale2.StringResources
import app.resources3.ResourceIds
import banner.BannerType
import banner.BannerUiModel
import bookings.IrregularityStatusMapper
import format.DateTimeFormatter2
import uA.v_2

class BookingAnomalyUiModelFactory(
    private val stringProvider: StringResources,
    private val formatter: DateTimeFormatter2,
    private val featureConfig: FeatureFlags2,
    private val bookingAnomalyProvider: IrregularityStatusMapper
) {

    /**
     * Puts the title in additionalDescription and the description in message; the banner is
     * closeable, not collapsible and visible.
     */
    private fun buildBanner(title: String, description: String, type: BannerType): BannerUiModel {
        val actionText: String? = getAnomalyActionText()

        return BannerUiModel(
            bannerType = type,
            message = description,
            isCloseable = true,
            isCollapsible = false,
            additionalDescription = title,
            primaryActionText = actionText,
            isVisible = true
        )
    }

    /**
     * Every cancellation banner shares this one fixed title and the ERROR type; only the
     * description varies.
     */
    private fun createErrorBanner(description: String): BannerUiModel {
        val title = stringProvider.getFormatted(ResourceIds.bookingAnomalyErrorTitle)

        return buildBanner(title, description, BannerType.ERROR)
    }

    private fun createNoBanner(): BannerUiModel = BannerUiModel.getDefault()

    private fun createAllCancelledBanner(bound: Bound): BannerUiModel {
        val description = stringProvider.getFormatted(
            ResourceIds.allBookingsCancelledMessage,
            formatRoute(bound),
            bound.tripPnr,
            formatBoundDate(bound)
        )
        return createErrorBanner(description = description)
    }

    private fun createCancelledBanner(
        bound: Bound,
        allBookings: List<FlightBooking>,
        cancelled: List<FlightBooking>
    ): BannerUiModel {
        // Order matters here: a single cancelled booking gets the single-booking text even when it
        // is the bound's only booking, so 1 of 1 never reaches the all-cancelled branch. 3 of 3
        // gives the all-cancelled text, and 2 of 3 gives the partial text with the count "2".
        return when {
            cancelled.size == 1 -> createSingleCancelledBanner(bound, v_2.o0(cancelled))
            allBookings.size == cancelled.size -> createAllCancelledBanner(bound)
            else -> createPartiallyCancelledBanner(bound, cancelled)
        }
    }

    private fun createMisconnectedBanner(
        tripPnr: String,
        misconnectedBookings: List<FlightBooking>
    ): BannerUiModel {
        val bookingAnomaly = v_2.o0(misconnectedBookings)
        // A booking with a flightLinkId picks the linked-booking message, otherwise the plain
        // misconnection message is used; both are filled with the flight number.
        val completeItineraryMessage = bookingAnomaly.flightLinkId != null
        val flightNumberStr = bookingAnomaly.flight.flightNumber().toString()
        val description = stringProvider.getFormatted(
            if (completeItineraryMessage) ResourceIds.misconnectedLinkedBookingMessage else ResourceIds.misconnectedBookingMessage,
            flightNumberStr
        )
        // The title carries the same flight number plus the trip PNR passed in by createBanner.
        val title = stringProvider.getFormatted(ResourceIds.misconnectedBookingTitle, flightNumberStr, tripPnr)

        return buildBanner(title, description, BannerType.WARNING)
    }

    private fun createPartiallyCancelledBanner(
        bound: Bound,
        cancelledBooking: List<FlightBooking>
    ): BannerUiModel {
        // Named arguments with an explicit array; the cancelled count comes first, for example
        // "2", then route, PNR and date.
        val description = stringProvider.getFormatted(
            resId = ResourceIds.someBookingsCancelledMessage,
            formatArgs = arrayOf(
                cancelledBooking.size.toString(),
                formatRoute(bound),
                bound.tripPnr,
                formatBoundDate(bound)
            )
        )

        return createErrorBanner(description)
    }

    private fun createSingleCancelledBanner(bound: Bound, cancelledBooking: FlightBooking): BannerUiModel {
        val route = formatRoute(bound)
        // Unlike the other cancellation texts, the PNR here is taken from the cancelled booking
        // rather than from the bound.
        val description = stringProvider.getFormatted(
            ResourceIds.singleBookingCancelledMessage,
            cancelledBooking.flight.flightNumber().toString(),
            route,
            cancelledBooking.tripPnr,
            formatBoundDate(bound)
        )

        return createErrorBanner(description)
    }

    /**
     * Returns null when the flag is off, so the banner then has no primary action text.
     */
    private fun getAnomalyActionText(): String? =
        if (featureConfig.isAnomalyActionTextEnabled()) {
            stringProvider.getFormatted(ResourceIds.bookingAnomalyActionText)
        } else {
            null
        }

    private fun formatRoute(bound: Bound): String {
        val firstLegId = bound.firstLegId
        val lastFlightId = bound.lastFlightId
        // Joins the two ids with a hyphen, so ids "A" and "B" give "A-B".
        return "$firstLegId-$lastFlightId"
    }

    private fun formatBoundDate(bound: Bound): String {
        // The date shown is the departure date of the bound's first segment, formatted by the
        // injected formatter.
        return formatter.formatDate(bound.firstSegment.departure.date)
    }

    fun createBanner(bound: Bound): BannerUiModel {
        val allBookings = bound.flightBookings
        val cancelled = allBookings.filter { bookingAnomalyProvider.resolveStatus(it).isCancelled() }
        // resolveStatus is called again in this second filter, so each booking is resolved twice
        // per createBanner call.
        val misconnected = allBookings.filter { bookingAnomalyProvider.resolveStatus(it) == ReservationStatus.MISCONNECTED }

        // Cancellation outranks misconnection: if any booking is cancelled, misconnected ones are
        // ignored. The else branch runs only when cancelled is empty and misconnected is not, so
        // the misconnected list is never empty there.
        return when {
            cancelled.isEmpty() && misconnected.isEmpty() -> createNoBanner()
            cancelled.isNotEmpty() -> createCancelledBanner(bound, allBookings, cancelled)
            else -> createMisconnectedBanner(bound.tripPnr, misconnected)
        }
    }
}
