/*
 * Draws one menu-item icon from a MenuItemIconModel, tinted with the caller's contentColor
 * whichever source is used. Nothing is drawn when both url and iconRes are null.
 */
package menuitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import app.resource.DimenIds
import androidx.compose.ui.res.dimensionResource
import menu2.MenuItemIconModel

// Shows the remote image when a URL is set, otherwise the local drawable resource.
@Composable
fun MenuItemIcon(icon: MenuItemIconModel, contentColor: Color,) {
    Column {
        // The elvis fallback runs only when url is null: the let block yields the Unit returned by
        // AsyncImage, which is non-null. Only the remote image gets an explicit size from
        // DimenIds.iconSize.
        icon.url?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(DimenIds.iconSize)),
                colorFilter = ColorFilter.tint(contentColor),
            )
        } ?: run {
            // The lambda's icon is the drawable resource id and shadows the icon parameter.
            icon.iconRes?.let { icon ->
                Icon(
                    painter = painterResource(icon),
                    tint = contentColor,
                    contentDescription = null,
                )
            }
        }
    }
}
