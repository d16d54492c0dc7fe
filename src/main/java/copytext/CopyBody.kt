/*
 * Gives running body copy the current theme's body style, which the getter only reads during
 * composition and never writes.
 */
package copytext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

/**
 * Body copy: the theme's running-text style.
 */
object CopyBody : CopyStyle() {
    override val textStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.typography.body
}
