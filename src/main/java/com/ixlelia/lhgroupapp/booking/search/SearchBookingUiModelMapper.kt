/*
 * Builds the display models for the booking search screen from booking criteria or from validated
 * multi-stop legs, and maps trip-type control ids back to booking types. toSearchBookingUiModel
 * picks a one-way, return or multi-stop model from the criteria's type. Every model shares a
 * passenger-and-class summary built from localized strings. toMultiStopUiModels builds only the
 * leg list, and it adds restriction flags taken from each leg's validation result. Both leg
 * builders bound a leg's date by the previous leg's departure below and by 360 days after the
 * first leg's departure above. Both read index 0 of the route, so they need at least one leg.
 */
package com.ixlelia.lhgroupapp.booking.search

import booking.AwardBookingType
import booking.BookingClass
import booking.BookingType
import app.airport2.Airport
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.resources3.ThemeIds
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import bookingconfig.BookingConfig
import airportformat.AirportDisplayNameFormatter
import org.joda.time.LocalDate
import searchui.BookingSearchIds
import validation.BookingValidationResult
import validation.ValidatedRouteLeg
import validation.ValidationReason

class SearchBookingUiModelMapper(
    private val stringProvider: StringResources,
    private val airportToDisplayNameFormatter: AirportDisplayNameFormatter,
    private val bookingConfig: BookingConfig
) {

    companion object

    /**
     * The same upper bound applies to every leg: if the first leg departs on day D, each leg may
     * go up to day D+360.
     */
    private fun getMaxDateForMultistopLeg(criteria: BookingCriteria): LocalDate =
        criteria.multiStopRoute[0].departureDate.plusDays(360)

    /**
     * getOrNull(-1) is null for leg 0, so the first leg's minimum is its own date; legs departing
     * on days 1, 5 and 9 get minimums 1, 1 and 5.
     */
    private fun getDepartureDateForLeg(criteria: BookingCriteria, legIndex: Int): LocalDate =
        criteria.multiStopRoute.getOrNull(legIndex - 1)?.departureDate
            ?: criteria.multiStopRoute[0].departureDate

    private fun getBookingClassLabel(bookingClass: BookingClass): String =
        when (bookingClass) {
            BookingClass.ECONOMY -> stringProvider.getFormatted(ResourceIds.economyLabel)
            BookingClass.PREMIUM_ECONOMY -> stringProvider.getFormatted(ResourceIds.premiumEconomyLabel)
            BookingClass.BUSINESS -> stringProvider.getFormatted(ResourceIds.businessLabel)
            BookingClass.FIRST_CLASS -> stringProvider.getFormatted(ResourceIds.firstClassLabel)
        }

    /**
     * Each non-zero count adds its plural text plus ", ", so the class label always ends the
     * string. For 2 adults, 0 children and 1 infant, the result is adults text, infants text, then
     * class label; the children are omitted.
     */
    private fun buildPassengerSummary(adults: Int, children: Int, infants: Int, bookingClass: BookingClass): String {
        return formatPassengerCount(adults, ThemeIds.adultsCount) +
                formatPassengerCount(children, ThemeIds.childrenCount) +
                formatPassengerCount(infants, ThemeIds.infantsCount) +
                getBookingClassLabel(bookingClass)
    }

    private fun formatPassengerCount(value: Int, id: Int): String {
        // A zero or negative count contributes nothing.
        return if (value > 0) {
            stringProvider.getPluralFormatted(id, value, value) + ", "
        } else {
            ""
        }
    }

    /**
     * The warning needs a configured maximum above 2 and a route that has reached it: max 6 with 6
     * legs gives true, but max 2 with 2 legs gives false.
     */
    private fun isMaxMultistopRoute(multiStopRouteSize: Int): Boolean =
        bookingConfig.maxMultiStopLegs() > 2 && multiStopRouteSize == bookingConfig.maxMultiStopLegs()

    /**
     * This result feeds destinationRouteRestriction below, and it is true when the destination is
     * missing or equals the origin.
     */
    private fun hasDateRestriction(result: BookingValidationResult): Boolean =
        result is BookingValidationResult.Invalid.Reason &&
                (result.reason is ValidationReason.DestinationMissing
                        || result.reason is ValidationReason.SameOriginAndDestination)

    /**
     * This result feeds originRouteRestriction, and it is true when the origin is missing or
     * equals the destination. A same-airport error therefore flags both sides.
     */
    private fun hasRouteRestriction(result: BookingValidationResult): Boolean =
        result is BookingValidationResult.Invalid.Reason &&
                (result.reason is ValidationReason.OriginMissing
                        || result.reason is ValidationReason.SameOriginAndDestination)

    fun getAirportDisplayName(airport: Airport): String = airportToDisplayNameFormatter.format(airport)

    /**
     * The legacy and the new id for the same trip type map to one BookingType, and any other id
     * throws IllegalArgumentException.
     */
    fun toTripType(checkedId: Int): BookingType =
        when (checkedId) {
            BookingSearchIds.legacyOneWayTripType -> BookingType.ONE_WAY
            BookingSearchIds.oneWayTripType -> BookingType.ONE_WAY
            BookingSearchIds.legacyReturnTripType -> BookingType.RETURN
            BookingSearchIds.returnTripType -> BookingType.RETURN
            BookingSearchIds.multiStopTripType -> BookingType.MULTI_STOP
            else -> throw IllegalArgumentException("Unknown id : $checkedId")
        }


    fun toMultiStopUiModels(validatedMultiStopRoute: List<ValidatedRouteLeg>): List<SearchBookingUiModel.Leg> {
        // An empty list throws IndexOutOfBoundsException here.
        val firstRoute = validatedMultiStopRoute[0].route
        val departureDate = firstRoute.departureDate
        // The first leg's departure sets both the 360-day cap for all legs and the first leg's
        // minimum date.
        val maxDepartureDate = departureDate.plusDays(360)
        return validatedMultiStopRoute.mapIndexed { index, validatedRouteLeg ->
            val route = validatedRouteLeg.route
            // Only an Invalid.Reason result can set a restriction flag; any other result leaves
            // both flags false.
            val hasRouteRestriction = hasRouteRestriction(validatedRouteLeg.result)
            val hasDateRestriction = hasDateRestriction(validatedRouteLeg.result)
            // The delete button only appears when more than one leg exists, so a lone leg cannot
            // be removed.
            SearchBookingUiModel.Leg(
                origin = route.origin.displayValue,
                destination = route.destination.displayValue,
                originDepartureDate = route.departureDate,
                hasDeleteButton = validatedMultiStopRoute.size > 1,
                minDepartureDate = validatedMultiStopRoute.getOrNull(index - 1)?.route?.departureDate ?: departureDate,
                maxDepartureDate = maxDepartureDate,
                originRouteRestriction = hasRouteRestriction,
                destinationRouteRestriction = hasDateRestriction
            )
        }
    }

    /**
     * isAwardMember comes from the caller, and isNotForAwardMember is true only for the NOT_FOR_ME
     * award type.
     */
    fun toSearchBookingUiModel(isAwardMember: Boolean, bookingCriteria: BookingCriteria): SearchBookingUiModel {
        return when (bookingCriteria.type) {
            BookingType.ONE_WAY -> SearchBookingUiModel.OneWayBookingUiModel(
                isAwardBookingEnabled = isAwardMember,
                isAwardBooking = bookingCriteria.isAwardBooking,
                isNotForAwardMember = bookingCriteria.awardBookingType == AwardBookingType.NOT_FOR_ME,
                originDisplay = bookingCriteria.singleRoute.origin.displayValue,
                destinationDisplay = bookingCriteria.singleRoute.destination.displayValue,
                departureDateTime = bookingCriteria.singleRoute.departureDate,
                passengersAndClassDisplay = buildPassengerSummary(
                    adults = bookingCriteria.adults,
                    children = bookingCriteria.children,
                    infants = bookingCriteria.infants,
                    bookingClass = bookingCriteria.bookingClass
                )
            )
            // The return model differs from one way only by adding the single return date.
            BookingType.RETURN -> SearchBookingUiModel.ReturnBookingUiModel(
                isAwardBookingEnabled = isAwardMember,
                isAwardBooking = bookingCriteria.isAwardBooking,
                isNotForAwardMember = bookingCriteria.awardBookingType == AwardBookingType.NOT_FOR_ME,
                originDisplay = bookingCriteria.singleRoute.origin.displayValue,
                destinationDisplay = bookingCriteria.singleRoute.destination.displayValue,
                departureDateTime = bookingCriteria.singleRoute.departureDate,
                returnDateTime = bookingCriteria.singleReturnDate,
                passengersAndClassDisplay = buildPassengerSummary(
                    adults = bookingCriteria.adults,
                    children = bookingCriteria.children,
                    infants = bookingCriteria.infants,
                    bookingClass = bookingCriteria.bookingClass
                )
            )
            // No validation result exists on this path, so both restriction flags are false.
            BookingType.MULTI_STOP -> SearchBookingUiModel.MultistopBookingUiModel(
                legs = bookingCriteria.multiStopRoute.mapIndexed { index, route ->
                    SearchBookingUiModel.Leg(
                        origin = route.origin.displayValue,
                        destination = route.destination.displayValue,
                        originDepartureDate = route.departureDate,
                        hasDeleteButton = bookingCriteria.multiStopRoute.size > 1,
                        maxDepartureDate = getMaxDateForMultistopLeg(bookingCriteria),
                        minDepartureDate = getDepartureDateForLeg(bookingCriteria, index),
                        originRouteRestriction = false,
                        destinationRouteRestriction = false
                    )
                },
                passengersAndClassDisplay = buildPassengerSummary(
                    adults = bookingCriteria.adults,
                    children = bookingCriteria.children,
                    infants = bookingCriteria.infants,
                    bookingClass = bookingCriteria.bookingClass
                ),
                showAddStopButton = bookingCriteria.multiStopRoute.size < bookingConfig.maxMultiStopLegs(),
                showMaxStopsWarning = isMaxMultistopRoute(multiStopRouteSize = bookingCriteria.multiStopRoute.size)
            )
        }
    }
}
