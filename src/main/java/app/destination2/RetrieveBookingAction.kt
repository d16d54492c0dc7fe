/*
 * Defines the navigation event carrying last name, order id and URL to retrieve booking details;
 * toString prints it under the label Details.
 */
package app.destination2

sealed interface RetrieveBookingAction: NavigationEvent{
    data class RetrieveBookingDetails(
        val lastName: String,
        val orderId: String,
        val url: String,
    ): RetrieveBookingAction {
        override fun toString(): String =
            "Details(lastName=$lastName, orderId=$orderId, url=$url)"
    }
}
