package app.ui.entry

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Custom semantics flag that marks a node as invisible
object InvisibleSemantics {
    private val invisibleProperty = SemanticsPropertyKey<Boolean>("invisible")
    /**
     * Extension property, so a semantics block can write invisible = true.
     */
    var SemanticsPropertyReceiver.invisible: Boolean by invisibleProperty
}
