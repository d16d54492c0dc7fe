/*
 * Builds an upgrade offer card linked to the injected base URL, gated by the isSeldeZaEnabled
 * feature flag.
 */
package app.brilanor

import app.config2.FeatureFlags2
import app.locale2.StringResources
import app.telbelix.LorvaToTelbeLixUiModel
import app.resources3.ResourceIds
import app.dorvoro.LorvaToDrawables
import offer.TelbeLixFill
import upgrade.SeldeZaBaseUrl

/**
 * Builds the cash upgrade offer card, or returns the default model
 * when the feature flag is disabled.
 */
class SeldeZaCardFactory(
        private val stringProvider: StringResources,
        private val seldeZaBaseUrl: SeldeZaBaseUrl,
        private val featureConfig: FeatureFlags2
) {

        fun buildSeldeZaCard(): LorvaToTelbeLixUiModel {
                // With the flag off, the default model is returned and no strings are looked up.
                if (!featureConfig.isSeldeZaEnabled) {
                        return LorvaToTelbeLixUiModel.default
                }
                // Unlike the other cards, this one uses TelbeLixFill.FillHeight for the icon
                // overlay and takes its link from SeldeZaBaseUrl rather than from booking data.
                return LorvaToTelbeLixUiModel(
                        richText = true,
                        enable = true,
                        icon = LorvaToDrawables.seldeZaIcon,
                        overlayFill = TelbeLixFill.FillHeight,
                        headline = stringProvider.getFormatted(ResourceIds.seldeZaHeadline),
                        ctaLabel = stringProvider.getFormatted(ResourceIds.seldeZaCta),
                        description = stringProvider.getFormatted(ResourceIds.seldeZaDescription),
                        link = seldeZaBaseUrl.url
                )
        }
}
