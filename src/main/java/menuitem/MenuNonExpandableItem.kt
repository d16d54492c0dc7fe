/*
 * Draws one menu row that does not expand. The row is a full-width clickable button holding an
 * optional leading icon, the item text and an optional trailing icon, with a divider below it.
 * Colors, text styles and the divider style all come from the current MenuItemsTheme. A click
 * passes the whole item to the callback.
 */
package menuitem

import divider.GroupAppDivider
import app.resource.ViewIds
import app.ui.entry.testTagId
import accessibility2.visibleFocusBorder
import accessibility2.contentDescriptionWithEmptyText
import spacing.getMarginDefault
import spacing.getMarginLarge
import spacing.SpacerDefault
import menu2.MenuItem2 as MenuItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import menuitem.MenuItemIcon
import menuitem.MenuItemsTheme

/**
 * The callback takes the general MenuItem type, so a handler shared by all item kinds can receive
 * this item unchanged.
 */
@Composable
fun MenuNonExpandableItem(
    item: MenuItem.Item.NonExpandableItem,
    onItemClicked: (MenuItem) -> Unit
) {
    // Running inside the theme value lets its members, such as the icon colors, regularItemStyle
    // and dashedSeparator, be used unqualified below.
    with(MenuItemsTheme.value) {
        Column {
            // clickable comes before padding, so the padded area also reacts to clicks. The Button
            // role lets accessibility services announce the row as a button.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .testTagId(ViewIds.MENU_NON_EXPANDABLE_ITEM)
                    .fillMaxWidth()
                    .visibleFocusBorder()
                    .clickable { onItemClicked(item) }
                    .semantics { role = Role.Button }
                    .padding(horizontal = getMarginLarge(), vertical = getMarginDefault())
            ) {
                // The spacer is added only together with a leading icon. Without an icon, the text
                // starts right at the row's padding.
                item.leadingIcon?.let { icon ->
                    MenuItemIcon(
                        icon,
                        contentColor = secondLayerNonExpandableIconColor
                    )
                    SpacerDefault()
                }
                // weight(1f) gives the text all width left over, which pushes any trailing icon to
                // the end. When a11yText is null, the bare Modifier adds nothing to the chain.
                Text(
                    text = item.text,
                    style = regularItemStyle,
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            item.a11yText?.let { a11yText ->
                                Modifier.contentDescriptionWithEmptyText(a11yText, mergeDescendants = false)
                            } ?: Modifier
                        )
                )
                // When showTrailingIcon is false, neither the item's icon nor the theme's fallback
                // is drawn. When both icons are null, nothing is drawn either.
                if (item.showTrailingIcon) {
                    item.trailingIcon?.let { icon ->
                        MenuItemIcon(
                            icon,
                            contentColor = secondLayerNonExpandableIconColor
                        )
                    } ?: run {
                        // Without an own trailing icon the theme's end icon is shown
                        secondLayerNonExpandableEndIcon?.let { icon ->
                            Icon(
                                painterResource(id = icon.icon),
                                contentDescription = null,
                                tint = icon.color
                            )
                        }
                    }
                }
            }
            // The divider is inset by the large margin on both sides, and the theme's
            // dashedSeparator flag is passed through as useSecondary.
            GroupAppDivider(
                modifier = Modifier.padding(horizontal = getMarginLarge()),
                useSecondary = dashedSeparator
            )
        }
    }
}
