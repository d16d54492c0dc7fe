/*
 * Renders the early-access top banner in a Compose view, collecting state from the host's view
 * model and routing the banner's action and dismiss callbacks to the host's onRefresh and
 * onDismiss.
 */
package banner.earlyaccess

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import banners.EarlyAccessUserTopBanner
import designsystem.GroupAppTheme as AppTheme

class BannerComposer {
    lateinit var host: BannerHost
    lateinit var composeView: ComposeView

    private fun setBannerContent() {
        composeView.setContent {
            AppTheme {
                val state by host.viewModel.state.collectAsStateWithLifecycle()

                EarlyAccessUserTopBanner(
                    banner = state.earlyAccessUserBannerUiModel,
                    onAction = { host.onRefresh() },
                    onDismiss = { host.onDismiss() },
                )
            }
        }
    }

    /**
     * Call this before reading composeView or host: it sets both lateinit fields, building the
     * view from the host's activity context, then installs the content.
     */
    fun attach(host: BannerHost) {
        this.host = host
        this.composeView = ComposeView(host.activityContext)
        setBannerContent()
    }
}
