/*
 * Builds the flight search screen: a toolbar, an optional banner, a headline, a search-type
 * selector, the input form for the chosen type, a search button, and a loading overlay. None of
 * these functions hold state of their own; everything they show comes from SearchState,
 * BannerUiModel and isLoading, and every user action goes back up through callbacks. Main-screen
 * events (back, feedback, closing the banner) go to onMainScreenEvent. Type switching and the
 * search request go to onSharedEvent. Form input goes to one of three per-type callbacks. The
 * search type in the state decides both which segment the selector starts on and which form is
 * drawn.
 */
package app.flightstatus.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import banner.Animator as BannerAnimator
import banner.BannerUiModel
import banner.TopBanner as BannerView
import chooser.AirportChooser
import chooser.FlightNumberChooser
import chooser.drawRouteChooser
import app.airport.search.ByAirportUiEvent
import app.bynumber.ByNumberEvent
import app.byroute.ByRouteAction
import app.designsystem.button.PrimaryButton
import spacing.SpacerLarge
import spacing.SpacerMedium
import spacing.screenHorizontalPadding
import app.ui.entry.DefaultLottieAnimation
import app.ui.entry.testTagId
import app.flightsearch.FlightSearchType
import app.resource.ViewIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import flight.routing.state.CopyText
import flight.routing.state.RoutingStateBase.RoutingState
import flightsearch.FlightSearchEvent
import flightsearch.SearchState
import flightstatus.search.mainscreen.MainScreenUiEvent
import segmentedcontrol.SegmentedControl

/**
 * Picks the form from the current search type and passes it only its own event callback, so the
 * other two callbacks are unused on each pass. If a FlightSearchType entry is added, it needs a
 * branch here and one in searchTypeStringMapper.
 */
@Composable
private fun CriteriaBasedContent(
    state: SearchState,
    onByNumberEvent: (ByNumberEvent) -> Unit,
    onByRouteEvent: (ByRouteAction) -> Unit,
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
) {
    when (state.searchCriteria.searchType) {
        FlightSearchType.BY_NUMBER -> FlightNumberChooser(state, onByNumberEvent)
        FlightSearchType.BY_ROUTE -> drawRouteChooser(state, onByRouteEvent)
        FlightSearchType.BY_AIRPORT -> AirportChooser(state, onByAirportEvent)
    }
}

/**
 * The only public entry point. It is stateless: the caller must feed the new state and flags back
 * in after handling each event, or the screen will not change.
 */
@Composable
@Suppress("LongMethod")
fun FlightSearch(
    state: SearchState,
    isLoading: Boolean,
    banner: BannerUiModel,
    onSharedEvent: (FlightSearchEvent) -> Unit,
    onMainScreenEvent: (MainScreenUiEvent) -> Unit,
    onByRouteEvent: (ByRouteAction) -> Unit,
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
    onByNumberEvent: (ByNumberEvent) -> Unit,
) = GroupAppToolbar(
    toolbarText = stringResource(ResourceIds.flightSearchTitle),
    navigationActionElement = {
        ToolbarBackButton(onClick = { onMainScreenEvent(MainScreenUiEvent.OnNavigateBackClicked) })
    },
    actionButtons = {
        ToolbarFeedbackButton(onClick = { onMainScreenEvent(MainScreenUiEvent.OnFeedbackButtonClicked) })
    },
    body = {
        Box(modifier = Modifier.fillMaxSize()) {
            // The banner sits inside the scrolling column, so it scrolls away with the form
            // instead of staying fixed at the top.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                TopBanner(
                    banner = banner,
                    onMainScreenEvent = onMainScreenEvent,
                )
                FlightSearchScreenContent(
                    state = state,
                    onSharedEvent = onSharedEvent,
                    onByRouteEvent = onByRouteEvent,
                    onByAirportEvent = onByAirportEvent,
                    onByNumberEvent = onByNumberEvent,
                )
            }
            // Semi-transparent overlay while a search is running
            if (isLoading) {
                // This is declared after the Column inside the Box, so it is drawn on top of the
                // whole form. It fills the box with half-transparent black behind the animation
                // while isLoading is true.
                DefaultLottieAnimation(
                    modifier = Modifier
                        .background(
                            Color.Black.copy(
                                alpha = 0.5f,
                            ),
                        )
                        .fillMaxSize(),
                )
            }
        }
    },
)

