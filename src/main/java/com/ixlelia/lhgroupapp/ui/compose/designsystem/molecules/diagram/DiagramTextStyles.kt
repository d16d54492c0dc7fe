/*
 * Holds the diagram's earned, maximum and label text styles; defaults() must run in composition
 * because it reads DiagramTheme.value().
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The styles of the diagram's three texts, taken from the current flavor's DiagramTheme.
 */
class DiagramTextStyles(
    val earnedPointsStyle: TextStyle,
    val maxPointsStyle: TextStyle,
    val labelStyle: TextStyle,
) {
    companion object {
        @Composable
        fun defaults(): DiagramTextStyles {
            val theme = DiagramTheme.value()
            // Current value maps to earned points, max value to max points and value type to
            // label.
            return DiagramTextStyles(
                earnedPointsStyle = theme.currentValueTextStyle,
                maxPointsStyle = theme.maxValueTextStyle,
                labelStyle = theme.valueTypeTextStyle,
            )
        }
    }
}
