/*
 * Draws one past flight as a card on SeldeRenBase: onClick is its primary action, onLongClick its
 * secondary action, and the header message has its own onClickPnr handler. The body stacks class
 * and stops, airport and footer sections from the RecentFlightUiModel in that order.
 */
package app.flights.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import melvolio.SeldeRenBase
import app.designsystem.header.HeaderOnlyMessage
import spacing.SpacerMedium
import app.airport.AirportInfo
import com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo.ClassAndStopsInfo
import app.flights.testing.FlightTestTags
import app.ui.entry.testTagId

@Composable
fun PastFlightCard(
    uiModel: RecentFlightUiModel,
    onLongClick: () -> Unit,
    onClickPnr: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SeldeRenBase(
        modifier = modifier,
        primaryAction = onClick,
        secondaryAction = onLongClick,
        header = {
            HeaderOnlyMessage(
                uiModel.header,
                onClick = onClickPnr
            )
        }
    ) {
        // The test tag sits on the body column, so tests match the card content rather than the
        // header.
        Column(
            modifier = Modifier.testTagId(FlightTestTags.PAST_FLIGHT_CARD)
        ) {
            ClassAndStopsInfo(uiModel.classAndStopsInfo)
            AirportInfo(uiModel.airportInfo)
            PastFlightFooter(uiModel.footerStart, uiModel.footerEnd)
            SpacerMedium()
        }
    }
}
