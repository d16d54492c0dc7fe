/*
 * Supplies the az flavor's diagram styles, taken from the typography imported under the
 * AppTypography alias.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import designsystem.theme.OsTypography as AppTypography

internal object DiagramThemeAz: DiagramTheme(
    currentValueTextStyle = AppTypography.displayMedium,
    maxValueTextStyle = AppTypography.bodySmall,
    valueTypeTextStyle = AppTypography.headlineSmall,
)
