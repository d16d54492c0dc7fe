/*
 * Picks a bound banner from the number of affected bookings. The banner is built from the ids and
 * the createCard of whatever configuration was last set through setFactoryConfiguration. Each
 * wrapping factory sets itself in its init block, and a later call replaces an earlier one.
 */
package lq

import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.FlightNumber
import app.bookings.banner.BannerResources
import app.bookings.banner.BoundBannerFactory
import app.locale4.UiText
import cardbanner.BannerUiModel

class DefaultBoundRelatedCardBannerUiModelFactory : BoundBannerFactory {

    /**
     * Reading this before setFactoryConfiguration throws UninitializedPropertyAccessException;
     * only the zero-bookings branch avoids reading it.
     */
    private lateinit var factoryConfiguration: BannerResources

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ) = when (affectedBookings.size) {
        0 -> BannerUiModel.noBanner
        1 -> flightNumberBanner(affectedBookings.first().flight.flightNumber)
        numberOfLegs -> configuredCardBanner()
        else -> legsAffectedBanner(affectedBookings.size)
    }

    private fun configuredCardBanner(): BannerUiModel {
        val subtitleText = UiText.StringText(factoryConfiguration.subtitleResId)
        val colorText = UiText.StringText(factoryConfiguration.colorResId)
        return factoryConfiguration.createCard(subtitleText, colorText)
    }

    private fun legsAffectedBanner(
        legsAffected: Int,
    ): BannerUiModel {
        val legsText = UiText.StringText(factoryConfiguration.iconResId, legsAffected)
        val colorText = UiText.StringText(factoryConfiguration.colorResId)
        return factoryConfiguration.createCard(legsText, colorText)
    }

    private fun flightNumberBanner(
        flightNumber: FlightNumber,
    ): BannerUiModel {
        val titleText = UiText.StringText(factoryConfiguration.titleResId, flightNumber)
        val colorText = UiText.StringText(factoryConfiguration.colorResId)
        return factoryConfiguration.createCard(message = titleText, detailsText = colorText)
    }

    fun setFactoryConfiguration(boundRelatedCardBannerUiModelFactoryConfiguration: BannerResources) {
        this.factoryConfiguration = boundRelatedCardBannerUiModelFactoryConfiguration
    }
}
