package app.managebooking

import app.host.ActivityHost
import app.webview.WebViewBridge
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding

/**
 * Everything the booking screen presenter reads from its screen: booking identifiers, the toolbar
 * and content binding, the view model that drives the overlays, and profile and error callbacks.
 */
interface BookingScreenHost : ActivityHost {
    val pnr: String?

    val toolbarBinding: FragmentSubpageBinding

    val lastName: String?

    val firstName: String?

    val navigationState: ManageBookingViewModel

    val webViewClientComponent: WebViewBridge

    fun loadRequest(httpRequest: HttpRequest)

    fun setProfileAuthenticated(isProfileAuthenticated: Boolean)

    fun onError(message: String)

    val initialUrl: String?

    val paymentType: PaymentConfirmationType
}
