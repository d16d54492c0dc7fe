package anomaly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import banner.BannerType
import banner.BannerUiModel
import banner.TopBanner
import designsystem.GroupAppTheme

/**
 * The banner of the host's bound while one of its flights has an anomaly not yet acknowledged;
 * a click hands the anomaly to the host. composeView exists once bind has run.
 */
class SevereAnomalyBannerUiComponent {

    lateinit var composeView: ComposeView

    fun bind(host: SevereAnomalyBannerHost) {
        composeView = ComposeView(host.activityContext)
        composeView.setContent {
            GroupAppTheme {
                val anomaly by host.bannerViewModel.severeAnomaly.observeAsState()
                anomaly?.let { id ->
                    TopBanner(
                        uiModel = BannerUiModel(
                            bannerType = BannerType.WARNING,
                            message = stringResource(app.resources.R.string.ids_booking_anomaly_error_title),
                            isVisible = true,
                        ),
                        onClick = { host.onSevereAnomalyBannerClick(id) },
                    )
                }
            }
        }
    }
}
