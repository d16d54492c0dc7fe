/*
 * Builds the reservation deadline banner for a bound. An irregularity that rules out confirmation
 * is checked first. After that, a deadline that is missing or already reached shows the current
 * time, and any other deadline is shown as a formatted expiry card. The clock comes from the
 * injected provider and is read again on every check.
 */
package lq

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory
import javax.inject.Provider
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel
import format.FutureTimeFormatter
import org.joda.time.DateTime

class FutureTimeBoundBannerFactory(
    private val futureTimeFormatter: FutureTimeFormatter,
    private val currentDateTime: Provider<DateTime>,
) : BoundBannerFactory {

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ) = when {
        // The irregularity flag is checked before any time, so it overrides whatever expiry the
        // bound has.
        bound.isReservationConfirmationImpossibleDueToIrregularity -> unboundedBanner()
        isBoundTimeInPast(bound) -> currentTimeBanner()
        else -> boundTimeBanner(bound)
    }

    private fun unboundedBanner(): BannerUiModel =
        BannerUiModel.Summary(UiText.StringText(ResourceIds.unboundedTitleRes), null, null)

    private fun boundTimeBanner(
        bound: Bound,
    ): BannerUiModel {
        // Only an expiry strictly later than now reaches this method, because isBoundTimeInPast
        // sends a null expiry to currentTimeBanner.
        val time = bound.reservationExpiryDateTime ?: DateTime.now()
        val formattedText = UiText.StringText(
            ResourceIds.formattedTimeRes,
            futureTimeFormatter.format(time)
        )
        return BannerUiModel.Card(
            UiText.StringText(ResourceIds.boundTimeMessageRes),
            UiText.StringText(ResourceIds.boundTimeCtaRes),
            formattedText
        )
    }

    private fun currentTimeBanner(): BannerUiModel {
        val formattedTime = futureTimeFormatter.format(currentDateTime.get())
        return BannerUiModel.Card(
            UiText.StringText(ResourceIds.currentTimeRes),
            null,
            UiText.StringText(ResourceIds.formattedTimeRes, formattedTime),
        )
    }

    private fun isBoundTimeInPast(
        bound: Bound,
    ): Boolean {
        val now = currentDateTime.get()
        // A null expiry compares now with itself and counts as past. An expiry exactly equal to
        // now also counts as past.
        return now >= (bound.reservationExpiryDateTime ?: now)
    }
}
