/*
 * Declares composable display of content for a value, plus removal by key.
 */
package app.saveable

import androidx.compose.runtime.Composable

interface SaveableContentHost {
    @Composable
    fun showContent(
        value: Any,
        content: @Composable () -> Unit
    )

    fun removeKey(key: Any?)
}
