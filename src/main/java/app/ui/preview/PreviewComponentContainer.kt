package app.ui.preview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import designsystem.GroupAppTheme

/**
 * Shows a component in a preview the way the app shows it: in the app's theme, on its surface.
 */
@Composable
fun PreviewComponentContainer(content: @Composable () -> Unit) {
    GroupAppTheme {
        Surface { content() }
    }
}
