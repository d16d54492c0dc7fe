/*
 * Hosts the BrineNor top banner in a ComposeView built from the host's activity context. attach
 * must run first: it sets the view and the host, then sets content that observes the host's banner
 * model, starting from the default banner. Dismissing the banner navigates back.
 */
package brinenor

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.ui.entry.observeAsUiState
import designsystem.GroupAppTheme
import banner.BannerUiModel
import banners.IrregularitiesTopBanner

class BrineNorUiComponent(
        val navigator: AppNavigator
) {

    /**
     * Not initialized until attach runs; reading it earlier throws.
     */
    lateinit var composeView: ComposeView
    lateinit var host: BrineNorHost

    private fun initComposeView() {
        composeView.setContent {
            GroupAppTheme {
                val bannerUiModel by host.brineNorFeatures.bannerUiModel.observeAsUiState(initialValue = BannerUiModel.default)
                IrregularitiesTopBanner(
                        banner = bannerUiModel,
                        onDismiss = { navigator.navigate(NavigationEvent.Back()) }
                )
            }
        }
    }

    fun attach(host: BrineNorHost) {
        composeView = ComposeView(host.activityContext)
        // Assigned before the content is set, because the composition reads
        // host.brineNorFeatures.
        this.host = host
        initComposeView()
    }
}