@Composable
private fun FlightSearchScreenContent(
    state: SearchState,
    onSharedEvent: (FlightSearchEvent) -> Unit,
    onByRouteEvent: (ByRouteAction) -> Unit,
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
    onByNumberEvent: (ByNumberEvent) -> Unit,
) {
    // The horizontal padding applies to the form only; the banner above it keeps the full width.
    Column(
        modifier = Modifier
            .padding(horizontal = screenHorizontalPadding())
            .fillMaxHeight(),
    ) {
        SpacerLarge()
        CopyText(
            text = stringResource(ResourceIds.flightSearchHeadline),
            type = RoutingState.Fallback,
        )
        SpacerMedium()
        SearchSelector(
            state = state,
            onSharedEvent = onSharedEvent,
        )
        SpacerLarge()
        CriteriaBasedContent(
            state = state,
            onByNumberEvent = onByNumberEvent,
            onByRouteEvent = onByRouteEvent,
            onByAirportEvent = onByAirportEvent,
        )
        SpacerLarge()
        // The button only sends ValidateAndSearch. Checking the input and starting the search are
        // left to whoever handles onSharedEvent.
        PrimaryButton(
            text = stringResource(ResourceIds.flightSearchButton),
            modifier = Modifier.testTagId(ViewIds.searchButton),
            onClick = { onSharedEvent(FlightSearchEvent.ValidateAndSearch) },
        )
    }
}

@Composable
private fun SearchSelector(
    state: SearchState,
    onSharedEvent: (FlightSearchEvent) -> Unit,
) {
    // The starting segment is the index of the current type in FlightSearchType.entries, so the
    // segment order follows the enum's declaration order; the second declared type gives position
    // 1. Whatever the control passes on a click is forwarded unchanged in UpdateSearchType.
    SegmentedControl(
        list = FlightSearchType.entries,
        modifier = Modifier.fillMaxWidth(),
        labelFormatter = searchTypeStringMapper(),
        initialSelectedPosition = FlightSearchType.entries.indexOf(state.searchCriteria.searchType),
        onclick = { onSharedEvent(FlightSearchEvent.UpdateSearchType(it)) },
    )
}

/**
 * Returns a composable lambda rather than strings, so that stringResource is called for each label
 * when the control draws it.
 */
@Composable
private fun searchTypeStringMapper(): @Composable (FlightSearchType) -> String = { type ->
    when (type) {
        FlightSearchType.BY_NUMBER -> stringResource(ResourceIds.searchByNumber)
        FlightSearchType.BY_ROUTE -> stringResource(ResourceIds.searchByRoute)
        FlightSearchType.BY_AIRPORT -> stringResource(ResourceIds.searchByAirport)
    }
}

@Composable
private fun TopBanner(
    banner: BannerUiModel,
    onMainScreenEvent: (MainScreenUiEvent) -> Unit,
) {
    // Visibility comes only from banner.isVisible. The close button just sends
    // OnHideBannerClicked, so the banner stays on screen until the caller passes in a model whose
    // isVisible is false.
    BannerAnimator(true, banner.isVisible) {
        // Builds a new model that copies the five incoming fields one by one. Any field not listed
        // here falls back to BannerUiModel's default.
        BannerView(
            uiModel = BannerUiModel(
                bannerType = banner.bannerType,
                message = banner.message,
                showCloseButton = banner.showCloseButton,
                isCollapsed = banner.isCollapsed,
                isVisible = banner.isVisible,
            ),
            onCloseClick = {
                onMainScreenEvent(MainScreenUiEvent.OnHideBannerClicked)
            },
        )
    }
}
