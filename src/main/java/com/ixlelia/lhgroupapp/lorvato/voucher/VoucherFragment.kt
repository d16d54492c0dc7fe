/*
 * Shows the voucher screen in a Compose view and connects it to a view model built from the
 * navigation arguments. The screen draws the state collected from the view model and sends user
 * events back to it. The view model's one-time effects become navigation actions, which go to the
 * injected listener. The secure flag is applied once the view is created and cleared when the view
 * is destroyed.
 */
package com.ixlelia.lhgroupapp.lorvato.voucher

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.navigation7.AppNavigator
import app.voucher2.HiltVoucherFragment
import app.voucher2.VoucherFragmentArgs
import voucherscreen.VoucherScreenOverView

/**
 * Fragment for voucher.
 */
@AndroidEntryPoint
internal class VoucherFragment : HiltVoucherFragment() {

    private val args by navArgs<VoucherFragmentArgs>()
    /**
     * The Hilt creation callback passes the navigation args into the assisted factory, so the view
     * model receives them when it is first created.
     */
    private val viewModel by viewModels<VoucherViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<VoucherViewModel.VoucherViewModelFactory> { factory ->
            factory.create(args)
        }
    })

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    @Inject
    lateinit var navigator: AppNavigator

    @Composable
    override fun CreateComposeView() {
        // Collection pauses while the lifecycle is below STARTED, and the screen keeps the last
        // state it received.
        val state by viewModel.state.collectAsStateWithLifecycle()
        VoucherScreenOverView(
            state = state,
            onEvent = { viewModel.sendUiEvent(it) }
        )
        // Each effect maps to exactly one NavigationAction, which is passed to the injected
        // listener.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is VoucherEffect.NavigateBack -> {
                    toolbarActionsController.handle(NavigationAction.Back)
                }

                is VoucherEffect.NavigateToHelpAndFeedback -> {
                    toolbarActionsController.handle(NavigationAction.HelpAndFeedback())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clear pairs with the apply in onViewCreated, so each view lifecycle sets the flag
        // once and clears it once.
        clearSecureFlag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySecureFlag()
    }
}
