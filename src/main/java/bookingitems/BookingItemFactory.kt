/*
 * Turns a booking bound into one of four BookingCard variants, chosen by two switches: the
 * fast-lane feature flag and whether the bound's baggage is delayed. When the flag is on, criteria
 * come from BookingCriteriaMapper. When baggage is delayed, the card also gets the bound's journey
 * id paired with the active flight id. Every variant carries the same subtitle from getSubTitle.
 */
package bookingitems

import app.booking3.Bound
import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import booking.criteria.BookingCriteriaMapper
import app.cards.CardData.BookingCard

class BookingItemFactory(
    private val stringProvider: TransportLabelProvider,
    private val featureConfig: FeatureFlags2,
    private val bookingCriteriaFactory: BookingCriteriaMapper
) {
    private fun isFastLaneEnabled() = featureConfig.isFastLaneEnabled()

    /**
     * Flag on and delayed gives Full, flag on only gives WithCriteria, delayed only gives WithIds,
     * and neither gives TextOnly. The flag is read again for each branch test.
     */
    fun createItem(bound: Bound, cardBooking: FlightBooking, activeFlightId: String): BookingCard = when {
        isFastLaneEnabled() && bound.isBaggageDelayed -> createCriteriaFlightItem(bound, cardBooking, activeFlightId)
        isFastLaneEnabled() && bound.isBaggageDelayed.not() -> createCriteriaItem(bound, cardBooking)
        isFastLaneEnabled().not() && bound.isBaggageDelayed -> createFlightItem(bound, cardBooking, activeFlightId)
        else -> createBasicItem(bound, cardBooking)
    }

    private fun createBasicItem(bound: Bound, cardBooking: FlightBooking): BookingCard = BookingCard.TextOnly(
        text = getSubTitle(bound, cardBooking)
    )

    private fun createFlightItem(bound: Bound, cardBooking: FlightBooking, activeFlightId: String): BookingCard = BookingCard.WithIds(
        text = getSubTitle(bound, cardBooking),
        ids = Pair(bound.journeyId, activeFlightId)
    )

    private fun createCriteriaItem(bound: Bound, cardBooking: FlightBooking): BookingCard = BookingCard.WithCriteria(
        text = getSubTitle(bound, cardBooking),
        criteria = bookingCriteriaFactory.buildCriteriaForBound(bound)
    )

    private fun createCriteriaFlightItem(bound: Bound, cardBooking: FlightBooking, activeFlightId: String): BookingCard = BookingCard.Full(
        text = getSubTitle(bound, cardBooking),
        criteria = bookingCriteriaFactory.buildCriteriaForBound(bound),
        ids = Pair(bound.journeyId, activeFlightId)
    )

    /**
     * A delayed bound always shows the default label, so WithIds and Full cards never show the
     * flight's transport label.
     */
    private fun getSubTitle(cardBound: Bound, cardBooking: FlightBooking): String =
        if (cardBound.isBaggageDelayed) stringProvider.defaultLabel
        else stringProvider.getTransportLabel(cardBooking.flight)
}
