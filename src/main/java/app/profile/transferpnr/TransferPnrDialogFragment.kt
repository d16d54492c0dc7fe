/*
 * Shows the PNR transfer dialog in Compose. The caller writes a PNR count and a frequent-flyer
 * flag into the fragment arguments through the chained setters. These values are read lazily and
 * passed to the view model's assisted factory when the view model is first created, so the setters
 * must run before the dialog composes. The composable renders the view model's state, sends UI
 * events back to it, and closes the dialog when a dismiss effect arrives.
 */
package app.profile.transferpnr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.locale2.lazyNone
import app.resource.ComposeDialogFragment
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import ui.fragment.ensureArguments

class TransferPnrDialogFragment : ComposeDialogFragment() {

    /** Set when the dialog is injected (the app component); the view model below is built with it. */
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * When viewModelFactory is non-null, it replaces the inherited factory for every view model
     * this fragment gets through viewModels.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory ?: super.defaultViewModelProviderFactory

    private val pnrsAmount: Int by lazyNone {
        // If setPnrsAmount was never called, Bundle.getInt returns 0 for the missing key.
        ensureArguments().getInt(BUNDLE_KEY_PNRS_AMOUNT)
    }
    private val isFrequentFlyer: Boolean by lazyNone {
        ensureArguments().getBoolean(BUNDLE_KEY_IS_FREQUENT_FLYER)
    }
    private val viewModel: TransferPnrDialogViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<TransferPnrDialogViewModel.Factory> {
                it.create(pnrsAmount, isFrequentFlyer)
            }
        }
    )

    companion object {
        private const val BUNDLE_KEY_PNRS_AMOUNT = "PNRS_AMOUNT"
        private const val BUNDLE_KEY_IS_FREQUENT_FLYER = "IS_FREQUENT_FLYER"
    }

    fun setPnrsAmount(value: Int) = apply {
        ensureArguments().putInt(BUNDLE_KEY_PNRS_AMOUNT, value)
    }

    /**
     * When addingMilesWithPnrEnabled is false, the key is never written, so the lazy
     * isFrequentFlyer later reads the Bundle default of false.
     */
    fun setFrequentFlyerIfEnabled(isFrequentFlyer: Boolean, addingMilesWithPnrEnabled: Boolean) = apply {
        if (addingMilesWithPnrEnabled) {
            ensureArguments().putBoolean(BUNDLE_KEY_IS_FREQUENT_FLYER, isFrequentFlyer)
        }
    }

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        TransferPnrDialog(state, viewModel::sendUiEvent)

        viewModel.effects.collectAsEffect {
            when (it) {
                TransferPnrDialogEffect.Dismiss -> dismiss()
            }
        }
    }
}
