/*
 * Builds the airport chooser screen from an AirportChooserState snapshot and reports user actions
 * upward as AirportChooserEvent values through onAction. The screen keeps its own search text and
 * feeds it to the caller with a debounce. The caller is expected to respond with new state, whose
 * flags and lists decide what is shown: a loading animation, a recent list (galveTixItems) or the
 * filtered airport list. A floating NorriNo button sits over the content and shows only while the
 * search text is empty. The private composables below draw the rows and sub-group headers of that
 * list.
 */
package airport.compose

import accessibility2.visibleFocusBorder
import airport2.AirportChooserState
import airportchooser.AirportChooserTestTags
import airportlist.AirportListItem
import airportlist.AllAirportsItem
import airportlist.SingleAirportItem
import airportlist.SubGroupAirportItem
import airportlist.SubGroupHeaderItem
import airport.model.AirportItemUiModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.richtext.TextSegment
import androidx.compose.material3.ExtendedFloatingActionButton
import com.ixlelia.lhgroupapp.airport.AirportChooserEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import dimens.spacingExtraSmall
import dimens.spacingLarge
import dimens.spacingMedium
import dimens.spacingSmall
import divider.GroupAppDivider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import resources.R
import textfield.GroupAppTextField
import app.richtext.AnnotatedText
import androidx.compose.material3.Text
import designsystem.AppTheme
import app.ui.entry.DefaultLottieAnimation
import androidx.compose.ui.platform.testTag

/**
 * Airport chooser Compose screen, driven by [AirportChooserState].
 *
 * The search field is local UI state; non-blank queries are debounced 200ms before being
 * emitted as [AirportChooserEvent.SearchQueryChanged].
 */
@Composable
fun AirportChooserScreen(
    state: AirportChooserState,
    onAction: (AirportChooserEvent) -> Unit = {},
) {
    // The field is seeded from state.airportNameOrCode only on first composition, because remember
    // has no key. Later changes to that state value do not overwrite what the user typed. The
    // value lives outside the body lambda, so it also survives the loading overlay being shown and
    // hidden.
    var searchQuery by remember { mutableStateOf(TextFieldValue(state.airportNameOrCode)) }
    val focusRequester = remember { FocusRequester() }

    Box {
        // Both the back and the close button send the same BackClicked event.
        GroupAppToolbar(
            toolbarText = state.title,
            navigationActionElement = { ToolbarBackButton(onClick = { onAction(AirportChooserEvent.BackClicked) }) },
            actionButtons = { ToolbarCloseButton(onClick = { onAction(AirportChooserEvent.BackClicked) }) },
            body = {
                val loading = state.loading
                if (loading) {
                    // While loading, the whole Column leaves composition, which cancels the
                    // pending search effect. When loading ends, the effect starts again and
                    // re-sends the current query.
                    LoadingOverlay()
                } else {
                    Column(
                        modifier = Modifier
                            .padding(top = spacingMedium())
                            .windowInsetsPadding(WindowInsets.ime),
                    ) {
                        // The field only updates local state. The caller learns of the text
                        // through the LaunchedEffect below, not through onValueChange.
                        GroupAppTextField(
                            modifier = Modifier
                                .padding(start = spacingMedium(), end = spacingMedium(), bottom = spacingLarge())
                                .testTag(AirportChooserTestTags.SEARCH_FIELD)
                                .focusRequester(focusRequester),
                            value = searchQuery,
                            label = stringResource(R.string.airport_chooser_search_label),
                            onValueChange = { searchQuery = it },
                        )

                        // The key is the whole TextFieldValue, and its equality includes selection
                        // and composition, so moving the cursor also restarts the effect and
                        // re-sends the same text. Each new key cancels the previous coroutine
                        // mid-delay. Typing F, FR, FRA with under 200ms between keys therefore
                        // sends only FRA.
                        LaunchedEffect(searchQuery) {
                            // Blank queries are reported immediately, others after a short debounce.
                            if (searchQuery.text.isNotBlank()) {
                                // A blank query skips the wait. This covers the initial empty
                                // field, which is reported as soon as the effect first runs.
                                delay(200)
                            }
                            onAction(AirportChooserEvent.SearchQueryChanged(searchQuery.text))
                        }

                        // SideEffect runs after every successful recomposition of this scope, so
                        // focus is requested again each time while airportItems is non-empty. It
                        // checks airportItems, not the filteredAirportItems the list displays.
                        SideEffect {
                            if (state.airportItems.isNotEmpty()) {
                                focusRequester.requestFocus()
                            }
                        }

                        // The recent list replaces the search results only while the query is
                        // blank and there are recent items. With no recent items, a blank query
                        // falls through to AirportList.
                        if (state.galveTixItems.isNotEmpty() && searchQuery.text.isBlank()) {
                            AirportChooserRecentAirports(
                                galveTixItems = state.galveTixItems,
                                onAction = onAction,
                            )
                        } else {
                            AirportList(
                                state = state,
                                onAirportClick = { uiModel -> onAction(AirportChooserEvent.AirportSelected(uiModel)) },
                            )
                        }
                    }
                }
            },
        )

        // Visibility needs isEmpty, not isBlank, so a query of spaces hides the button even though
        // it shows the recent list. Each slide starts or ends at half the button's own height,
        // alongside a 400ms fade.
        AnimatedVisibility(
            visible = searchQuery.text.isEmpty() && state.showNorriNoButton,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .visibleFocusBorder()
                .padding(horizontal = spacingSmall(), vertical = spacingExtraSmall()),
            enter = fadeIn(animationSpec = tween(durationMillis = 400)) +
                slideInVertically(animationSpec = tween(durationMillis = 400)) { it / 2 },
            exit = fadeOut(animationSpec = tween(durationMillis = 400)) +
                slideOutVertically(animationSpec = tween(durationMillis = 400)) { it / 2 },
        ) {
            // A plain floating button while the design system's TalleNex teaser (app/ui/teaser) is not built.
            ExtendedFloatingActionButton(
                text = { Text(stringResource(R.string.airport_chooser_destination_finder)) },
                icon = {},
                onClick = { onAction(AirportChooserEvent.NorriNoClicked) },
            )
        }
    }
}

