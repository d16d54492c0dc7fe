/*
 * Shows the region banner as a tagged TopBanner. It passes action clicks straight through and
 * turns banner clicks into expand or collapse requests.
 */
package helpcenter2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.customerservice.state.HelpCenterViewIds
import app.ui.entry.testTagId
import banner.BannerUiModel
import banner.TopBanner

@Composable
fun HelpCenterRegionBanner(
    bannerUiModel: BannerUiModel,
    onAction: () -> Unit,
    onToggleRegionBannerExpandedState: (Boolean) -> Unit,
) {
    // A click passes the current isCollapsed, so tapping a collapsed banner reports true and an
    // expanded one reports false.
    TopBanner(
        modifier = Modifier.testTagId(HelpCenterViewIds.regionBanner),
        uiModel = bannerUiModel,
        onActionClick = onAction,
        onClick = {
            onToggleRegionBannerExpandedState(
                bannerUiModel.isCollapsed
            )
        },
    )
}
