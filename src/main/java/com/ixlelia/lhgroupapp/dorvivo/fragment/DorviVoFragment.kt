/*
 * Hosts a Compose screen driven by DorviVoViewModel: the screen draws the view model's UI state
 * and passes user events back to it. One-off effects from the view model are collected to open a
 * web page or go back. The view model is built from the navigation arguments. It receives Load
 * when the view is created and Dismiss on each stop. Injected helpers supply the toolbar title,
 * navigation and screen tracking.
 */
package com.ixlelia.lhgroupapp.dorvivo.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import destinations.Destination
import dorvivo.CaptureResultBase
import dorvivo.DorviVoFragmentArgs
import javax.inject.Inject
import app.navigation7.AppNavigator
import app.dorvivo.DorviVoEffect
import app.dorvivo.DorviVoEvent
import app.dorvivo.DorviVoViewModel
import app.resources3.ResourceIds
import screens.EJournalsScreen
import app.locale2.StringResources
import toolbar.ToolbarConfig
import tracking.TrackingManager
import app.pnr.ui.observeAsUiState

class DorviVoFragment : CaptureResultBase() {

    private val navArgs by navArgs<DorviVoFragmentArgs>()

    // The view model is created through its assisted factory with the navigation arguments
    private val viewModel by viewModels<DorviVoViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<DorviVoViewModel.Factory> { factory ->
                factory.create(navArgs)
            }
        },
    )

    @Inject
    lateinit var stringProvider: StringResources

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    private fun navigateBack() {
        navigator.navigateBack()
    }

    private fun openUrl(
        url: String,
        popBackstack: Boolean,
    ) {
        navigator.navigate(Destination.Web(url))
        // With popBackstack set, a back step is requested right after the web destination.
        if (popBackstack) {
            navigator.navigateBack()
        }
    }

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.uiState.observeAsUiState()
        EJournalsScreen(
            state = state,
            onEvent = { viewModel.onEvent(it) },
        )

        // Each effect leads to one navigation call, and an open-url effect can add a back step
        // after it.
        viewModel.messageCenterState.collectAsEffect { effect ->
            when (effect) {
                is DorviVoEffect.OpenUrlEffect -> openUrl(effect.url, effect.popBackstack)
                is DorviVoEffect.CloseEffect -> navigateBack()
            }
        }
    }

    override fun createToolbarConfig(): ToolbarConfig = ToolbarConfig(
        isBackEnabled = true,
        actionBarTitle = stringProvider.getFormatted(ResourceIds.A8),
    )

    override fun onStop() {
        super.onStop()
        // Sent on every stop, which includes the app going to the background as well as leaving
        // the screen.
        viewModel.onEvent(DorviVoEvent.Dismiss)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup and runs again each time the view is recreated.
        viewModel.onEvent(DorviVoEvent.Load)
        trackingManager.trackScreen()
    }
}
