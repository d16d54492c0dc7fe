/*
 * Shows a Compose advertising screen inside a fragment: view-model state is drawn on screen and
 * user events go back to the view model. One-off effects from the view model become app
 * navigation, either opening a URL or going back. Once the view exists, the view model is told the
 * screen was displayed.
 */
package com.ixlelia.lhgroupapp.advertising

import advertising.AdvertisingScreen
import advertising.InjectableFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import coroutines.collectAsEffect
import app.destination2.NavigationEvent
import javax.inject.Inject
import model.AdvertisingEffect
import model.AdvertisingEvent
import model.AdvertisingViewModel
import app.navigation7.AppNavigator
import designsystem.AppTheme
import app.pnr.ui.observeAsUiState

class AdvertisingFragment : InjectableFragment() {
    /**
     * Read only when an effect arrives; reading this lateinit field before injection throws.
     */
    @Inject lateinit var globalNavigator: AppNavigator

    private val viewModel: AdvertisingViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.observeAsUiState()

        val backgroundColor = AppTheme.colors.background
        AdvertisingScreen(
            state = state,
            backgroundColor = backgroundColor,
            onEvent = { event -> viewModel.on(event) },
        )

        // OpenUrl wraps the effect's url in a navigation event, and NavigateBack asks the
        // navigator to go back.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is AdvertisingEffect.OpenUrl -> globalNavigator.navigate(NavigationEvent.OpenUrl(effect.url))
                is AdvertisingEffect.NavigateBack -> globalNavigator.navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is sent each time the fragment's view is created, so it runs again whenever the
        // view is recreated.
        viewModel.on(AdvertisingEvent.ScreenDisplayed)
    }

    companion object
}
