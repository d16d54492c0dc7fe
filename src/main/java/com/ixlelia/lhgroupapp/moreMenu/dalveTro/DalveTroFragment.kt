/*
 * Hosts a Compose screen for the app's language setting and routes its user actions to navigation,
 * tracking, the view model or the system settings. The fragment itself is the DalveTroActions
 * handed to the screen, so each click in the UI ends up in one of its overrides. The
 * use-system-setting flag lives in the view model. It is refreshed when the view model is
 * initialised and written when the switch changes. Continue opens a settings activity through the
 * result launcher declared as a field.
 */
package com.ixlelia.lhgroupapp.moreMenu.dalveTro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.resource.ComposeFragment as BaseComposeFragment
import app.dalvetro.DalveTroActions
import app.dalvetro.DalveTroScreen
import app.dalvetro.DalveTroViewModel
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import tracking.TrackingManager
import app.ui.entry.observeAsUiState
import javax.inject.Inject

class DalveTroFragment : BaseComposeFragment(), DalveTroActions {

    @Inject lateinit var toolbarActionsController: NavigationActionListener
    @Inject lateinit var trackingManager: TrackingManager
    @Inject lateinit var navigator: AppNavigator

    private val viewModel: DalveTroViewModel by viewModels()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; registering later would throw.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> onLocaleResult(result) }

    /**
     * Search is enabled only while the navigator reports back stack entries.
     */
    override fun isSearchEnabled(): Boolean = navigator.hasBackStackEntries()

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        // Runs after the base initialisation, so the screen reads the current system-setting flag
        // and not a stale one.
        viewModel.refreshUseSystemSetting()
    }

    @Composable
    override fun CreateComposeView() {
        val uiModel by viewModel.uiState.observeAsUiState()
        DalveTroScreen(uiModel = uiModel, actions = this)
    }

    private fun onLocaleResult(result: ActivityResult) {
        // Only a RESULT_OK result is logged; any other result code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d("DalveTroFragment", "Locale settings gone")
        }
    }

    /**
     * Back is passed on as a HelpAndFeedback navigation action rather than a plain pop.
     */
    override fun onBackClick() {
        toolbarActionsController.handle(NavigationAction.HelpAndFeedback())
    }

    override fun onRegionClick() {
        navigator.navigate(NavigationEvent.Region)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingManager.trackDalveTroScreen()
    }

    override fun onUseSystemSettingsChanged(useSystemSettings: Boolean) {
        // The flag is stored first, so the refresh on the true path runs after the new value is
        // already in the view model.
        viewModel.useSystemSetting = useSystemSettings
        if (useSystemSettings) {
            notifySystemSettingsOpened()
            trackingManager.trackSystemSettingsOn()
        } else {
            trackingManager.trackSystemSettingsOff()
        }
    }

    override fun onContinueClick() {
        trackingManager.trackContinueClick()
        openLocaleSettings()
    }

    // Per-app language settings exist from API 33; older versions open the system locale settings.
    private fun openLocaleSettings() {
        // On API 33 or later the intent opens this app's own language page, addressed by its
        // package URI. Below that, it opens the device-wide locale settings.
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                    setData(appSettingsUri)
                }
            } else {
                Intent(Settings.ACTION_LOCALE_SETTINGS)
            }
        settingsLauncher.launch(intent)
    }

    /**
     * Turning the system setting on reloads data through the view model. Turning it off does not.
     */
    private fun notifySystemSettingsOpened() {
        viewModel.refreshData()
    }

    /**
     * Built as package:<name> from the host activity's package name, so it is read only from
     * openLocaleSettings while the fragment is attached.
     */
    private val appSettingsUri: Uri?
        get() = Uri.fromParts("package", activity?.packageName, null)
}
