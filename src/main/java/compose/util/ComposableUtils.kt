/*
 * Tells composables whether they render in a design-time editor rather than inside a running
 * activity.
 */
package compose.util

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

@Composable
fun isDebugView(): Boolean {
    with(LocalView.current) {
        val activity = LocalContext.current as? Activity
        val window = activity?.window
        // Both must hold: edit mode, no window.
        return isInEditMode && window == null
    }
}
