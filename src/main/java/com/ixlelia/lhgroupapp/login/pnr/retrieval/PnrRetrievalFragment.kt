/*
 * Shows the PNR login and carries out its navigation. The injected UiComponent is bound to this
 * PnrLoginView when the screen is created and released when the view is destroyed. The
 * PnrLoginView overrides below supply it with launch parameters, the event flow, the view model
 * and navigation. The navigation arguments give the prefilled credentials and the destination id
 * for after the login. Links, the store page, contact and plain back go through the app-wide
 * AppNavigator rather than this fragment's NavController.
 */
package com.ixlelia.lhgroupapp.login.pnr.retrieval

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.pnr.ui.HiltFragmentBase
import app.pnr.ui.PnrLoginLaunchParams
import app.pnr.ui.PnrLoginView
import app.pnr.ui.PnrLoginViewModel
import app.pnr.ui.PnrRetrievalFragmentArgs
import app.pnr.ui.UiComponent
import banner.earlyaccess.UiEvent
import com.ixlelia.lhgroupapp.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import origin.LoginOrigin

/**
 * The PNR retrieval screen: logs in with a booking code and passenger name (PnrLoginViewModel
 * through PnrLoginPresenter), then goes on to the destination it was opened for.
 */
@AndroidEntryPoint
class PnrRetrievalFragment : HiltFragmentBase(), PnrLoginView {

    @Inject
    internal lateinit var uiComponent: UiComponent

    @Inject
    lateinit var globalNavigator: AppNavigator

    private val args by navArgs<PnrRetrievalFragmentArgs>()

    private val viewModel: PnrLoginViewModel by viewModels()

    /**
     * With no replay and one extra slot, an event emitted while nothing collects is lost, and one
     * event can wait for a slow collector.
     */
    private val uiEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)

    override val layoutResId: Int = R.layout.fragment_pnr_retrieval

    override val screenView: View
        get() = requireView()

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        uiComponent.bind(this)
    }

    override fun onDestroyView() {
        // Undoes the bind made in onScreenCreated before the view is torn down.
        uiComponent.onDestroy()
        super.onDestroyView()
    }

    /**
     * START only when the current destination is the from-start entry of this screen; any other
     * destination, or none at all, gives EMBEDDED.
     */
    override fun launchParams(): PnrLoginLaunchParams = PnrLoginLaunchParams(
        origin = if (findNavController().currentDestination?.id == R.id.dest_pnr_retrieval_from_start) LoginOrigin.START else LoginOrigin.EMBEDDED,
        initialPnrCredentials = args.pnrCredentials,
    )

    override fun closeLogin(navigateAfterLogin: Boolean) {
        val navController = findNavController()
        val destination = args.destination
        // popBackStack runs as a condition and has an effect. It pops back to the destination and
        // returns true when that destination is on the back stack. Example: after a login with
        // navigateAfterLogin, a destination in the graph but not on the stack is opened with
        // dest_pnr_retrieval removed. Without navigateAfterLogin, or with an id the graph lacks,
        // the app navigator just goes back.
        when {
            !navigateAfterLogin || navController.graph.findNode(destination) == null -> globalNavigator.navigateBack()
            // A destination on the back stack already (the screen that opened the login) is shown by going back to it.
            navController.popBackStack(destination, false) -> Unit
            else -> navController.navigate(destination, null, navOptions { popUpTo(R.id.dest_pnr_retrieval) { inclusive = true } })
        }
    }

    override fun finishLogin(navigateAfterLogin: Boolean, popUpToStart: Boolean) {
        val navController = findNavController()
        // A destination that is not wanted or not in the graph is replaced by the graph's start
        // destination.
        val destination = if (navigateAfterLogin && navController.graph.findNode(args.destination) != null) args.destination else navController.graph.startDestinationId
        // With no current destination, the from-start id is the one popped.
        val current = navController.currentDestination?.id ?: R.id.dest_pnr_retrieval_from_start
        navController.navigate(destination, null, navOptions {
            // popUpToStart clears everything above the start destination but keeps the start
            // itself. Otherwise only the current screen is removed, leaving the entry below it.
            if (popUpToStart) popUpTo(navController.graph.startDestinationId) else popUpTo(current) { inclusive = true }
        })
    }

    override fun uiEvents(): MutableSharedFlow<UiEvent> = uiEvents

    override fun viewModel(): PnrLoginViewModel = viewModel

    override fun openUrl(url: String) {
        globalNavigator.navigate(NavigationEvent.NavigationEventExternalLinkRequest(url))
    }

    override fun openUpdate() {
        globalNavigator.navigate(NavigationEvent.NavigationEventToAppInStore())
    }

    override fun openContactUs() {
        globalNavigator.navigate(NavigationEvent.NavigationEventContactUsRequest)
    }

    override fun close() {
        globalNavigator.navigateBack()
    }

    override fun hideKeyboard() {
        // Without a view there is no window token to hide the keyboard from, so nothing happens.
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
