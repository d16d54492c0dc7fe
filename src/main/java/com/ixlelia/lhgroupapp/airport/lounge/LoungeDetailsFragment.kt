/*
 * Shows one departure lounge's details in Compose: the navigation arguments pick the lounge, the
 * view model loads it, and the screen renders each state it emits and sends Retry back.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.lounge4.LoungeDetailsFragmentArgs
import app.resource.ComposeFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * A departure lounge's details (the lounge list's action_navigate_to_loungeDetailsFragment): name, type, location,
 * description, opening hours per weekday and facilities.
 */
@AndroidEntryPoint
internal class LoungeDetailsFragment : ComposeFragment() {

    private val args: LoungeDetailsFragmentArgs by navArgs()

    /**
     * Hilt's creation callback hands the navigation arguments to the assisted factory, so the view
     * model is built for this lounge; args is read only when the view model is first created.
     */
    private val viewModel: LoungeDetailsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<LoungeDetailsViewModel.Factory> { factory ->
                factory.create(args)
            }
        }
    )

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        LoungeDetailsScreen(state = state, onRetry = { viewModel.sendUiEvent(LoungeDetailsViewModel.Event.Retry) })
    }
}
