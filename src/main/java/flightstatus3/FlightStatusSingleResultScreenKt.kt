package flightstatus3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.LocalContentColor
import com.ixlelia.lhgroupapp.R
import app.flightstatus2.FlightStatusAction
import app.navigation2.NavigationAction
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.DefaultLottieAnimation
import app.ui.entry.testTagId
import app.ui.flightcard.FlightCardTheme
import app.ui.flightcard.FlightCardUiModel
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarActionButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import gardaVex.defaultCardShadow
import compose.util.VerticalScrollableColumn
import spacing.getMarginDefault

/**
 * A composable function that displays a single flight result screen.
 *
 * @param flightCard A [FlightCardUiModel] that contains the flight information to display,
 * or null while it is not available yet, in which case a loading animation is shown.
 * @param isCollapsed Indicates whether the toolbar is in a collapsed state.
 * @param uiAction A callback to handle UI actions, such as when a user interacts with the flight card.
 * @param toolbarAction A callback to handle the actions of the toolbar buttons.
 */
@Composable
fun showSingleResult(
    flightCard: FlightCardUiModel?,
    isCollapsed: Boolean,
    uiAction: (FlightStatusAction) -> Unit,
    toolbarAction: (NavigationAction) -> Unit
) {
    // Pulling down refreshes the flight; the overflow button opens its quick actions.
    GroupAppToolbar(
        toolbarText = stringResource(ResourceIds.xyzFlightStatus),
        isPullToRefreshEnabled = true,
        isCollapsed = isCollapsed,
        onRefresh = { sendDefaultAction(uiAction) },
        actionButtons = { ToolbarFeedbackButton(onClick = { toolbarAction(NavigationAction.HelpAndFeedback()) }) },
        navigationActionElement = { ToolbarBackButton(onClick = { toolbarAction(NavigationAction.Back) }) },
        overflowButtons = { ToolbarActionButton(iconRes = R.drawable.ic_more_options, labelRes = R.string.more_options, tintId = R.id.flight_status_more_options, color = LocalContentColor.current) { uiAction(FlightStatusAction.OnOverflowButtonClicked) } },
        body = {
            flightCard?.let {
                showResultsDetail(it, uiAction)
            } ?: run {
                // A null card means the data is not available yet, so the animation fills the
                // whole content area instead of a card.
                DefaultLottieAnimation(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    )
}

/**
 * A pull to refresh is reported to uiAction as OnPullToRefresh, while the back button sends
 * NavigationAction.Back to toolbarAction.
 */
private fun sendDefaultAction(
    uiAction: (FlightStatusAction) -> Unit
) {
    uiAction(FlightStatusAction.OnPullToRefresh)
}

/**
 * A composable function that displays the details of a flight result.
 *
 * @param uiModel A [FlightCardUiModel] that contains the details to display.
 * @param uiAction A callback to handle UI actions, such as when a user interacts with the flight card.
 *
 * This function renders a flight card with detailed information, followed by
 * [FlightStatusSingleResultComposable], which sends [FlightStatusAction.BookNowClick].
 */
@Composable
fun showResultsDetail(
    uiModel: FlightCardUiModel, uiAction: (FlightStatusAction) -> Unit
) {
    VerticalScrollableColumn(
        modifier = Modifier.testTagId(ViewIds.singleResultListView)
    ) {
        Column {
            // The container is transparent so the content's own background shows through; the
            // shape always comes from the daytime theme.
            Card(
                modifier = Modifier
                    .padding(getMarginDefault())
                    .defaultCardShadow()
                    .testTagId(ViewIds.singleResultCard),
                shape = FlightCardTheme.get().cardShape,
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent,
                )
            ) {
                FlightStatusCardContent(uiModel, uiAction)
            }
            // This sits outside the Card, so it is not clipped to the card shape but still scrolls
            // with it in the same column.
            FlightStatusSingleResultComposable { uiAction(FlightStatusAction.BookNowClick) }
        }
    }
}
