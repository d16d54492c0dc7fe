package app.ui.entry

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

/**
 * Marks a semantics node disabled, for content that is hidden but keeps its place.
 */
object DisabledSemantics {
    fun applyDisabledSemantics(receiver: SemanticsPropertyReceiver, disabled: Boolean) {
        if (disabled) receiver.disabled()
    }
}
