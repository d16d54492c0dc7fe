/*
 * Holds two default column-scoped composable slots, each of which emits nothing when called.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object DefaultDialogComposables {
    val titledContent: @Composable ColumnScope.() -> Unit = {}

    val plainContent: @Composable ColumnScope.() -> Unit = {}
}
