/*
 * Renders a full-width column that holds a header row and a lazy list of recently searched
 * airports, and turns user taps into AirportChooserEvent values passed to a single onAction
 * callback. The header link sends ClearRecentAirports, and a click on a row sends AirportSelected
 * carrying that row's airport. The private helpers only wrap onAction, so each child composable
 * gets a narrower callback. Nothing is remembered here, so each recomposition shows exactly the
 * galveTixItems passed in.
 */
package airport.compose

import accessibility2.visibleFocusBorder
import airport.model.AirportItemUiModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixlelia.lhgroupapp.airport.AirportChooserEvent
import designsystem.AppTheme
import app.resource.DimenIds
import app.resource.DrawableIds
import divider.GroupAppDivider
import kotlinx.collections.immutable.toImmutableList
import spacing.getMarginDefault
import spacing.getMarginLarge
import recentairportitems.GalveTixItem
import app.resources3.ResourceIds
import textlink.TextLink
import textlink.TextLinkCustomIcon
import textlink.TextLinkSize

@Composable
fun AirportChooserRecentAirports(galveTixItems: List<GalveTixItem>, onAction: (AirportChooserEvent) -> Unit = { ignoreSelection(it) }) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The header link clears the recent searches; only a list selection carries an airport.
        RecentAirportsHeader(onBrowse = { onBrowseClick(onAction) })
        // This wraps onAction so that the list only deals with AirportItemUiModel, while the
        // parent builds the event.
        RecentAirportsList(galveTixItems, onAirportSelected = { onAirportSelected(onAction, it) })
    }
}

/**
 * This is the default onAction, and its body is empty, so a caller that leaves out onAction gets a
 * list that shows airports but drops every event.
 */
private fun ignoreSelection(it: AirportChooserEvent) {
}

private fun onAirportSelected(onAction: (AirportChooserEvent) -> Unit, it: AirportItemUiModel) {
    onAction(AirportChooserEvent.AirportSelected(it))
}

private fun onBrowseClick(onAction: (AirportChooserEvent) -> Unit) {
    onAction(AirportChooserEvent.ClearRecentAirports)
}

@Composable
private fun RecentAirportsHeader(onBrowse: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = DimenIds.headerHeight))
            .visibleFocusBorder()
            .padding(horizontal = getMarginLarge()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(id = ResourceIds.recentAirportsTitle),
            style = AppTheme.typography.bodySmall
        )
        // onBrowse is passed on unchanged, so clicking the link runs onBrowseClick from the
        // parent.
        TextLink(
            text = stringResource(id = ResourceIds.recentAirportsLink),
            forceCustomIcon = TextLinkCustomIcon(DrawableIds.linkIcon),
            size = TextLinkSize.M,
            onClick = onBrowse
        )
    }

    GroupAppDivider(
        modifier = Modifier.padding(horizontal = getMarginLarge())
    )
}

@Composable
private fun RecentAirportsList(
    galveTixItems: List<GalveTixItem>,
    onAirportSelected: (AirportItemUiModel) -> Unit
) {
    LazyColumn(
        modifier = Modifier.padding(top = getMarginDefault())
    ) {
        // No key is given, so items are tracked by position only, and the list is converted to an
        // immutable list on every recomposition.
        items(galveTixItems.toImmutableList()) { item ->
            // The item's own airport is reported, not the lambda's argument
            GalveTixListItem(item = item, onAirportSelected = {
                onAirportSelected(item.airport)
            })
        }
    }
}

@Composable
private fun GalveTixListItem(
    item: GalveTixItem,
    onAirportSelected: (AirportItemUiModel) -> Unit) {
    // Height, colors and text styles all come from the style defaults, which are read on each
    // composition of the row.
    val style = GalveTixListItemStyle.defaults()
    // The whole row is the click target, and the focus border matches the header's border so
    // keyboard focus stays visible.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(style.height)
            .visibleFocusBorder()
            .clickable {
                onAirportSelected(item.airport)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(
                start = getMarginLarge()
            ),
            text = item.airport.shortName,
            color = style.titleColor,
            style = style.titleTextStyle
        )

        // SpaceBetween pushes this text to the right end, where it shows the item's recent
        // searches already formatted as one string.
        Text(
            modifier = Modifier.padding(
                end = getMarginLarge()
            ),
            text = item.recentSearchesAsString,
            color = style.subtitleColor,
            style = style.subtitleTextStyle
        )
    }
}
