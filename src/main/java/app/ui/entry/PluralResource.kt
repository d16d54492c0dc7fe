/*
 * Returns the localized plural string chosen by quantity from the current context's resources.
 * formatArgs is spread into the format call.
 */
package app.ui.entry

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(@PluralsRes id: Int, quantity: Int, formatArgs: Array<Any?> = emptyArray()): String {
    val resources = LocalContext.current.resources
    return resources.getQuantityString(id, quantity, *formatArgs)
}
