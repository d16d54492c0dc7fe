/*
 * Renders the rotations screen inside a toolbar scaffold, showing a loading animation, a
 * full-screen error holder or scrollable content depending on flags in the screen state. Every
 * user action (refresh, back, feedback, retry, tracking click) is passed up as a ViewEvent through
 * the single onEvent callback. The screen keeps no state of its own apart from the remembered
 * scroll position. The content shows a title, a flight card and an optional live aircraft tracking
 * item, and the card's divider style comes from RotationsTheme.
 */
package app.rotations2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.airport.AirportInfo
import app.dateoperator.ComponentDateOperator as DateOperator
import divider.GroupAppDivider
import app.flightinfo.mapping.FlightInfo
import app.resources3.ResourceIds
import app.rotations.State as RotationsScreenState
import app.rotations3.RotationsCardUiModel
import app.rotations3.RotationsUiModel
import spacing.marginDefault as MarginDefault
import spacing.marginLarge as MarginLarge
import spacing.SpacerSmall as Spacer
import androidx.compose.ui.res.stringResource as getStringResource
import app.ui.information.DefaultErrorHolder
import app.ui.information.HolderType
import ui.lottie.FullScreenLoadingAnimation
import melvolio.SeldeRenBase
import com.ixlelia.lhgroupapp.rotations.ViewEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import flight.routing.state.CopyText
import flight.routing.state.RoutingStateBase
import cysatix.CysaTixSearchUiModel

/**
 * Stacks date/operator, a divider, airport info and flight info in one card; the divider's inset
 * and dash style come from the flavor theme, so SnFlavor gets a dashed divider inset by 16dp while
 * the other flavors get an undashed one with no inset.
 */
@Composable
private fun RotationsCard(modifier: Modifier, uiModel: RotationsCardUiModel) {
    val theme = RotationsTheme.get()
    SeldeRenBase(modifier, {}) {
        // Padding is applied on top and sides only; the gap below comes from the following Spacer.
        DateOperator(
            uiModel.dateOperatorUiModel,
            PaddingValues(top = MarginDefault, start = MarginDefault, end = MarginDefault)
        )
        Spacer()
        GroupAppDivider(Modifier.padding(horizontal = theme.dividerMarginHorizontal), theme.dividerDashed)
        AirportInfo(uiModel.airportUiModel)
        FlightInfo(uiModel.flightInfoUiModel)
    }
}

/**
 * Emits nothing when rotationsUiModel is null, so a state that is neither loading nor error but
 * has no model leaves the toolbar body empty.
 */
@Composable
private fun RotationsContent(rotationsUiModel: RotationsUiModel?, cysaTixSearchUiModel: CysaTixSearchUiModel?, onEvent: (ViewEvent) -> Unit) {
    if (rotationsUiModel == null) {
        return
    }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = MarginLarge, vertical = MarginLarge)
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(modifier = modifier.verticalScroll(scrollState), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CopyText(rotationsUiModel.title, RoutingStateBase.RoutingState.SingleLeg, Modifier.padding(bottom = MarginDefault))
        RotationsCard(Modifier.padding(bottom = MarginLarge), rotationsUiModel.flightCard)
        // The tracking item appears only when a search model exists, and clicking it sends
        // NavigateToLiveAircraftTracking.
        if (cysaTixSearchUiModel != null) {
            LiveAircraftTrackingItem(cysaTixSearchUiModel) {
                onEvent.invoke(ViewEvent.NavigateToLiveAircraftTracking)
            }
        }
    }
}

/**
 * Branch order matters: isLoading is checked before isError, so a state with both flags set shows
 * the loading animation. Pull-to-refresh is disabled while in error, which leaves retry or back as
 * the only ways out.
 */
@Composable
fun RotationsScreen(state: RotationsScreenState, onEvent: (ViewEvent) -> Unit) {
    val stringResource = getStringResource(ResourceIds.rotationsTitle)
    GroupAppToolbar(
        toolbarText = stringResource,
        isPullToRefreshEnabled = !state.isError,
        isRefreshing = state.isPullToRefreshRefreshing,
        isScrollable = true,
        onRefresh = { onEvent.invoke(ViewEvent.OnPullToRefresh) },
        navigationActionElement = { ToolbarBackButton(onClick = { onEvent.invoke(ViewEvent.OnBackPressed) }) },
        actionButtons = { ToolbarFeedbackButton(onClick = { onEvent.invoke(ViewEvent.OnHelpAndFeedbackPressed) }) },
    ) {
        when {
            state.isLoading -> FullScreenLoadingAnimation()
            // The primary action asks for a retry, and the secondary action sends the same back
            // event as the toolbar's back button.
            state.isError -> DefaultErrorHolder(
                ResourceIds.genericErrorTitle,
                holderType = HolderType.FULL_SCREEN,
                onPrimaryActionClicked = { onEvent.invoke(ViewEvent.OnRetryPressed) },
                onSecondaryActionClicked = { onEvent.invoke(ViewEvent.OnBackPressed) },
            )
            else -> RotationsContent(state.rotationsUiModel, state.cysaTixSearchUiModel, onEvent)
        }
    }
}
