/*
 * Holds one theme's eight border colour tiers. BorderColorType.get picks every tier except border0
 * from this table.
 */
package desy.borders

import androidx.compose.runtime.Immutable

@Immutable
public data class BorderColors(
    val border0: BorderColor,
    val border10: BorderColor,
    val border30: BorderColor,
    val border50: BorderColor,
    val borderError: BorderColor,
    val borderInverted10: BorderColor,
    val borderInverted30: BorderColor,
    val borderInverted50: BorderColor,
)
