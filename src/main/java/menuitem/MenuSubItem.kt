/*
 * Draws one sub-item row as a full-width clickable button on the theme's expanded-group
 * background. It shows the item's text, cut off with an ellipsis when too long, followed by an
 * optional icon from the theme. A click hands the sub-item to the callback.
 */
package menuitem

import accessibility2.visibleFocusBorder
import app.resource.ViewIds
import app.ui.entry.testTagId
import spacing.getMarginDefault
import spacing.getMarginLarge
import spacing.getMarginXLarge
import menu2.MenuItem2 as MenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import menuitem.MenuItemsTheme

/**
 * The callback is typed to SubItem, so handlers get the specific model without casting.
 */
@Composable
fun MenuSubItem(
    model: MenuItem.Item.SubItem,
    onItemClicked: (MenuItem.Item.SubItem) -> Unit
) {
    with(MenuItemsTheme.value) {
        // background and clickable come before padding, so the color and the click area cover the
        // whole row, including its start inset.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .testTagId(ViewIds.MENU_SUB_ITEM)
                .semantics { role = Role.Button }
                .fillMaxWidth()
                .visibleFocusBorder()
                .background(secondLayerExpandableExpandedBackgroundColor)
                .clickable { onItemClicked(model) }
                .padding(start = getMarginDefault())
        ) {
            // The text gets XLarge horizontal padding on top of the row's default start padding,
            // which indents it further than the row edge. weight(1f) together with Ellipsis makes
            // long text shrink instead of pushing the icon away.
            Text(
                text = model.text,
                Modifier
                    .padding(horizontal = getMarginXLarge(), vertical = getMarginDefault())
                    .weight(1f),
                style = subItemStyle,
                overflow = TextOverflow.Ellipsis
            )
            // The icon comes from the theme, not the model, so every sub-item shows the same one.
            // It is decorative, and when it is null the text fills the row.
            subItemLayerIcon?.let {
                Icon(
                    painter = painterResource(id = it.icon),
                    contentDescription = null,
                    tint = it.color,
                    modifier = Modifier
                        .padding(end = getMarginLarge())
                )
            }
        }
    }
}
