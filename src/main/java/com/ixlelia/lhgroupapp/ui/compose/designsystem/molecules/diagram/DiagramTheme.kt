/*
 * Holds the three text styles a diagram uses for its current value, maximum value and value type,
 * and picks the set for the current flavor during composition.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import androidx.compose.runtime.Composable
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

open class DiagramTheme(
    val currentValueTextStyle: TextStyle,
    val maxValueTextStyle: TextStyle,
    val valueTypeTextStyle: TextStyle,
) {
    companion object {
        /**
         * Any flavor string other than the five listed throws UnsupportedFlavorException.
         */
        @Composable
        fun value() = when (AppTheme.flavor()) {
            "lh" -> DiagramThemeLh
            "lx" -> DiagramThemeLx
            "os" -> DiagramThemeOs
            "sn" -> DiagramThemeSn
            "az" -> DiagramThemeAz
            else -> throw UnsupportedFlavorException(AppTheme.flavor())
        }
    }
}
