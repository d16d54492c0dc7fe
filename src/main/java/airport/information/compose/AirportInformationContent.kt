/*
 * Shows a list of airports as a horizontal pager under a scrollable tab row, and keeps the
 * highlighted tab tied to the pager's current page. A tab click animates the pager to that
 * airport. A swipe makes an accessibility announcement. A shared flag holds back the announcement
 * while a tab-driven scroll runs. Nothing is drawn when the list is empty.
 */
package airport.information.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.ixlelia.lhgroupapp.lorvato.airpotinformation.AirportInformationAction
import com.ixlelia.lhgroupapp.lorvato.airpotinformation.AirportListState
import dimens.getMarginLarge
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.resources3.ResourceIds
import scrolling.VerticalScrollableColumn
import tabselector.tabSelectorScrollable

@Composable
internal fun AirportInformationContent(
    state: AirportListState.Result,
    uiAction: (AirportInformationAction) -> Unit
) {
    val airports = state.airports
    if (airports.isNotEmpty()) {
        val pageAnnouncement = stringResource(ResourceIds.pageAnnouncement)
        // The page count is read through a lambda, so the pager follows the size of the list it
        // captured.
        val pagerState = rememberPagerState(
            initialPage = state.initSelection,
            pageCount = { airports.count() }
        )
        val scope = rememberCoroutineScope()

        // Turned off while a tab click scrolls the pager, so only swipes are announced.
        val announcePageWhenSwiped = remember { mutableStateOf(true) }

        val view = LocalView.current

        LaunchedEffect(pagerState) {
            // drop(1) skips the first emission, which is the starting page, so opening the screen
            // makes no announcement. Only later page changes are checked against the flag.
            snapshotFlow { pagerState.currentPage }.drop(1).collect {
                if (announcePageWhenSwiped.value) view.announceForAccessibility(
                    pageAnnouncement
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // Each tab title is the location name followed by the code in brackets, so a location
            // "X" with code "Y" shows "X (Y)".
            tabSelectorScrollable(
                items = state.airports,
                itemTitle = { it.airport.location.name + " (" + it.airport.code + ")" },
                itemNumber = { it.airport.number.toString() },
                itemIndex = pagerState.currentPage,
                itemClicked = {
                    val index = state.airports.indexOf(it)
                    announcePageWhenSwiped.value = false
                    scope.launch {
                        // The flag turns back on only after the animation ends, so pages passed
                        // during the animated scroll are not announced.
                        pagerState.animateScrollToPage(index)
                        announcePageWhenSwiped.value = true
                    }
                })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) {
                VerticalScrollableColumn(Modifier.fillMaxWidth().padding(horizontal = getMarginLarge())) {
                    // The page index maps one-to-one to an airport in the same list the tabs use,
                    // so page and tab positions always match.
                    AirportInformationPage(state.airports[it], uiAction)
                }
            }
        }
    }
}
