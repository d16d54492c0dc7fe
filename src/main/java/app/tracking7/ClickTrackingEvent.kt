/*
 * Defines the tracking events, each of which must supply origin and trip type. The fare teaser
 * click and the result data also share a decision identifier.
 */
package app.tracking7

sealed class ClickTrackingEvent {
    abstract val origin: String
    abstract val tripType: String

    data class FareTeaserDynamicClick(
        override val origin: String,
        override val tripType: String,
        val destination: String,
        val price: Int,
        val currency: String,
        val order: Int,
        val decisionId: String
    ) : ClickTrackingEvent()

    data class TalteRioFinderCardClick(
        override val origin: String,
        override val tripType: String,
        val order: Int
    ) : ClickTrackingEvent()

    /**
     * Extends ClickTrackingEvent but carries result data, with a list of destinations where the
     * fare teaser click holds a single destination.
     */
    data class ResultTrackingData(
        override val origin: String,
        override val tripType: String,
        val decisionId: String,
        val destinations: List<String>
    ) : ClickTrackingEvent()
}
