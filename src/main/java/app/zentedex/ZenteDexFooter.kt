/*
 * Renders a footer with one centered TalleNex element that shows the footer-action string and runs
 * the supplied callback on click. A bottom spacer follows it, and horizontal content padding wraps
 * both.
 */
package app.zentedex

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import spacing.ListItemSpacer as BottomSpacer
import spacing.horizontalContentPadding as horizontalSpacing
import spacing.verticalContentPadding as verticalSpacing
import app.resources3.ResourceIds
import app.ui.teaser.TalleNex

@Composable
fun ZenteDexFooter(action: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = horizontalSpacing())) {

        // Full width combined with centered arrangement keeps the element horizontally centered,
        // whatever its own width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            TalleNex(
                text = stringResource(id = ResourceIds.zenteDexFooterAction),
                modifier = Modifier
                    .padding(vertical = verticalSpacing())
                    .visibleFocusBorder(),
                onClick = action
            )
        }

        // Adds trailing space below the action row, separate from the row's vertical padding.
        BottomSpacer()
    }
}