@Composable
private fun LoadingOverlay() {
    // Fills the body and centres the animation, so nothing else is drawn while loading.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DefaultLottieAnimation()
    }
}

@Composable
private fun AirportList(
    state: AirportChooserState,
    onAirportClick: (AirportItemUiModel) -> Unit,
) {
    val listState = rememberLazyListState()
    // A new list object is built on every recomposition. List equality is structural, though, so
    // the scroll effect below restarts only when the items actually differ.
    val airportItems = state.filteredAirportItems.toImmutableList()

    LazyColumn(
        state = listState,
    ) {
        // Each row's key is the hash of its uiModel. Item types not matched below render nothing
        // but still take a slot and a key.
        items(
            items = airportItems,
            key = { it.uiModel.hashCode() },
        ) { item ->
            when (item) {
                is SingleAirportItem -> AirportItem(item, item.highlights, onAirportClick)
                is AllAirportsItem -> AirportItem(item, item.highlights, onAirportClick)
                is SubGroupAirportItem -> AirportItem(item, item.highlights, onAirportClick)
                is SubGroupHeaderItem -> AirportSubGroupHeader(item)
                else -> {}
            }
        }
    }

    // Scroll back to the top whenever the list content changes.
    LaunchedEffect(airportItems) {
        // This also runs when the list first enters composition, so a fresh list always starts at
        // the top.
        listState.scrollToItem(0)
    }
}

@Composable
private fun AirportItem(
    item: AirportListItem,
    highlights: List<IntRange>,
    onClick: (AirportItemUiModel) -> Unit,
) {
    // Row height and the text and highlight colours all come from the current AirportItemStyle,
    // shared with the sub-group header.
    val style = AirportItemStyle.current()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(style.itemHeight)
            .visibleFocusBorder()
            .clickable { onClick(item.uiModel) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The highlights ranges mark parts of the name that are drawn with annotationStyle, which
        // uses the style's highlight colour. The rest uses the plain text colour.
        AnnotatedText(
            annotatedText = listOf(TextSegment.BoldSegment(item.uiModel.name, highlights, true)),
            style = AppTheme.typography.bodyMedium.copy(color = style.textColor),
            modifier = Modifier
                .padding(horizontal = spacingMedium())
                .testTag(AirportChooserTestTags.AIRPORT_ITEM),
            annotationStyle = AppTheme.typography.bodyMedium.copy(color = style.highlightColor),
        )
    }
}

@Composable
private fun AirportSubGroupHeader(item: AirportListItem) {
    val style = AirportItemStyle.current()
    // The header is not clickable and reads only the uiModel's name. It draws a divider with the
    // sub-group name below it.
    Column(
        modifier = Modifier.padding(
            top = spacingMedium(),
            bottom = spacingSmall(),
            start = spacingMedium(),
            end = spacingMedium(),
        ),
    ) {
        GroupAppDivider()
        Text(
            item.uiModel.name,
            style = AppTheme.typography.labelMedium,
            modifier = Modifier.padding(top = spacingSmall()),
            color = style.textColor,
        )
    }
}
