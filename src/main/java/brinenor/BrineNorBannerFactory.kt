/*
 * Produces the warning banner for BrineNor. The title, message and action text are resolved from
 * their resource ids and handed to the warning factory, which builds an animated warning banner
 * with an action.
 */
package brinenor

import app.locale2.StringResources
import app.resources3.ResourceIds
import banner.BannerUiModel
import ui.error.WarningUiModelFactory

class BrineNorBannerFactory(
        private val bannerUiModelFactory: WarningUiModelFactory,
        private val stringProvider: StringResources
) {
    fun createBannerModel(): BannerUiModel {
        return bannerUiModelFactory.createWarningWithAction(
                title = stringProvider.getFormatted(ResourceIds.brineNorBannerTitle),
                message = stringProvider.getFormatted(ResourceIds.brineNorBannerMessage),
                actionText = stringProvider.getFormatted(ResourceIds.brineNorBannerAction),
                withAnimation = true
        )
    }

}
