/*
 * Renders the search-by-flight-number form: an airline dropdown and a flight-number field side by
 * side, then a read-only date field. The airline list, date and validation are read from uiState
 * on each recomposition. The typed number is also kept in local remembered state, so the field
 * shows keystrokes straight away. Every user action leaves as a ByNumberEvent through
 * byNumberEvent, and the private handlers below only turn UI callbacks into those events.
 */
package chooser

import app.booking3.Airline
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import dates.DateFormatter
import datetime.getDateTimeFormatter
import spacing.SpacerSmall
import spacing.getMarginMedium
import app.ui.dropdown.DropDownList
import flightsearch.SearchState
import inputs.YourTextField
import modifiers.textInputBehavior
import app.bynumber.ByNumberEvent
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import app.resource.ViewIds
import app.flightstatus.validation.FlightStatusSearchValidation.ByNumberFlightStatusSearchValidation

@Composable
fun FlightNumberChooser(
    uiState: SearchState,
    byNumberEvent: (ByNumberEvent) -> Unit,
) {
    // Null or any other validation type casts to null, so the number field then shows no error.
    val byNumberValidationError = uiState.validation as? ByNumberFlightStatusSearchValidation
    // remember has no key, so this keeps the flight number from the first composition; later
    // changes to uiState's flightNumber do not reset the text shown here.
    var numberText by remember {
        mutableStateOf(TextFieldValue(uiState.searchCriteria.byNumberCriteria.flightNumber))
    }
    val dateFormat = getDateTimeFormatter()
    // Unlike the number text, the date is formatted again from uiState on every recomposition.
    val displayDate = DateFormatter.format(dateFormat, uiState.searchCriteria.byNumberCriteria.date)
    val dateTextValue = TextFieldValue(displayDate)

    val focusManager = LocalFocusManager.current
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DropDownList(
                label = uiState.airline.airlineHint,
                values = uiState.airline.airlineDropdown,
                prepareDisplayValue = {
                    it?.name ?: ""
                },
                onSelectedItemChange = {
                    onNumberSuggestionSelected(byNumberEvent, it)
                },
                modifier = Modifier
                    .width(100.dp)
                    .testTagId(ViewIds.airlineDropdown),
                initialValue = uiState.searchCriteria.byNumberCriteria.airline
            )
            YourTextField(
                label = stringResource(ResourceIds.flightNumberLabel),
                value = numberText,
                hasError = byNumberValidationError?.editTrackerFlightNumberError == true,
                modifier = Modifier
                    .padding(start = getMarginMedium())
                    .textInputBehavior()
                    .testTagId(ViewIds.flightNumberField),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = {
                    onNumberTextChanged(byNumberEvent, value = it, setNumberText = { t ->
                        numberText = t
                    })
                },
            )
        }
        SpacerSmall()
        // Read-only date field: gaining focus acts as a click that opens the date picker, and
        // hasError is fixed at false.
        YourTextField(
            label = stringResource(ResourceIds.searchButton),
            value = dateTextValue,
            hasError = false,
            readOnly = true,
            onFocused = {
                onNumberFieldFocused(focusManager, byNumberEvent, uiState)
            },
            trailingContent = {
                Icon(Icons.Default.DateRange, contentDescription = null)
            }
        )
    }
}

private fun onNumberFieldFocused(
    focusManager: FocusManager,
    byNumberEvent: (ByNumberEvent) -> Unit,
    uiState: SearchState
) {
    // Focus is dropped before the event is sent, so the read-only field is not left focused while
    // the picker is open.
    focusManager.clearFocus()
    byNumberEvent(ByNumberEvent.OnByNumberDatePickerClicked(uiState.searchCriteria.byNumberCriteria.date))
}

private fun onNumberTextChanged(
    byNumberEvent: (ByNumberEvent) -> Unit,
    value: TextFieldValue,
    setNumberText: (TextFieldValue) -> Unit
) {
    // Sends the text together with the cursor start; for example, typing "12" with the cursor at
    // the end sends ("12", 2).
    byNumberEvent(
        ByNumberEvent.OnByNumberFlightNumberChanged(
            value.text,
            value.selection.start
        )
    )
    // The local text updates after the event is sent, so the field shows the new value even before
    // uiState changes.
    setNumberText(value)
}

private fun onNumberSuggestionSelected(
    byNumberEvent: (ByNumberEvent) -> Unit,
    it: Airline
) {
    // The chosen airline is forwarded unchanged as the selection event.
    byNumberEvent(ByNumberEvent.OnByNumberAirlineSelected(it))
}
