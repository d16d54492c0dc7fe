/*
 * Hosts the service card Compose screen and turns view-model effects into navigation and Google
 * Wallet calls. View-model state drives ServiceCardContent, and UI events flow back through
 * sendUiEvent. The wallet helper is initialized with the activity in onViewCreated, before any
 * availability check or pass save. Each time the view reaches STARTED, the current pay client
 * availability is sent as an init event.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coroutines.collectAsEffect
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation7.AppNavigator
import servicecard.ServiceCardContent
import toolbar.ToolbarConfig
import wallet.GoogleWalletHelper
import wallet.ServiceCardFragmentBase

class ServiceCardFragment : ServiceCardFragmentBase() {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var googleWalletHelper: GoogleWalletHelper

    private val viewModel: ServiceCardViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        ServiceCardContent(
            walletState = viewModel.state.collectAsStateWithLifecycle().value,
            onEvent = viewModel::sendUiEvent,
        )

        // Because ServiceCardEffect is sealed, this when must cover every subclass, so a new
        // effect needs a branch here.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                ServiceCardEffect.NavigateBack -> navigateBack()
                ServiceCardEffect.UpdatePayClientAvailable -> getPayClientAvailable()
                is ServiceCardEffect.SaveToGoogleWallet -> saveToGoogleWallet(jsonWebToken = effect.jsonWebToken)
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            showBackButton = true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the coroutine below starts, so isPayClientAvailable is queried only
        // after the helper has the activity.
        googleWalletHelper.initialize(requireActivity())

        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns on every return to STARTED, so OnInit is sent again when the screen
            // comes back from the background.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.sendUiEvent(
                    ServiceCardUiEvent.OnInit(
                        isPayClientAvailable = googleWalletHelper.isPayClientAvailable(),
                    ),
                )
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateBack()
    }

    private fun getPayClientAvailable() {
        // Each UpdatePayClientAvailable effect starts its own coroutine tied to the view
        // lifecycle, and that coroutine re-sends the flag whenever the view restarts, until the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.sendUiEvent(
                    ServiceCardUiEvent.UpdateIsPayClientAvailable(
                        isPayClientAvailable = googleWalletHelper.isPayClientAvailable(),
                    ),
                )
            }
        }
    }

    private fun saveToGoogleWallet(jsonWebToken: String) {
        // The token from the effect is passed on unchanged with the current activity, and
        // requireActivity throws if the fragment is detached.
        googleWalletHelper.savePass(jsonWebToken, requireActivity())
    }
}
