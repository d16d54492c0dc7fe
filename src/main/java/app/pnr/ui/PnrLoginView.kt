package app.pnr.ui

import android.view.View
import app.host.ActivityHost
import banner.earlyaccess.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The PNR login screen as PnrLoginPresenter and UiComponent drive it: its views, its view model,
 * how it was launched and where it goes.
 */
interface PnrLoginView : ActivityHost {

    /** The screen's root view, holding the form. */
    val screenView: View

    fun launchParams(): PnrLoginLaunchParams

    /** Closes the login shown on top of another screen, going on to the destination if asked. */
    fun closeLogin(navigateAfterLogin: Boolean)

    /** Ends the login flow, going on to the destination (or the start) and dropping the login. */
    fun finishLogin(navigateAfterLogin: Boolean, popUpToStart: Boolean)

    /** Events for the early-access banner. */
    fun uiEvents(): MutableSharedFlow<UiEvent>

    fun viewModel(): PnrLoginViewModel

    fun openUrl(url: String)

    fun openUpdate()

    fun openContactUs()

    fun close()

    fun hideKeyboard()
}
