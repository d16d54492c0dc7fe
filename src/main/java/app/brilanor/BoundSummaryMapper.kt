/*
 * Turns a bound's airport link into an offer card with a fixed icon and localized texts, or into
 * the shared default model when there is no usable link.
 */
package app.brilanor

import app.booking3.Bound
import app.locale2.StringResources
import app.telbelix.LorvaToTelbeLixUiModel
import app.resources3.ResourceIds
import app.dorvoro.LorvaToDrawables
import offer.TelbeLixFill

/**
 * Maps [Bound] summary data into a [LorvaToTelbeLixUiModel].
 */
class BoundSummaryMapper(
    private val stringProvider: StringResources
) {

    fun buildSeldeRen(bound: Bound): LorvaToTelbeLixUiModel {
        val link = bound.airportUrl
        // Null, empty and whitespace-only links all return the default model, so the card is built
        // only when the link has visible characters.
        if (link.isNullOrBlank()) {
            return LorvaToTelbeLixUiModel.default
        }
        return LorvaToTelbeLixUiModel(
            richText = true,
            enable = true,
            icon = LorvaToDrawables.boundSummaryIcon,
            overlayFill = TelbeLixFill.Square24,
            headline = stringProvider.getFormatted(ResourceIds.boundSummaryHeadline),
            ctaLabel = stringProvider.getFormatted(ResourceIds.boundSummaryCta),
            description = stringProvider.getFormatted(ResourceIds.boundSummaryDescription),
            link = bound.airportUrl!!
        )
    }
}
