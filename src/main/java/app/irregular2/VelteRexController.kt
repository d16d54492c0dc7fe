/*
 * Reports banner tracking and opens banner links for the component it holds through
 * ComponentHolder.
 */
package app.irregular2

import app.banner.BannerTracker
import app.destination2.SearchDestination
import app.navigation7.AppNavigator
import app.ui.base.ComponentHolder
import banner.BannerUiModel
import irreg.IrregularMessageCategory

class VelteRexController(
    private val irregTrackingManager: BannerTracker,
    private val navigator: AppNavigator
) : ComponentHolder<VelteRexUiComponent>() {

    private fun trackBannerCollapse(bannerName: String, isCollapsed: Boolean) {
        irregTrackingManager.setBannerExpanded(bannerName, isCollapsed)
    }

    fun onUiModelChanged(uiModel: BannerUiModel, irregMessageType: IrregularMessageCategory) {
        // Nothing is tracked while the banner is not visible.
        if (uiModel.isVisible) {
            trackBannerCollapse(
                irregMessageType.key(),
                uiModel.isCollapsed
            )
        }
    }

    fun onBannerClicked(url: String, bannerType: IrregularMessageCategory) {
        // A click first reports onBannerHidden with the category key, then navigates to OpenUrl
        // with the same url.
        irregTrackingManager.onBannerHidden(bannerType.key())
        navigator.navigate(SearchDestination.OpenUrl(url))
    }
}
