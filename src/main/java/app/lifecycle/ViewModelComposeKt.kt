/*
 * Builds a Hilt ViewModel factory for a store owner, wrapping its default factory with the current
 * Compose context, or returns null when the owner has no default factory.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.hilt.navigation.HiltViewModelFactory

@Composable
fun ViewModelStoreOwner.resolveDefaultViewModel(): ViewModelProvider.Factory? =
    (this as? HasDefaultViewModelProviderFactory)?.let {
        HiltViewModelFactory(
            LocalContext.current,
            it.defaultViewModelProviderFactory
        )
    }
