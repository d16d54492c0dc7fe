/*
 * Bundles one theme's border colours, widths and radii. The widths default to 0, 1 and 2 when
 * omitted.
 */
package desy.borders

import androidx.compose.runtime.Immutable

@Immutable
public data class DesyBorderStyle(
    val color: BorderColors,
    val width: BorderWidths = BorderWidths(
        borderWidth0 = BorderWidth(0),
        borderWidth1 = BorderWidth(1),
        borderWidth2 = BorderWidth(2)
    ),
    val radius: BorderRadiuses
)
