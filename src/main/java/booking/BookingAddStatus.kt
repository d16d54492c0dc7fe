/*
 * Variants of a successful booking add; the without-miles variant carries a BookingError reason.
 */
package booking

sealed interface BookingAddStatus {
    data object BookingAddedWithMiles : BookingAddStatus

    data class BookingAddedWithoutMiles(
        val error: BookingError
    ) : BookingAddStatus

    data object BookingAdded : BookingAddStatus

}
