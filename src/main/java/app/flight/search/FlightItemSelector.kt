/*
 * Chooses which CardData.BookingCard variant to build for a Bound from two independent conditions:
 * feature 39 in FeatureFlags2, and whether the bound is in its active window. The flag adds
 * criteria from BookingCriteriaMapper, and the window adds the pair of journey id and
 * activeFlightId. Both together give the Full card, and every variant takes its text from
 * selectLabel.
 */
package app.flight.search

import app.booking3.Bound
import app.cards.CardData
import app.config2.FeatureFlags2
import booking.criteria.BookingCriteriaMapper
import org.joda.time.DateTime

internal class FlightItemSelector(
    private val stringProvider: FlightLabels,
    private val bookingCriteriaFactory: BookingCriteriaMapper,
    private val featureConfig: FeatureFlags2,
) {
    /**
     * True only when baggage is delayed and under 50 hours have passed since the last segment's
     * best departure time; e.g. a departure 10 hours ago gives a diff of 36,000,000 ms, inside the
     * window. A future departure gives a negative diff, which also counts as inside.
     */
    private fun Bound.isWithinActiveWindow(): Boolean {
        val diff = DateTime.now().millis - lastSegment.departure.getBestTime().millis

        return isBaggageDelayed && diff < ACTIVE_WINDOW_MILLIS
    }

    /**
     * Read from featureConfig on every access rather than stored.
     */
    private val isFeatureEnabled:  Boolean
        get() {
            return  featureConfig.isFeature39()
        }

    fun createItem(
        bound: Bound,
        activeFlightId: String,
    ): CardData.BookingCard = when {
        // The four branches cover every flag and window combination, so else is the flag-off,
        // outside-window case.
        isFeatureEnabled && bound.isWithinActiveWindow() -> bound.buildActiveCriteriaItem(activeFlightId)

        isFeatureEnabled && !bound.isWithinActiveWindow() -> bound.buildCriteriaItem()

        !isFeatureEnabled && bound.isWithinActiveWindow() -> bound.buildActiveItem(activeFlightId)

        else -> bound.buildSimpleItem()
    }

    private fun Bound.buildSimpleItem(): CardData.BookingCard.TextOnly = CardData.BookingCard.TextOnly(
        text = this.selectLabel(),
    )

    private fun Bound.buildActiveItem(activeFlightId: String): CardData.BookingCard.WithIds = CardData.BookingCard.WithIds(
        text = this.selectLabel(),
        ids = Pair(this.journeyId, activeFlightId),
    )

    private fun Bound.buildCriteriaItem(): CardData.BookingCard.WithCriteria = CardData.BookingCard.WithCriteria(
        text = this.selectLabel(),
        criteria = bookingCriteriaFactory.buildCriteriaForBound(this),
    )

    private fun Bound.buildActiveCriteriaItem(activeFlightId: String): CardData.BookingCard.Full = CardData.BookingCard.Full(
        text = this.selectLabel(),
        criteria = bookingCriteriaFactory.buildCriteriaForBound(this),
        ids = Pair(this.journeyId, activeFlightId),
    )

    /**
     * Uses the same window check as createItem, so cards carrying ids get returnLabel and all
     * others outboundLabel.
     */
    private fun Bound.selectLabel() = when {
        this.isWithinActiveWindow() -> stringProvider.returnLabel
        else -> stringProvider.outboundLabel
    }

    companion object {
        // 50 hours
        private const val ACTIVE_WINDOW_MILLIS = 180_000_000L
    }
}
