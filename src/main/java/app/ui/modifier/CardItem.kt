package app.ui.modifier

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of a card that holds links: at least the 48dp touch height, so each link stays reachable.
 */
fun Modifier.cardItem(): Modifier = defaultMinSize(minHeight = 48.dp)
