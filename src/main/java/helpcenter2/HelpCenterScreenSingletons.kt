/*
 * Keeps one lazy-list item lambda as an object property, created once, that places a
 * ListItemSpacer in a top-aligned, start-aligned Column.
 */
package helpcenter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import spacing.ListItemSpacer

internal object HelpCenterScreenSingletons {
    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy-list item's content.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListItemSpacer()
        }
    }
}
