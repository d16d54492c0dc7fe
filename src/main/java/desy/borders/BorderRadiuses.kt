/*
 * Holds one theme's six corner radii, which BorderRadiusType.toShape picks by tier.
 */
package desy.borders

import androidx.compose.runtime.Immutable

@Immutable
public data class BorderRadiuses(
    val radius0: BorderRadius,
    val radius1: BorderRadius,
    val radius2: BorderRadius,
    val radius3: BorderRadius,
    val radius4: BorderRadius,
    val radius5: BorderRadius,
)
