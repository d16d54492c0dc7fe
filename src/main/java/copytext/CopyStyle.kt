package copytext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

/**
 * The text styles of running copy, taken from the current theme's type scale.
 */
sealed class CopyStyle {

    abstract val textStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get

    sealed class Headline : CopyStyle() {

        /** Section titles. */
        object Medium : Headline() {
            override val textStyle: TextStyle
                @Composable
                @ReadOnlyComposable
                get() = AppTheme.typography.headlineMedium
        }
    }
}
