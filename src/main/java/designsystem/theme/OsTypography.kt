/*
 * Lets callers name the package's top-level text styles through one object. Each member is a
 * getter that reads a top-level style on every access, and it holds no state.
 */
package designsystem.theme

import androidx.compose.ui.text.TextStyle

/**
 * The text styles of this package (the os type scale) by name; bodyMedium is textLinkMedium, as in
 * defaultTypography.
 */
object OsTypography {
    /**
     * The package prefix keeps each getter from resolving to its own member and calling itself.
     */
    val displayLarge: TextStyle get() = designsystem.theme.displayLarge
    val displayMedium: TextStyle get() = designsystem.theme.displayMedium
    val displaySmall: TextStyle get() = designsystem.theme.displaySmall
    val headlineLarge: TextStyle get() = designsystem.theme.headlineLarge
    val headlineMedium: TextStyle get() = designsystem.theme.headlineMedium
    val headlineSmall: TextStyle get() = designsystem.theme.headlineSmall
    val titleLarge: TextStyle get() = designsystem.theme.titleLarge
    val titleMedium: TextStyle get() = designsystem.theme.titleMedium
    val titleSmall: TextStyle get() = designsystem.theme.titleSmall
    val bodyLarge: TextStyle get() = designsystem.theme.bodyLarge
    val bodySmall: TextStyle get() = designsystem.theme.bodySmall
    val labelLarge: TextStyle get() = designsystem.theme.labelLarge
    val labelMedium: TextStyle get() = designsystem.theme.labelMedium
    val labelSmall: TextStyle get() = designsystem.theme.labelSmall
    val textLinkLarge: TextStyle get() = designsystem.theme.textLinkLarge
    val textLinkMedium: TextStyle get() = designsystem.theme.textLinkMedium
    /**
     * A change to the top-level textLinkMedium changes both members; this getter has no separate
     * body style to adjust.
     */
    val bodyMedium: TextStyle get() = designsystem.theme.textLinkMedium
}
