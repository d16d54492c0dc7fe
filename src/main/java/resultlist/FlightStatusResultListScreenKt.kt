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

import resultlistmodel.BarcodeScanningStartedCallback
import resultlistmodel.ResultAction

import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar

import dimens.defaultSpacing

import app.ui.flightcard.AirportInfoFlightCardContent
import app.ui.flightcard.FlightCardTheme

import flightstatus.FlightStatusTestTags

import app.navigation2.NavigationAction

import app.resource.ViewIds

import resources.contextQuantityString

import shadow.defaultCardShadow

import strings.Plurals

import testtag.testTagId

@Composable
public fun FlightStatusResultListScreen(
  flightCardUiModel: BarcodeScanningStartedCallback,
  uiAction: (ResultAction) -> Unit,
  toolbarAction: (NavigationAction) -> Unit,
) {
  val context = LocalContext.current
  // Keyed on the flights list, so the title is rebuilt when a new list arrives. The plural form
  // follows the count: one flight picks the singular string and three flights pick the plural.
  val screenTitle by remember(flightCardUiModel.flights) {
    derivedStateOf {
      contextQuantityString(context, Plurals.flightStatusResults, flightCardUiModel.flights.size)
    }
  }

  // Back is wired two ways. The toolbar's own back click reports ResultAction.Back through
  // uiAction, while the back button composable sends NavigationAction.Back through toolbarAction.
  GroupAppToolbar(
    baseTitle = screenTitle,
    isCollapsible = true,
    showDivider = true,
    showFeedbackButton = flightCardUiModel.showFeedbackButton,
    showActions = true,
    onBackClick = { uiAction(ResultAction.Back) },
    actions = {
      ToolbarFeedbackButton(
        onClick = { toolbarAction(NavigationAction.HelpAndFeedback()) },
      )
    },
    backButton = {
      ToolbarBackButton(
        onClick = { toolbarAction(NavigationAction.Back) },
      )
    },
  ) {
    ResultsScreenContent(
      flightCardUiModel = flightCardUiModel,
      uiAction = uiAction,
    )
  }
}

@Composable
private fun ResultsScreenContent(
  flightCardUiModel: BarcodeScanningStartedCallback,
  uiAction: (ResultAction) -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .testTagId(ViewIds.flightStatusResultList),
  ) {
    // The same spacing value is used for the outer padding and for the gap between cards.
    LazyColumn(
      contentPadding = PaddingValues(defaultSpacing()),
      verticalArrangement = Arrangement.spacedBy(defaultSpacing()),
    ) {
      // Items are addressed by index and have no key, so each card is tied to its position in the
      // list rather than to a particular flight.
      items(count = flightCardUiModel.flights.size) {
        val flight = flightCardUiModel.flights[it]
        // A tap selects the flight and a long press sends ResultAction.Action for it.
        Card(
          modifier = Modifier
            .defaultCardShadow()
            .combinedClickable(
              onClick = { uiAction(ResultAction.Select(flight)) },
              onLongClick = { uiAction(ResultAction.Action(flight)) },
            )
            .testTagId(tag = FlightStatusTestTags.resultCard),
          shape = FlightCardTheme.cardStyle().shape,
          colors = CardDefaults.cardColors(
            containerColor = Color.h(),
          ),
        ) {
          Column(
            modifier = Modifier.padding(vertical = 0.dp),
          ) {
            AirportInfoFlightCardContent(
              flightCardModel = flightCardUiModel.flights[it],
            )
          }
        }
      }
    }
  }
}
