/*
 * Hosts the status-for-a-day Compose screen. It creates the view model from the navigation
 * arguments through a Hilt factory, renders its state and passes screen events back through
 * sendEvent. It also maps each one-off effect to a NavigationAction on the injected listener.
 */
package com.ixlelia.lhgroupapp.flightdetail.statusForADay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import benefits.ComposeFragment
import benefits.StatusForADayFragmentArgs
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.navigation7.AppNavigator

@AndroidEntryPoint
class StatusForADayFragment : ComposeFragment() {

    private val navArgs: StatusForADayFragmentArgs by navArgs()
    /**
     * Hilt calls this callback only when the view model is first created and hands it navArgs.
     * Later lookups reuse the same instance.
     */
    private val viewModel: StatusForADayViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<StatusForADayViewModel.Factory> { factory ->
                factory.create(navArgs)
            }
        }
    )
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    @Composable
    override fun CreateComposeView() {
        // State is collected only while the lifecycle is at least STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        StatusForADayScreenOverview(
            state = state,
            onPushEvent = { viewModel.sendEvent(it) }
        )

        // The when below has no else branch, so adding an effect to the sealed class requires a
        // matching branch here.
        viewModel.effects.collectAsEffect(
            onLaunch = { effect ->
                when (effect) {
                    StatusForADayEffect.NavigateBack -> toolbarActionsController.handle(NavigationAction.Back)
                    StatusForADayEffect.NavigateToHelpAndFeedback -> toolbarActionsController.handle(
                        NavigationAction.HelpAndFeedback(),
                    )
                }
            }
        )
    }
}
