/*
 * Exposes the shared design-system text styles as top-level values of this flavor's package and
 * builds from them the Material Typography for the flavor's theme. Each val reads its
 * designsystem.theme style once, when this file's class is first loaded, and keeps that style from
 * then on.
 */
package lhtheme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// The type scale of designsystem.theme; bodyMedium takes textLinkMedium, as defaultTypography does.

val displayLarge: TextStyle = designsystem.theme.displayLarge
val displayMedium: TextStyle = designsystem.theme.displayMedium
val displaySmall: TextStyle = designsystem.theme.displaySmall
val headlineLarge: TextStyle = designsystem.theme.headlineLarge
val headlineMedium: TextStyle = designsystem.theme.headlineMedium
val headlineSmall: TextStyle = designsystem.theme.headlineSmall
val bodyLarge: TextStyle = designsystem.theme.bodyLarge
val bodyMedium: TextStyle = designsystem.theme.textLinkMedium
val bodySmall: TextStyle = designsystem.theme.bodySmall
val titleSmall: TextStyle = designsystem.theme.titleSmall
val labelMedium: TextStyle = designsystem.theme.labelMedium
val labelLarge: TextStyle = designsystem.theme.labelLarge
val labelSmall: TextStyle = designsystem.theme.labelSmall
val titleLarge: TextStyle = designsystem.theme.titleLarge

/**
 * Every slot passed here takes a design-system style. titleMedium is read straight from
 * designsystem.theme because no titleMedium value is declared above.
 */
val LhMaterialTypography = Typography(
    displayLarge = displayLarge,
    displayMedium = displayMedium,
    displaySmall = displaySmall,
    headlineLarge = headlineLarge,
    headlineMedium = headlineMedium,
    headlineSmall = headlineSmall,
    bodyLarge = bodyLarge,
    bodyMedium = bodyMedium,
    bodySmall = bodySmall,
    titleSmall = titleSmall,
    labelMedium = labelMedium,
    labelLarge = labelLarge,
    labelSmall = labelSmall,
    titleLarge = titleLarge,
    titleMedium = designsystem.theme.titleMedium,
)
