/*
 * Holds one theme's three border widths, which BorderWidthType.toDp picks by tier.
 */
package desy.borders

import androidx.compose.runtime.Immutable

@Immutable
public data class BorderWidths(
    val borderWidth0: BorderWidth,
    val borderWidth1: BorderWidth,
    val borderWidth2: BorderWidth,
)
