/*
 * Hosts the dialog in a Hilt-injected fragment: the dialog's events go to the view model, and its
 * effects come back here as navigation and dismissal.
 */
package app.hilt.fragment

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.navigation7.AppNavigator
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegisterToIxviLiaDialogFragment : BaseHiltFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: RegisterIxviLiaViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        RegisterToIxviLiaDialog(push = viewModel::sendUiEvent)
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is DialogEffect.NavigateToWebView -> {
                    navigator.navigate(effect.navigationDestination)
                    // Both effect branches end in dismiss(), so the dialog also closes after
                    // navigating.
                    dismiss()
                }

                DialogEffect.DismissDialog -> dismiss()
            }
        }
    }

    companion object
}
