/*
 * Declares what WebViewToolbarComponent needs from its host. It needs a view model with URL events
 * and overlay state, the booking components that hold the toolbar and overlays, and the title
 * inputs. It also declares the callbacks that WebViewUrlPresenter invokes for load states and
 * special URLs.
 */
package app.oneid.webview

import app.booking.result.BookingResultComponents
import app.host.ActivityHost
import auth2.AuthNavigator
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.webviewconfig.HttpRequest

/**
 * Host of the [WebViewToolbarComponent].
 */
interface WebViewHost: ActivityHost, AuthNavigator {
    val viewModel: SubPageWebViewViewModel
    val bookingComponents: BookingResultComponents
    val title: String?
    val titleId: TitleId

    fun loadRequest(httpRequest: HttpRequest)

    fun showLoading()

    /**
     * The Boolean result is returned as-is from handleUrlState for the Empty state, but ignored
     * when a URL equal to the config path is matched.
     */
    fun onBasePath(): Boolean

    fun onIxviLiaUrl()

    fun onCockpitDeeplink()

    fun onError(message: String)
}
