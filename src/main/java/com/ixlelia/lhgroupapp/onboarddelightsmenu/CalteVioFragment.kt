/*
 * Hosts the onboard menu in Compose. The view model is built from the navigation arguments, holds
 * the state the screen draws, and takes the screen's UiEvents. Its one-off effects come back to
 * handleEffect, which shares the PDF or leaves the screen.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation7.AppNavigator
import app.rensalix.hilt.CalteVioFragmentArgs
import app.rensalix.hilt.CalteVioHiltFragment
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

/**
 * The onboard menu of a flight: its PDF pages under a toolbar with back, share and, where exact
 * alarms are not allowed yet, the alarm reminders button.
 */
class CalteVioFragment : CalteVioHiltFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    private val args: CalteVioFragmentArgs by navArgs()

    /**
     * Hilt's factory receives args through the creation callback, so the view model is built with
     * this destination's arguments.
     */
    private val viewModel: CalteVioViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CalteVioViewModel.Factory> { it.create(args) }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init goes out only when there is no saved state, so a recreation does not send it again.
        if (savedInstanceState == null) viewModel.sendUiEvent(CalteVioUiEvent.Init)
    }

    @Composable
    override fun InitViewModel() {
        viewModel.effects.collectAsEffect(block = ::handleEffect)
    }

    @Composable
    override fun CreateComposeView() {
        CalteVioScreen(state = viewModel.state.collectAsState().value, onUiEvent = viewModel::sendUiEvent)
    }

    private fun handleEffect(effect: CalteVioEffect) {
        when (effect) {
            is CalteVioEffect.ShareFile -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, effect.uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The read-grant flag lets whichever app is picked in the chooser open the shared
                // PDF's content URI.
                startActivity(Intent.createChooser(send, effect.title))
            }
            CalteVioEffect.NavigateBack -> navigator.navigateBack()
            // Close uses navigateUp, while Back uses navigateBack on the same navigator.
            CalteVioEffect.Close -> navigator.navigateUp()
        }
    }
}
