/*
 * Supplies the configured-state texts and the card layout for bound banners. It registers itself
 * with the wrapped default factory and forwards createBanner calls to it.
 */
package lq

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BannerResources
import app.bookings.banner.BoundBannerFactory
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel

class ConfiguredBoundBannerFactory(
    private val defaultBoundRelatedCardBannerUiModelFactory: DefaultBoundRelatedCardBannerUiModelFactory,
) : BoundBannerFactory, BannerResources {

    init {
        // Registration happens before the id properties below are initialised; they are first read
        // when createBanner runs, after construction has finished.
        defaultBoundRelatedCardBannerUiModelFactory.setFactoryConfiguration(this)
    }

    override val titleResId: Int = ResourceIds.configuredTitleRes
    override val subtitleResId: Int = ResourceIds.configuredMessageRes
    override val iconResId: Int = ResourceIds.configuredDetailsRes
    override val colorResId: Int = ResourceIds.ctaRes

    /**
     * The declared return type is the general BannerUiModel, but the value built is still a Card.
     */
    override fun createCard(
        message: UiText.StringText,
        detailsText: UiText.StringText,
    ): BannerUiModel = BannerUiModel.Card(message, detailsText)

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ) = defaultBoundRelatedCardBannerUiModelFactory.createBanner(bound, affectedBookings, numberOfLegs)
}
