/*
 * Shows the Lannetix screen inside a fragment and carries out whatever its view model asks for.
 * The composable view draws the view model's current state and sends every UI event back through
 * push. Meanwhile, onViewCreated collects the view model's effects and maps each one to a tracking
 * call, a navigation request or a system settings screen. Where an effect both tracks and
 * navigates, the tracking call runs first.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import composefragment.CameraErrorDialogHandlingComposeFragment
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.tracking5.TrackingEvent
import tracking.TrackingManager
import kotlinx.coroutines.launch

class LannetixFragment : CameraErrorDialogHandlingComposeFragment() {
    /**
     * Both this and trackingManager must be assigned before any effect arrives; reading either
     * while unset throws UninitializedPropertyAccessException.
     */
    lateinit var globalNavigator: AppNavigator
    lateinit var trackingManager: TrackingManager
    private val viewModel: LannetixViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        LannetixScreen(uiState = uiState, onEvent = viewModel::push)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view's lifecycle scope, so collection ends when the view is destroyed.
        // flowWithLifecycle also pauses it whenever the fragment falls below STARTED and resumes
        // it when the fragment is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { effect ->
                    when (effect) {
                        is LannetixEffect.NavigateToLannetixExplore ->
                            effect.portalUrl?.let { globalNavigator.navigate(NavigationEvent.OpenUrl(it)) }
                        is LannetixEffect.NavigateBack -> {
                            // Records the cancel using the carrier and status carried by the
                            // effect itself.
                            trackingManager.trackEvent(
                                TrackingEvent.TrackLanneTixEntryPageCancel(
                                    carrier = effect.operatingAirline,
                                    status = effect.lannetixStatus,
                                ),
                            )
                            globalNavigator.hasBackStackEntries()
                        }

                        LannetixEffect.NavigateToWifiSettings -> {
                            trackingManager.trackEvent(TrackingEvent.TrackLanneTixReconnectDialogButton)
                            openSystemWifiSettings()
                        }
                        LannetixEffect.NavigateToPermissionsSettings -> {
                            trackingManager.trackEvent(TrackingEvent.TrackLanneTixPermissionsDialogButton)
                            openAppSettings()
                        }

                        LannetixEffect.TrackReconnectClosed ->
                            trackingManager.trackEvent(TrackingEvent.TrackLanneTixReconnectDialogCancel)

                        LannetixEffect.TrackPermissionsClosed ->
                            trackingManager.trackEvent(TrackingEvent.TrackLanneTixPermissionsDialogCancel)
                    }
                }
        }
    }

    private fun openAppSettings() {
        // Targets this app's own details page through a package URI built from the host activity's
        // package name; requireActivity throws if the fragment is not attached.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        requireActivity().startActivity(intent)
    }

    private fun openSystemWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        requireActivity().startActivity(intent)
    }
}
