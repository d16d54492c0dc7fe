/*
 * Supplies the os flavor's diagram styles from top-level text styles imported directly from the
 * ostheme package.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import ostheme.bodySmall
import ostheme.displayMedium
import ostheme.headlineMedium

internal object DiagramThemeOs: DiagramTheme(
    currentValueTextStyle = displayMedium,
    maxValueTextStyle = bodySmall,
    valueTypeTextStyle = headlineMedium,
)
