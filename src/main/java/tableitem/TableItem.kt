/*
 * Draws one table row from a TableItemUiModel: a weighted left column with the title and optional
 * subtitle, a right-aligned column with the optional auxiliary label above the value, and an
 * optional status indicator at the end. A null optional field adds no element at all, so spacing
 * appears only between parts that are present.
 */
package tableitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import designsystem.AppTheme
import waitingtime.WaitingTimeIndicator

/**
 * Shows a [TableItemUiModel]. With a description the row is read as that one text; without it
 * the texts are read one by one.
 */
@Composable
fun TableItem(uiModel: TableItemUiModel, modifier: Modifier = Modifier) {
    // A set description replaces every child's semantics with that one text; otherwise merging
    // makes the row's texts a single focusable node read in order.
    val semantics = uiModel.description?.let { description ->
        Modifier.clearAndSetSemantics { contentDescription = description }
    } ?: Modifier.semantics(mergeDescendants = true) {}

    Row(
        modifier = modifier.then(semantics),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the left column all the width that the right column and the indicator
        // leave, so a long title wraps instead of pushing them out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = uiModel.title, style = AppTheme.typography.bodyLarge)
            uiModel.subTitle?.let {
                Text(text = it, style = AppTheme.typography.bodySmall)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            uiModel.topRightAuxiliaryText?.let {
                Text(text = it, style = AppTheme.typography.labelMedium)
            }
            uiModel.topRightText?.let {
                Text(text = it, style = AppTheme.typography.bodyLarge)
            }
        }
        uiModel.status?.let {
            WaitingTimeIndicator(indicator = it, modifier = Modifier.padding(start = 4.dp))
        }
    }
}
