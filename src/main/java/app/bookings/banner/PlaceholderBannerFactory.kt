package app.bookings.banner

import app.resources3.ResourceIds
import app.locale4.UiText
import cardbanner.BannerUiModel

/**
 * Builds a banner showing placeholder text.
 */
class PlaceholderBannerFactory {

	private fun placeholderMessage(): UiText.StringText = UiText.StringText(ResourceIds.placeholderBanner)

	/**
	 * Returns banner with placeholder text
	 */
	fun createPlaceholderBanner(): BannerUiModel {
		// Always an Info banner carrying only the placeholder message, with no format arguments.
		return BannerUiModel.Info(text = placeholderMessage())
	}
}
