package list.item

import accessibility2.withCollectionInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.DimenIds
import app.resource.DrawableIds
import flight.routing.state.CopyText
import flight.routing.state.Error
import flight.routing.state.Loading
import flight.routing.state.RoutingStateBase.RoutingState

/**
 * Create an unordered list with a list of localized strings and a list type.
 *
 * Notes:
 *  - Provide the required list type (bullet or checkmark).
 *  - This component already uses [withCollectionInfo] with the list size to provide
 *    collection info (items)
 *  - This component also handles padding and spacing to ensure all entries are spaced equally
 *    with an offset for indentation
 *  - Without a [routingState], each list type falls back to its own default.
 */
@Composable
fun NotOrderedItemList(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    list: List<String>,
    listType: ListType,
    routingState: RoutingState? = null
) {
    // Reports list.size items to accessibility services. An empty list still produces the column,
    // with zero items and no children.
    Column(
        modifier = modifier.withCollectionInfo(
            rowCount = list.size,
            columnCount = 1
        ),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        for (string in list) {
            when (listType) {
                // Without a routingState, bullets fall back to Error and checkmarks to Loading, so
                // the two types can render differently.
                ListType.BULLET -> {
                    BulletPointListItem(
                        content = string,
                        routingState = routingState ?: Error
                    )
                }

                ListType.CHECKMARK -> {
                    CheckMarkListItem(
                        content = string,
                        routingState = routingState ?: Loading
                    )
                }
            }
        }
    }
}

@Composable
private fun BulletPointListItem(
    content: String,
    routingState: RoutingState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        val bulletCharacter = "\u2022"
        val outerPadding = dimensionResource(id = DimenIds.bulletPadding)
        // The bullet is decorative, so it is hidden from accessibility services
        CopyText(
            text = bulletCharacter,
            type = routingState,
            modifier = Modifier
                .padding(horizontal = outerPadding)
                .clearAndSetSemantics { }
        )
        // The weight gives the text the rest of the row, so wrapped lines stay indented past the
        // bullet.
        CopyText(
            modifier = Modifier.weight(1f),
            text = content,
            type = routingState
        )
    }
}

@Composable
private fun CheckMarkListItem(
    content: String,
    routingState: RoutingState
) {
    // Throws UnsupportedFlavorException when the current flavor has no matching theme.
    val theme = CheckMarkItemListTheme.value
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // A null description keeps the icon out of accessibility. The 4dp end padding separates it
        // from the text.
        Icon(
            painter = painterResource(DrawableIds.checkmark),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 4.dp,
                bottom = 0.dp
            ),
            tint = theme.iconTint
        )
        // The 8dp bottom padding adds to spacing, so checkmark entries sit further apart than
        // bullets. For example, spacing 4dp gives 12dp gaps.
        CopyText(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 2.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            text = content,
            type = routingState
        )
    }
}
