package app.destination2

sealed interface ContentDestination : NavigationEvent {

        data object WhatsNewDestination : ContentDestination

        data object BlogArticleDestination : ContentDestination

        /**
         * A booking's adding to the profile has ended: the screen leaves for the profile's trips (unless
         * [returnToExplore]). [activatePnr] names a booking added without miles, [thresholdType] why (the name of
         * its `booking.BookingError`).
         */
        data class NavigateToAddBookingResult(
            val returnToExplore: Boolean,
            val addBookingSucceeded: Boolean,
            val activatePnr: String? = null,
            val shouldOverrideHardwallThreshold: Boolean = false,
            val thresholdType: String? = null,
        ) : ContentDestination

        data class ShowSduiContainerDestination(
            val containerId: String
        ) : ContentDestination

        /**
         * Body and headers default to null, so a destination can be built from a page title and
         * url alone.
         */
        data class GetAndShowSduiContainerDestination(
            val pageTitle: String,
            val url: String,
            val body: Map<String, Any>? = null,
            val headers: Map<String, String>? = null
        ) : ContentDestination
   }
