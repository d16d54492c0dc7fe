/*
 * Subclasses supply only CreateComposeView. onCreateView wraps it in a ComposeView under
 * GroupAppTheme, so each dialog gets the theme without setting up its own view.
 */
package app.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import designsystem.GroupAppTheme

/**
 * A dialog fragment whose content is one composition inside the app theme.
 */
abstract class ComposeDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree's lifecycle, so the composition ends with the dialog's
        // view rather than with the fragment, which can outlive its view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            GroupAppTheme {
                CreateComposeView()
            }
        }
    }

    @Composable
    abstract fun CreateComposeView()
}
