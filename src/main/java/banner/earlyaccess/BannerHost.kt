/*
 * What a banner host supplies: the view model plus refresh and dismiss callbacks.
 */
package banner.earlyaccess

import app.host.ActivityHost

interface BannerHost : ActivityHost {
    val viewModel: BannerViewModel
    fun onRefresh()

    fun onDismiss()
}
