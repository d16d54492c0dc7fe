package chooser

import airports.Airport
import app.airport.search.ByAirportEvent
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
import tagging.testTagId
import app.resource.ViewIds
import app.booking.emptyString
import app.flightstatus.validation.FlightStatusSearchValidation.ByAirportFlightStatusSearchValidation

/**
 * Airport search form. It holds no state of its own: every value is read from uiState on each
 * recomposition, and every user action goes out as a ByAirportEvent.
 */
@Composable
fun AirportChooser(
    uiState: SearchState,
    onByAirportEvent: (ByAirportEvent) -> Unit,
) {
    // This is null when the validation is for another search mode, so the airport field then shows
    // no error.
    val byAirportValidationError = uiState.validation as? ByAirportFlightStatusSearchValidation
    val dateFormat = getDateTimeFormatter()
    val displayDate = DateFormatter.format(dateFormat, uiState.searchCriteria.airportSearch.date)
    // This is rebuilt from state on every recomposition. That is fine because the field is
    // read-only and has no local edits to keep.
    val dateTextValue = TextFieldValue(displayDate)
    val focusManager = LocalFocusManager.current
    Column {
        // Read-only field; a click opens the airport selection.
        YourTextField(
            label = stringResource(ResourceIds.airportTitle),
            value = TextFieldValue(uiState.searchCriteria.airportSearch.country),
            readOnly = true,
            hasError = byAirportValidationError?.isError() == true,
            onFocused = { selectCurrentAirport(onByAirportEvent, uiState) },
            modifier = Modifier.testTagId(ViewIds.airportTitle)
        )
        SpacerMedium()
        // Items are tab indices. 0 is the airport tab and 1 is the flight-number tab. Any other
        // index gets an empty title.
        SegmentedControl(
            items = listOf(
                0,
                1
            ),
            defaultSelectedItemIndex = uiState.searchCriteria.airportSearch.tabIndex,
            tabTitle = { item ->
                when (item) {
                    0 -> stringResource(ResourceIds.tabAirport)
                    1 -> stringResource(ResourceIds.tabFlightNumber)
                    else -> emptyString()
                }
            },
            onItemSelection = { onTabSelected(onByAirportEvent, it) }
        )
        SpacerMedium()
        // Read-only date field. Gaining focus acts as a click that sends ClearDate rather than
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
            selectedAirport = uiState.searchCriteria.airportSearch.airport,
            onAirportClicked = {
                onAirportClicked(onByAirportEvent, it)
            }
        )
    }
}

/**
 * Focus is cleared before the event so the read-only date field does not keep focus.
 */
private fun onClearFocusClicked(
    focusManager: FocusManager,
    onByAirportEvent: (ByAirportEvent) -> Unit,
    uiState: SearchState
) {
    focusManager.clearFocus()
    onByAirportEvent(ByAirportEvent.ClearDate(uiState.searchCriteria.airportSearch.date))
}

private fun onAirportClicked(
    onByAirportEvent: (ByAirportEvent) -> Unit,
    it: Airport
) {
    onByAirportEvent(ByAirportEvent.AirportSelected(it))
}

private fun onTabSelected(onByAirportEvent: (ByAirportEvent) -> Unit, it: Int) {
    onByAirportEvent(ByAirportEvent.TabSelected(it))
}

/**
 * The field shows the country, but the event carries the airport code.
 */
private fun selectCurrentAirport(
    onByAirportEvent: (ByAirportEvent) -> Unit,
    uiState: SearchState
) {
    onByAirportEvent(ByAirportEvent.SelectAirport(uiState.searchCriteria.airportSearch.airportCode))
}
