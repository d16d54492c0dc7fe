package app.ui.dialog

import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composable

internal object DefaultDialogComposables {
    /**
     * Both defaults draw nothing, so callers must pass their own content.
     */
    val titledContent: @Composable q_2.() -> Unit = {}

    val plainContent: @Composable q_2.() -> Unit = {}
}
