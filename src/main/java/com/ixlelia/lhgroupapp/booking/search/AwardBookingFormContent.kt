/*
 * Draws the one-way or return search form from the model and keeps one piece of local state:
 * whether the date dialog is open. Tapping the date field opens a range picker for return trips or
 * a single-date picker for one-way trips, seeded from the model's dates. Confirming closes the
 * dialog, turns the picked UTC milliseconds back into dates and passes them up. Airport and
 * passenger fields only forward their clicks, and the trip-type radios pass a trip-type id. Dates
 * cross between the model and the pickers through the two UTC helpers at the end.
 */
package com.ixlelia.lhgroupapp.booking.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bookingres.R
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import searchui.BookingSearchIds
import spacing.marginDefault

/**
 * The award booking form: trip type (one-way or return), the two airports, the date or dates and
 * the passengers. Each field reports a click or a new value through its callback; the values shown
 * come from the model. Nothing is shown for the multi-stop and empty models.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AwardBookingFormContent(
    uiModel: SearchBookingUiModel,
    onOriginAirportClicked: () -> Unit,
    onDestinationAirportClicked: () -> Unit,
    onPassengersClicked: () -> Unit,
    onTripTypeChanged: (Int) -> Unit,
    onDepartureDateSelected: (LocalDate) -> Unit,
    onDepartureAndReturnDateSelected: (LocalDate, LocalDate) -> Unit,
) {
    // The radios take their selection from the model type, so the shown trip type changes only
    // when the caller supplies a new model.
    val isReturn = uiModel is SearchBookingUiModel.ReturnBookingUiModel
    // The early return leaves before any state is remembered, so Empty and multi-stop models draw
    // nothing.
    val (origin, destination, passengers) = when (uiModel) {
        is SearchBookingUiModel.OneWayBookingUiModel ->
            Triple(uiModel.originDisplay, uiModel.destinationDisplay, uiModel.passengersAndClassDisplay)
        is SearchBookingUiModel.ReturnBookingUiModel ->
            Triple(uiModel.originDisplay, uiModel.destinationDisplay, uiModel.passengersAndClassDisplay)
        else -> return
    }
    // Held with remember rather than rememberSaveable, so it survives recomposition but not a
    // configuration change; a rotation closes an open dialog.
    var showDatePicker by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().padding(all = marginDefault)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each radio reports its id even when it is already selected; the caller decides
            // whether that changes anything.
            RadioButton(selected = isReturn, onClick = { onTripTypeChanged(BookingSearchIds.returnTripType) })
            Text(text = stringResource(R.string.booksearch_trip_type_return))
            RadioButton(selected = !isReturn, onClick = { onTripTypeChanged(BookingSearchIds.oneWayTripType) })
            Text(text = stringResource(R.string.booksearch_trip_type_one_way))
        }
        FormField(label = stringResource(R.string.booksearch_from_hint), value = origin, onClick = onOriginAirportClicked)
        FormField(label = stringResource(R.string.booksearch_to_hint), value = destination, onClick = onDestinationAirportClicked)
        // The return value joins the two dates with a dash using LocalDate's toString, so no
        // locale formatting is applied.
        when (uiModel) {
            is SearchBookingUiModel.ReturnBookingUiModel -> FormField(
                label = stringResource(R.string.booksearch_dates_hint),
                value = "${uiModel.departureDateTime} - ${uiModel.returnDateTime}",
                onClick = { showDatePicker = true },
            )
            is SearchBookingUiModel.OneWayBookingUiModel -> FormField(
                label = stringResource(R.string.booksearch_departure_hint),
                value = uiModel.departureDateTime.toString(),
                onClick = { showDatePicker = true },
            )
            else -> Unit
        }
        FormField(label = stringResource(R.string.booksearch_passengers_hint), value = passengers, onClick = onPassengersClicked)
    }

    if (showDatePicker) {
        when (uiModel) {
            is SearchBookingUiModel.ReturnBookingUiModel -> {
                // Seeded again each time the dialog opens, because this remember sits inside the
                // if and its state is dropped when the dialog closes.
                val state = rememberDateRangePickerState(
                    initialSelectedStartDateMillis = uiModel.departureDateTime.toUtcMillis(),
                    initialSelectedEndDateMillis = uiModel.returnDateTime.toUtcMillis(),
                )
                // Dismissing closes the dialog without reporting anything.
                DatePickerDialog(
                    onDismissRequest = { showDatePicker = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showDatePicker = false
                            val start = state.selectedStartDateMillis
                            val end = state.selectedEndDateMillis
                            if (start != null && end != null) {
                                // Called only when both ends are chosen; confirming with only a
                                // start date just closes the dialog.
                                onDepartureAndReturnDateSelected(start.toLocalDate(), end.toLocalDate())
                            }
                        }) { Text(text = stringResource(android.R.string.ok)) }
                    },
                ) { DateRangePicker(state = state) }
            }
            is SearchBookingUiModel.OneWayBookingUiModel -> {
                val state = rememberDatePickerState(initialSelectedDateMillis = uiModel.departureDateTime.toUtcMillis())
                // A cleared selection, with null millis, closes the dialog without calling
                // onDepartureDateSelected.
                DatePickerDialog(
                    onDismissRequest = { showDatePicker = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showDatePicker = false
                            state.selectedDateMillis?.let { onDepartureDateSelected(it.toLocalDate()) }
                        }) { Text(text = stringResource(android.R.string.ok)) }
                    },
                ) { DatePicker(state = state) }
            }
            else -> Unit
        }
    }
}

/**
 * The whole row, padding included, receives the click, because clickable is applied before
 * padding.
 */
@Composable
private fun FormField(label: String, value: String, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = marginDefault)) {
        Text(text = label, style = MaterialTheme.typography.labelMedium)
        Text(text = value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The pickers work in UTC milliseconds at the start of the day. */
private fun LocalDate.toUtcMillis(): Long = toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

/**
 * Reads the millis in UTC, matching toUtcMillis, so a date round-trips unchanged. UTC midnight of
 * a day is still the previous evening in a zone behind UTC, so the device zone would give the day
 * before.
 */
private fun Long.toLocalDate(): LocalDate = LocalDate(this, DateTimeZone.UTC)
