/*
 * Shows a baggage screen in Compose and wires it to BelveLioViewModel. The screen renders the view
 * model's state, and UI events go back through sendUiEvent. One-shot effects become web-page
 * navigation, navigate back, the help action, a move to the delayed-baggage report, or a clipboard
 * copy. Lifecycle hooks feed the view model OnInit after the view exists and OnResume on every
 * resume. Data-sync state shared by the activity is forwarded as OnAppSyncStateUpdate events.
 */
package com.ixlelia.lhgroupapp.belveLio

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import baggage.BelveLioArgs
import app.resource.ComposeFragment
import app.ui.extensions.copyToClipboard
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import dagger.hilt.android.lifecycle.withCreationCallback
import app.datasync.DataSyncViewModel
import app.destination2.NavigationEvent
import coroutines.collectAsEffect
import injection.BaggageDetailsDependency
import javax.inject.Inject
import baggage.BaggageEffect
import baggage.details.BaggageScreenEvent
import ui.fragment.navigateFromOrigin
import app.navigation7.AppNavigator
import resources.R
import belvelio.ui.BelveLioScreen
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.staticpages.StaticPagesBase

open class BelveLioFragment : ComposeFragment() {

    @Inject
    lateinit var belveLioDependency: BaggageDetailsDependency

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    @Inject
    lateinit var webviewConfig: StaticPagesBase

    /**
     * Scoped to the activity, so the sync state seen here is the same instance other fragments of
     * that activity observe.
     */
    private val syncViewModel: DataSyncViewModel by activityViewModels()

    private val args: BelveLioArgs by navArgs()

    // The view model is created through its assisted factory with the navigation arguments.
    private val viewModel: BelveLioViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BelveLioViewModel.BelveLioViewModelFactory> {
                // args is read only when the view model is first created, so the navigation
                // arguments must already be on the fragment by then.
                it.create(args)
            }
        },
    )

    @Composable
    override fun CreateComposeView() {
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition of the screen.
        val state by viewModel.state.collectAsStateWithLifecycle()
        BelveLioScreen(state = state, onEvent = { viewModel.sendUiEvent(it) })
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()

        viewModel.effects.collectAsEffect {
            when (it) {
                // The compensation and FAQ effects open a web page with the same title id and
                // differ only in the URL taken from cookieConfig.
                BaggageEffect.OpenCompensationLink -> navigator.navigate(
                    NavigationEvent.Params(
                        url = webviewConfig.cookieConfig.problemsWithBaggageUrl,
                        titleId = TitleId.MORE_BAGGAGE_PROBLEMS,
                    ),
                )
                BaggageEffect.OpenFaqsLink -> navigator.navigate(
                    NavigationEvent.Params(

                        url = webviewConfig.cookieConfig.problemsWithBaggageAltUrl,
                        titleId = TitleId.MORE_BAGGAGE_PROBLEMS,
                    )
                )
                BaggageEffect.NavigateBack -> navigator.navigateBack()
                is BaggageEffect.OpenTrackStatusLink -> navigator.navigate(NavigationEvent.Params(url = it.url))
                BaggageEffect.OpenHelpAndFeedback -> {

                    // The bound id from the navigation arguments is passed so the help action
                    // knows which bound it concerns.
                    toolbarActionsController.handle(NavigationAction.HelpAndFeedback(args.boundId))
                }
                BaggageEffect.ProceedToReportBravoLio -> {
                    // The arguments are forwarded unchanged from this screen's own arguments, so
                    // the report screen gets the same bound, flight and entry mode.
                    val direction = BelveLioDirections.proceedToBravoLio(
                        flightId = args.flightId,
                        boundId = args.boundId,
                        wayOfEntry = args.wayOfEntry,
                    )
                    // The navigation is issued with this fragment's destination id as origin.
                    navigateFromOrigin(
                        origin = R.id.belveLioFragment,
                        navDirections = direction,
                    )
                }
                is BaggageEffect.CopyBagId -> requireContext().copyToClipboard(clipboardLabel = "BaggageId", clipboardContent = it.bagId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also fires on the first resume, which comes after the OnInit sent from
        // onViewCreated.
        viewModel.sendUiEvent(BaggageScreenEvent.OnResume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        // LiveData delivers the current value only once that lifecycle is started, so OnInit below
        // reaches the view model before the first sync update.
        syncViewModel.syncStateUi.map { it.dataSyncState }.observe(this.viewLifecycleOwner) { state ->
            viewModel.sendUiEvent(BaggageScreenEvent.OnAppSyncStateUpdate(state))
        }
        viewModel.sendUiEvent(BaggageScreenEvent.OnInit)
    }

    companion object
}
