package app.destination2

sealed interface ContentDestination : NavigationEvent {

        data object WhatsNewDestination : ContentDestination

        data object BlogArticleDestination : ContentDestination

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
