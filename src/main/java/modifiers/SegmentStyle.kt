package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * A segment of a segmented control: announced as a tab; a disabled segment is dimmed and announced
 * as disabled.
 */
fun Modifier.segmentStyle(enabled: Boolean): Modifier =
    semantics {
        role = Role.Tab
        if (!enabled) disabled()
    }.then(if (enabled) Modifier else Modifier.alpha(0.38f))
