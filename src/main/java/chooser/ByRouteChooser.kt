package chooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.byroute.ByRouteAction
import app.flightstatus.compose.Slider24H
import app.flightstatus.validation.FlightStatusSearchValidation.ByRouteFlightStatusSearchValidation
import app.resource.DrawableIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import dates.DateFormatter
import datetime.getDateTimeFormatter
import flightsearch.SearchState
import inputs.YourTextField
import spacing.SpacerMedium
import spacing.SpacerSmall

/**
 * Route search form: departure and arrival airports (each opens the airport chooser, the button
 * between them swaps them), the date (opens the date picker) and the 24-hour time window. It holds
 * no state of its own; every value comes from uiState and every action goes out as a
 * ByRouteAction.
 */
@Composable
fun drawRouteChooser(
    uiState: SearchState,
    onByRouteEvent: (ByRouteAction) -> Unit,
) {
    val criteria = uiState.searchCriteria.byRouteCriteria
    // Null when the validation belongs to another search mode, so neither field shows an error.
    val byRouteValidationError = uiState.validation as? ByRouteFlightStatusSearchValidation
    val displayDate = DateFormatter.format(getDateTimeFormatter(), criteria.date)
    val focusManager = LocalFocusManager.current
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                YourTextField(
                    label = stringResource(ResourceIds.byRouteFromTitle),
                    value = TextFieldValue(criteria.departureAirportName),
                    readOnly = true,
                    hasError = byRouteValidationError?.searchByRouteFromTvError == true,
                    onFocused = {
                        focusManager.clearFocus()
                        onByRouteEvent(ByRouteAction.OnByRouteFromLocationClicked(criteria.selectedDepartureAirport.orNull()))
                    },
                )
                SpacerSmall()
                YourTextField(
                    label = stringResource(ResourceIds.byRouteToTitle),
                    value = TextFieldValue(criteria.arrivalAirportName),
                    readOnly = true,
                    hasError = byRouteValidationError?.searchByRouteToTvError == true,
                    onFocused = {
                        focusManager.clearFocus()
                        onByRouteEvent(ByRouteAction.OnByRouteToLocationClicked(criteria.selectedArrivalAirport.orNull()))
                    },
                )
            }
            IconButton(onClick = { onByRouteEvent(ByRouteAction.OnByRouteSwitchAirportsClicked) }) {
                Icon(painter = painterResource(DrawableIds.iconArrowsSwap), contentDescription = null)
            }
        }
        SpacerMedium()
        YourTextField(
            label = stringResource(ResourceIds.searchButton),
            value = TextFieldValue(displayDate),
            readOnly = true,
            onFocused = { onDateFieldFocused(focusManager, onByRouteEvent, uiState) },
            trailingContent = {
                Icon(Icons.Default.DateRange, contentDescription = null)
            },
        )
        SpacerMedium()
        Slider24H(
            timeRangeData = criteria.timeRangeData,
            onTimeRangeSelected = { onByRouteEvent(ByRouteAction.OnByRouteSliderValueChanged(it)) },
        )
    }
}

/**
 * Focus is cleared first, so the read-only field can be tapped again after the picker closes.
 */
private fun onDateFieldFocused(
    focusManager: FocusManager,
    onByRouteEvent: (ByRouteAction) -> Unit,
    uiState: SearchState,
) {
    focusManager.clearFocus()
    onByRouteEvent(ByRouteAction.OnByRouteDatePickerClicked(uiState.searchCriteria.byRouteCriteria.date))
}

/**
 * An airport not chosen yet is the empty one; the chooser is then opened without a selection.
 */
private fun SelectedAirport.orNull(): SelectedAirport? = takeIf { it.iataCode.isNotEmpty() }
