/*
 * Supplies the lh flavor's diagram styles, all taken from the DarkTypography scale.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import lhtheme.DarkTypography

internal object DiagramThemeLh: DiagramTheme(
    currentValueTextStyle = DarkTypography.displayLarge,
    maxValueTextStyle = DarkTypography.titleMedium,
    valueTypeTextStyle = DarkTypography.labelMedium,
)
