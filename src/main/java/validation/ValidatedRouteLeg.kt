package validation

import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute

/**
 * One multi-stop leg together with the result of checking it.
 */
data class ValidatedRouteLeg(
    val route: BookingOneWayRoute,
    val result: BookingValidationResult,
)
