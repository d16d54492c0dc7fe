/*
 * A border radius as a plain Int, compared by value.
 */
package desy.borders

import androidx.compose.runtime.Immutable

@Immutable
public data class BorderRadius(
    public val value: Int,
)
