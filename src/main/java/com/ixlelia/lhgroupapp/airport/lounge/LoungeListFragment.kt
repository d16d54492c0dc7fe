/*
 * Hosts the lounge list screen in a fragment. It reads the navigation arguments, hands them to a
 * view model built through an assisted factory, and renders that view model's state with Compose.
 * Each emitted LoungeEffect becomes navigation: details go through the navigation graph action,
 * the admission rule through the app navigator as a webview, and back and help through the toolbar
 * action listener.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.destination2.NavigationEvent
import app.lounge.LoungeListFragmentArgs
import app.navigation2.NavigationAction
import app.resource.ComposeFragment
import app.navigation2.NavigationActionListener
import app.navigation7.AppNavigator
import app.staticpages.StaticPagesBase
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import ui.fragment.navigate

@AndroidEntryPoint
internal class LoungeListFragment : ComposeFragment() {

    private val argsViewModel: LoungeListFragmentArgs by navArgs()
    /**
     * Created lazily, so argsViewModel is first read when the factory runs on first access, after
     * the fragment's arguments exist.
     */
    private val viewModel: LoungeListViewModel by viewModels(
        extrasProducer = {
            // Hands the navigation arguments to the assisted view model factory
            defaultViewModelCreationExtras.withCreationCallback<LoungeListViewModel.Factory> { factory ->
                factory.create(argsViewModel)
            }
        }
    )

    @Inject lateinit var webviewConfig: StaticPagesBase
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var toolbarActionsController: NavigationActionListener

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Remembered per fragment so the same lambda survives recompositions and does not make the
        // screen recompose just because a new lambda was passed.
        val sendUiEvent: (LoungeListEvent) -> Unit = remember(this) { { viewModel.sendUiEvent(it) } }

        LoungeListScreenOverview(
            state = state,
            sendEvent = sendUiEvent
        )

        // The when is exhaustive over the sealed LoungeEffect, so a new effect type will not
        // compile until it is handled here.
        viewModel.effects.collectAsEffect(block = remember(this) { { effect: LoungeEffect ->
            when (effect) {
                LoungeEffect.NavigateToAdmissionRule -> navigateToAdmissionRule()
                is LoungeEffect.NavigateToLoungeDetails -> navigateToLoungeDetails(
                    effect.iataCode,
                    effect.departureIndex
                )

                LoungeEffect.NavigateBack -> toolbarActionsController.handle(NavigationAction.Back)
                LoungeEffect.NavigateToHelpAndFeedback -> toolbarActionsController.handle(
                    NavigationAction.HelpAndFeedback()
                )
            }
        }
        })
    }

    private fun navigateToLoungeDetails(iataCode: String, departureIndex: Int) {
        navigate(
            LoungeDetailsDirections.actionNavigateToLoungeDetailsFragment(
                iataCode,
                departureIndex
            )
        )
    }

    /**
     * Opens a webview whose locale path comes from the injected app config, titled with the
     * admission rule id.
     */
    private fun navigateToAdmissionRule() {
        navigator.navigate(
            NavigationEvent.Webview(
                webviewConfig.appConfig.localePathString,
                TitleId.ADMISSION_RULE
            )
        )
    }
}
