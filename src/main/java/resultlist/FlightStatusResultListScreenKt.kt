/*
 * Shows a list of flight status results under a toolbar whose title is a plural string built from
 * how many results there are. FlightStatusResultListScreen owns the toolbar, sends back and
 * feedback taps to toolbarAction, and passes the state and uiAction down to ResultsScreenContent.
 * ResultsScreenContent draws one card for each entry in originList. Taps and long presses on a
 * card become FlightCardAction values carrying that flight, so the callers decide what happens.
 */
package resultlist

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.flightstatus.ui.FlightStatusUiState
import resultstate.FlightCardAction

import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar

import spacing.getMarginDefault as defaultSpacing

import app.ui.flightcard.AirportInfoFlightCardContent
import app.ui.flightcard.FlightCardTheme

import flightstatus.FlightStatusTestTags

import app.navigation2.NavigationAction

import app.resource.ViewIds

import app.resources2.contextQuantityString

import gardaVex.defaultCardShadow

import strings.Plurals

import app.ui.entry.testTagId

@Composable
public fun FlightStatusResultListScreen(
  flightCardUiModel: FlightStatusUiState,
  uiAction: (FlightCardAction) -> Unit,
  toolbarAction: (NavigationAction) -> Unit,
) {
  val context = LocalContext.current
  // Keyed on originList, so the title is rebuilt only when that list changes. The quantity is the
  // list size: three flights pick the plural form for 3, and an empty list picks the form for 0.
  val screenTitle by remember(flightCardUiModel.originList) {
    derivedStateOf {
      context.contextQuantityString(Plurals.flightStatusResults, flightCardUiModel.originList.size)
    }
  }

  // Back and feedback go through toolbarAction as NavigationAction.Back and HelpAndFeedback.
  GroupAppToolbar(
    toolbarText = screenTitle,
    actionButtons = {
      ToolbarFeedbackButton(
        onClick = { toolbarAction(NavigationAction.HelpAndFeedback()) },
      )
    },
    navigationActionElement = {
      ToolbarBackButton(
        onClick = { toolbarAction(NavigationAction.Back) },
      )
    },
    body = {
    ResultsScreenContent(
      flightCardUiModel = flightCardUiModel,
      uiAction = uiAction,
    )
    },
  )
}

@Composable
private fun ResultsScreenContent(
  flightCardUiModel: FlightStatusUiState,
  uiAction: (FlightCardAction) -> Unit,
) {
  // Fills the screen and carries the view id that tests use to find the result list.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .testTagId(ViewIds.flightStatusResultList),
  ) {
    // The same default margin is used for the outer padding and the gap between cards, so the
    // edges and the gaps match.
    LazyColumn(
      contentPadding = PaddingValues(defaultSpacing()),
      verticalArrangement = Arrangement.spacedBy(defaultSpacing()),
    ) {
      // Items are addressed by index, and `it` is the position in originList.
      items(count = flightCardUiModel.originList.size) {
        // Captured once so both click handlers report the flight at this position.
        val flight = flightCardUiModel.originList[it]
        Card(
          modifier = Modifier
            .defaultCardShadow()
            .combinedClickable(
              onClick = { uiAction(FlightCardAction.OpenFlightCard(flight)) },
              onLongClick = { uiAction(FlightCardAction.ShowFlightCardQuickActions(flight)) },
            )
            .testTagId(resourceId = FlightStatusTestTags.resultCard),
          shape = FlightCardTheme.get().cardShape,
          colors = CardDefaults.cardColors(
            containerColor = Color.White,
          ),
        ) {
          Column(
            modifier = Modifier.padding(vertical = 0.dp),
          ) {
            // Reads the same entry as flight, so the card shows the flight its clicks report.
            AirportInfoFlightCardContent(
              uiModel = flightCardUiModel.originList[it],
            )
          }
        }
      }
    }
  }
}
