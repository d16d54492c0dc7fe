/*
 * Draws a menu entry that opens and closes on tap and, while open, draws its sub-items below it.
 * Whether the entry is open is not kept here: it counts as open only when its hash code is in the
 * list the caller passes, and each tap is passed to onItemClick so the caller can update that
 * list. Nested expandable children get the same list and callback, so every level reads from the
 * same set of open entries. Theme values from MenuItemsTheme pick colors, text styles and the
 * divider.
 */
package menuitem

import accessibility2.accessibilityFocusable
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import divider.GroupAppDivider
import menu2.MenuItem2
import spacing.HorizontalSpacer
import spacing.marginDefault
import spacing.marginMedium

@Composable
fun MenuExpandableItem(
    item: MenuItem2.Item.ExpandableItem,
    expandedItems: List<Int>,
    onItemClick: (MenuItem2) -> Unit = {}
) {
    // The remembered value is rebuilt whenever the passed list differs from the previous one, so
    // the caller must pass a new list to open or close an entry.
    val isExpanded by remember(expandedItems) {
        derivedStateOf { isItemExpanded(expandedItems, item) }
    }
    // Turns the arrow from 0 to 180 degrees when the entry opens, and back again when it closes.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "Arrow rotation"
    )
    val style = MenuItemsTheme.value
    // The open description receives the number of direct sub-items, for example 3 when three
    // children are listed; nested children are not counted.
    val contentDescription = if (isExpanded)
        stringResource(ResourceIds.expandedItemsDescription, item.subItems.size)
    else
        stringResource(ResourceIds.collapsedDescription)

    // animateContentSize makes the height change smoothly when children appear or disappear; the
    // colored background shows only while open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .accessibilityFocusable()
            .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f))
            .background(if (isExpanded) style.secondLayerExpandableExpandedBackgroundColor else Color.Transparent)
    ) {
        // Modifier order matters here: clickable comes before padding, so the padded area also
        // responds to taps, and the last semantics block merges the row's children into one node
        // that reads only the open or closed description.
        val rowModifier = Modifier
            .testTagId(ViewIds.menuExpandableItem)
            .semantics { role = Role.Button }
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(horizontal = marginDefault, vertical = marginMedium)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }

        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            // The leading icon uses the same tint as the arrow, so both change color together when
            // the entry opens.
            item.leadingIcon?.let { icon ->
                MenuItemIcon(icon, if (isExpanded) style.secondLayerExpandableEndIconColor else style.secondLayerNonExpandableIconColor)
                HorizontalSpacer()
            }
            // Weight 1f takes the width that is left, which pushes the arrow to the end of the
            // row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.text,
                    style = if (isExpanded) style.secondLayerExpandedItemStyle else style.regularItemStyle
                )
            }
            // The arrow is only shown when there is something to expand.
            if (item.subItems.isNotEmpty()) {
                Icon(
                    painter = painterResource(style.secondLayerExpandableEndIcon),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation),
                    tint = if (isExpanded) style.secondLayerExpandableEndIconColor else style.secondLayerNonExpandableIconColor
                )
            }
        }

        // Children are composed only while open; a nested ExpandableItem calls this function again
        // with the same list and callback, and any other child type draws nothing.
        if (isExpanded) {
            for (child in item.subItems) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    when (child) {
                        is MenuItem2.Item.SubItem -> MenuSubItem(child, onItemClick)
                        is MenuItem2.Item.NonExpandableItem -> MenuNonExpandableItem(child, onItemClick)
                        is MenuItem2.Item.ExpandableItem -> MenuExpandableItem(child, expandedItems, onItemClick)
                        else -> Unit
                    }
                }
            }
        }
    }
    // The divider sits outside the column, so it comes below the opened children and is not
    // covered by the open background.
    GroupAppDivider(Modifier.padding(horizontal = marginDefault), useSecondary = style.dashedSeparator)
}

/**
 * An entry is open when its hashCode() value is in the list, so the caller must store those same
 * hash values.
 */
private fun isItemExpanded(expandedItems: List<Int>, item: MenuItem2.Item.ExpandableItem): Boolean {
    return expandedItems.contains(item.hashCode())
}
