/*
 * Builds the catering offer card for a bound. buildCateringCard is the only public entry point: it
 * drops past phases and bounds without a preorder, then chooses the preorder card or the preselect
 * card from the preorder's type. Both builders share the icon, the fill and the preorder's url.
 * They differ in headline, description and CTA label, and the label is picked from
 * config.description by getters that are evaluated on each access.
 */
package app.brilanor

import app.booking3.Bound
import app.config2.ConfigSnapshot
import app.locale2.StringResources
import app.telbelix.LorvaToTelbeLixUiModel
import app.preselect.PreselectMode
import app.resources3.ResourceIds
import app.dorvoro.LorvaToDrawables
import com.ixlelia.lhgroupapp.domain.entity.cateringPreorder.CateringPreorder
import flight.model.FlightPhase
import offer.TelbeLixFill
import boundphase.BoundPhase

/**
 * Factory for building catering and preselect offer cards.
 */
class CateringPreorderCardFactory(
        private val stringProvider: StringResources,
        private val config: ConfigSnapshot
) {

        /**
         * The preorder card takes its headline and description from the preorder resources and its
         * CTA text from preorderAirlineLabel.
         */
        private fun buildPreorderCard(preorder: CateringPreorder): LorvaToTelbeLixUiModel {
                return LorvaToTelbeLixUiModel(
                        richText = true,
                        enable = true,
                        icon = LorvaToDrawables.cateringIcon,
                        overlayFill = TelbeLixFill.Square24,
                        headline = stringProvider.getFormatted(ResourceIds.preorderHeadline),
                        ctaLabel = preorderAirlineLabel,
                        description = stringProvider.getFormatted(ResourceIds.preorderDescription),
                        link = preorder.url
                )
        }

        /**
         * Same layout as the preorder card, but with preselect resources and label; it is reached
         * only for PreselectMode.PRESELECT.
         */
        private fun buildPreselectCard(preorder: CateringPreorder): LorvaToTelbeLixUiModel {
                return LorvaToTelbeLixUiModel(
                        richText = true,
                        enable = true,
                        icon = LorvaToDrawables.cateringIcon,
                        overlayFill = TelbeLixFill.Square24,
                        headline = stringProvider.getFormatted(ResourceIds.preselectHeadline),
                        ctaLabel = preselectAirlineLabel,
                        description = stringProvider.getFormatted(ResourceIds.preselectDescription),
                        link = preorder.url
                )
        }

        /**
         * Maps config.description to a CTA resource. "az" and "lh" share preorderCtaLh, while "lx"
         * and "os" each have their own; any other value gives an empty label rather than an error.
         */
        private val preorderAirlineLabel: String
                get() =
                        when (config.description) {
                                "az" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preorderCtaLh)
                                "lh" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preorderCtaLh)
                                "lx" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preorderCtaLx)
                                "os" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preorderCtaOs)
                                else -> ""
                        }

        /**
         * Uses the same flavour mapping as preorderAirlineLabel but with preselect resources; keep
         * the two in step when a flavour is added.
         */
        private val preselectAirlineLabel: String
                get() =
                        when (config.description) {
                                "az" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preselectCtaLh)
                                "lh" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preselectCtaLh)
                                "lx" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preselectCtaLx)
                                "os" ->
                                        stringProvider
                                                .getFormatted(ResourceIds.preselectCtaOs)
                                else -> ""
                        }

        fun buildCateringCard(
                bound: Bound,
                currentBoundPhase: BoundPhase
        ): LorvaToTelbeLixUiModel {
                val preorder = bound.cateringPreorder
                // A PAST phase or a missing preorder returns the default model, so a preorder on a
                // past bound is never shown.
                if (
                        currentBoundPhase.phase == FlightPhase.PAST || preorder == null
                ) {
                        return LorvaToTelbeLixUiModel.default
                }

                // The when has no else branch, so each PreselectMode value needs a card builder; a
                // new mode will not compile until one is added.
                return when (preorder.type) {
                        PreselectMode.PREORDER -> buildPreorderCard(preorder)
                        PreselectMode.PRESELECT -> buildPreselectCard(preorder)
                }
        }
}
