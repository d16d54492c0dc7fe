package app.managebooking

import app.host.ActivityHost
import app.navigation.NavigationHost
import app.webviewconfig.HttpRequest
import app.ui.databinding.WebViewScreenBinding
import app.webview.host.WebViewScreenHost
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType

/**
 * Everything the booking screen presenter reads from its screen: booking identifiers, the toolbar
 * and content binding, the view model that drives the overlays, and close/login callbacks.
 */
interface BookingScreenHost : ActivityHost, NavigationHost, WebViewScreenHost {
    fun showLoginScreen()

    fun closeScreen()

    val bookingCode: String

    val toolbarBinding: WebViewScreenBinding

    val lastName: String

    val languageCode: String

    val navigationState: ManageBookingViewModel

    fun loadHttpRequest(httpRequest: HttpRequest)

    fun onProfileAuthenticationChanged(isProfileAuthenticated: Boolean)

    fun showPaymentConfirmation()

    fun onError(message: String)

    val initialUrl: String

    val paymentConfirmationType: PaymentConfirmationType
}
