/*
 * Supplies the lx flavor's diagram styles from the aliased typography, with a headline-large
 * maximum value.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import designsystem.theme.OsTypography as AppTypography

internal object DiagramThemeLx: DiagramTheme(
    currentValueTextStyle = AppTypography.displayMedium,
    maxValueTextStyle = AppTypography.headlineLarge,
    valueTypeTextStyle = AppTypography.headlineSmall,
)
