/*
 * A border width as a plain Int, compared by value.
 */
package desy.borders

import androidx.compose.runtime.Immutable

@Immutable
public data class BorderWidth(
    public val value: Int,
)
