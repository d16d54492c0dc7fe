/*
 * Supplies the sn flavor's diagram styles, all drawn from the TextStyles object.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import app.calvizo.TextStyles

internal object DiagramThemeSn: DiagramTheme(
    currentValueTextStyle = TextStyles.titleLarge,
    maxValueTextStyle = TextStyles.bodySmall,
    valueTypeTextStyle = TextStyles.labelSmall,
)
