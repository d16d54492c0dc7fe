/*
 * Wraps one Compose Color so that border colours have their own immutable type.
 */
package desy.borders

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class BorderColor(
    public val value: Color,
)
