/*
 * Describes a banner's resource ids and builds its card model from a message and a details text.
 */
package app.bookings.banner

import app.locale4.UiText
import cardbanner.BannerUiModel

interface BannerResources {

	val iconResId: Int
	val titleResId: Int
	val subtitleResId: Int
	val colorResId: Int

	fun createCard(message: UiText.StringText, detailsText: UiText.StringText): BannerUiModel
}
