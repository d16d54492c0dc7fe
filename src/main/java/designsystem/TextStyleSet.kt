package designsystem

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * One flavor's text styles, slot by slot as the Material type scale names them.
 */
@Immutable
data class TextStyleSet(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val titleSmall: TextStyle,
    val labelMedium: TextStyle,
    val labelLarge: TextStyle,
    val labelSmall: TextStyle,
    val titleLarge: TextStyle,
) {
    /** Running text: the medium body style. */
    val body: TextStyle get() = bodyMedium

    /** Button labels, as the Material type scale sets them. */
    val button: TextStyle get() = labelLarge

    /** Small supporting text. */
    val caption: TextStyle get() = bodySmall
}
