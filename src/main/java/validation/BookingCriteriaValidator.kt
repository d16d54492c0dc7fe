/*
 * validate chooses the check by trip type: multi-stop criteria go leg by leg through
 * validateMultiStop, and every other type checks singleRoute and then the award rule.
 * validateRoute returns null for a good leg, so each caller supplies Valid itself.
 */
package validation

import booking.BookingType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute

/**
 * Checks booking criteria before a search: both airports chosen and different, and no infants on
 * an award booking. Multi-stop trips are checked leg by leg.
 */
class BookingCriteriaValidator {

    fun validate(bookingCriteria: BookingCriteria): BookingValidationResult =
        when (bookingCriteria.type) {
            // Multi-stop criteria never reach the infant rule.
            BookingType.MULTI_STOP -> validateMultiStop(bookingCriteria.multiStopRoute)
            else -> validateRoute(bookingCriteria.singleRoute)
                ?: if (bookingCriteria.isAwardBooking && bookingCriteria.infants > 0) {
                    BookingValidationResult.Invalid.Reason(ValidationReason.InfantsNotAllowed)
                } else {
                    BookingValidationResult.Valid
                }
        }

    private fun validateMultiStop(route: List<BookingOneWayRoute>): BookingValidationResult {
        // Every leg is checked, so legs FRA-MUC and ZRH-ZRH give MultiStop with Valid and
        // SameOriginAndDestination; an empty list gives Valid.
        val validatedLegs = route.map { leg -> ValidatedRouteLeg(leg, validateRoute(leg) ?: BookingValidationResult.Valid) }
        return if (validatedLegs.all { it.result is BookingValidationResult.Valid }) {
            BookingValidationResult.Valid
        } else {
            BookingValidationResult.Invalid.MultiStop(validatedLegs)
        }
    }

    private fun validateRoute(route: BookingOneWayRoute): BookingValidationResult.Invalid.Reason? {
        val reason = when {
            // First match wins: a blank origin and destination report only OriginMissing.
            route.origin.iataCode.isBlank() -> ValidationReason.OriginMissing
            route.destination.iataCode.isBlank() -> ValidationReason.DestinationMissing
            route.origin.iataCode == route.destination.iataCode -> ValidationReason.SameOriginAndDestination
            else -> return null
        }
        return BookingValidationResult.Invalid.Reason(reason)
    }
}
