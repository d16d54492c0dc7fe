package anomaly

import app.host.ActivityHost
import banner.BannerImpactId
import banner.BannerViewModel

/**
 * A screen showing the severe anomaly banner of its bound: it supplies the banner's view model and
 * handles a click on the banner.
 */
interface SevereAnomalyBannerHost : ActivityHost {

    val bannerViewModel: BannerViewModel

    fun onSevereAnomalyBannerClick(severeAnomalyBannerId: BannerImpactId)
}
