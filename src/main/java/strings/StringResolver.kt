/*
 * Wraps Compose's stringResource, so an id can be resolved only inside a composable.
 */
package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Reads string resources from composables.
 */
object StringResolver {

    @Composable
    fun resolveString(@StringRes id: Int): String = stringResource(id)
}
