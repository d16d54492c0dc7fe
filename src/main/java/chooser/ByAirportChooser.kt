package chooser

import app.airport.search.ByAirportUiEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import dates.DateFormatter
import datetime.getDateTimeFormatter
import spacing.SpacerMedium
import flightsearch.SearchState
import inputs.YourTextField
import app.resources3.ResourceIds
import segmentedcontrol.SegmentedControl
import app.flightstatus.compose.Slider24H
import app.ui.entry.testTagId
import app.resource.ViewIds
import app.booking.emptyString
import app.flightstatus.search.TimeRangeData
import app.flightstatus.validation.FlightStatusSearchValidation.ByAirportFlightStatusSearchValidation

/**
 * Airport search form. It holds no state of its own: every value is read from uiState on each
 * recomposition, and every user action goes out as a ByAirportUiEvent.
 */
@Composable
fun AirportChooser(
    uiState: SearchState,
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
) {
    // This is null when the validation is for another search mode, so the airport field then shows
    // no error.
    val byAirportValidationError = uiState.validation as? ByAirportFlightStatusSearchValidation
    val dateFormat = getDateTimeFormatter()
    val displayDate = DateFormatter.format(dateFormat, uiState.searchCriteria.byAirportCriteria.date)
    // This is rebuilt from state on every recomposition. That is fine because the field is
    // read-only and has no local edits to keep.
    val dateTextValue = TextFieldValue(displayDate)
    val focusManager = LocalFocusManager.current
    Column {
        // Read-only field; a click opens the airport selection.
        YourTextField(
            label = stringResource(ResourceIds.airportTitle),
            value = TextFieldValue(uiState.searchCriteria.byAirportCriteria.airportName),
            readOnly = true,
            hasError = byAirportValidationError?.searchByAirportTvError == true,
            onFocused = { selectCurrentAirport(onByAirportEvent, uiState) },
            modifier = Modifier.testTagId(ViewIds.airportTitle)
        )
        SpacerMedium()
        // Items are the two directions, sent as DirectionSelected and kept as the criteria's
        // dateType (0 is the default). Any other index gets an empty title.
        SegmentedControl(
            list = listOf(
                0,
                1
            ),
            initialSelectedPosition = uiState.searchCriteria.byAirportCriteria.dateType,
            labelFormatter = { item ->
                when (item) {
                    0 -> stringResource(ResourceIds.tabAirport)
                    1 -> stringResource(ResourceIds.tabFlightNumber)
                    else -> emptyString()
                }
            },
            onclick = { onTabSelected(onByAirportEvent, it) }
        )
        SpacerMedium()
        // Read-only date field. Gaining focus acts as a click that sends DateClicked rather than
        // opening text editing.
        YourTextField(
            label = stringResource(ResourceIds.searchButton),
            value = dateTextValue,
            readOnly = true,
            onFocused = { onClearFocusClicked(focusManager, onByAirportEvent, uiState) },
            modifier = Modifier.testTagId(ViewIds.airportSearchButton),
            trailingContent = {
                Icon(Icons.Default.DateRange, contentDescription = null)
            }
        )
        SpacerMedium()
        Slider24H(
            modifier = Modifier.testTagId(ViewIds.airportAirlineField),
            timeRangeData = uiState.searchCriteria.byAirportCriteria.timeRangeData,
            onTimeRangeSelected = {
                onTimeRangeSelected(onByAirportEvent, it)
            }
        )
    }
}

/**
 * Focus is cleared before the event so the read-only date field does not keep focus.
 */
private fun onClearFocusClicked(
    focusManager: FocusManager,
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
    uiState: SearchState
) {
    focusManager.clearFocus()
    onByAirportEvent(ByAirportUiEvent.DateClicked(uiState.searchCriteria.byAirportCriteria.date))
}

private fun onTimeRangeSelected(
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
    it: TimeRangeData
) {
    onByAirportEvent(ByAirportUiEvent.TimeRangeSelected(it))
}

private fun onTabSelected(onByAirportEvent: (ByAirportUiEvent) -> Unit, it: Int) {
    onByAirportEvent(ByAirportUiEvent.DirectionSelected(it))
}

/**
 * The field shows the airport's name, but the event carries the chosen airport (null when none is
 * chosen yet).
 */
private fun selectCurrentAirport(
    onByAirportEvent: (ByAirportUiEvent) -> Unit,
    uiState: SearchState
) {
    onByAirportEvent(ByAirportUiEvent.LocationClicked(uiState.searchCriteria.byAirportCriteria.selectedDepartureAirport.takeIf { it.iataCode.isNotEmpty() }))
}
